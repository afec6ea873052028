package com.lorsalin.exercisecar.utils;

import com.lorsalin.exercisecar.model.BaseResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonUtils {

    /**
     * Fills result, message, flag and noAuthority from the body's top-level keys of the same
     * names. A missing (or null) key leaves the field as it was.
     */
    public static void parseBaseResponse(BaseResponse response, String body) throws JSONException {
        JSONObject jsonObject = new JSONObject(body);
        response.result = jsonObject.optBoolean("result", response.result);
        response.noAuthority = jsonObject.optBoolean("noAuthority", response.noAuthority);
        if (!jsonObject.isNull("message")) {
            response.message = jsonObject.getString("message");
        }
        if (!jsonObject.isNull("flag")) {
            response.flag = jsonObject.getString("flag");
        }
    }
}
