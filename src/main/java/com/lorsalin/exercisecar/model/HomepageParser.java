/*
 * Converts a raw JSON reply into a HomepageResponse. CommonUtils.parseBaseResponse runs first, and
 * only when result is then true is the single "data" object mapped to a HomepageVO with Gson.
 */
package com.lorsalin.exercisecar.model;

import com.google.gson.Gson;
import com.lorsalin.exercisecar.utils.CommonUtils;

import java.lang.reflect.Type;

import org.json.JSONObject;
import org.xutils.http.app.ResponseParser;
import org.xutils.http.request.UriRequest;

public class HomepageParser implements ResponseParser {

    @Override
    public void checkResponse(UriRequest request) throws Throwable {
    }

    @Override
    public Object parse(Type resultType, Class<?> resultClass, String result)
            throws Throwable {
        HomepageResponse response = new HomepageResponse();
        JSONObject jsonObject = new JSONObject(result);
        CommonUtils.parseBaseResponse(response, result);
        if (response.result) {
            Gson gson = new Gson();
            // get throws if "data" is absent. A JSON null becomes the text "null", which Gson maps
            // to a null data.
            response.data = gson.fromJson(jsonObject.get("data").toString(), HomepageVO.class);
        }
        return response;
    }

}
