/*
 * Converts the text of an account reply into a MyAccountResponse. The text is parsed as JSON
 * first, so malformed text throws before CommonUtils.parseBaseResponse runs. Only a true result
 * fills data with a MyAccountVO that Gson builds from the "data" object.
 */
package com.lorsalin.exercisecar.model;

import com.google.gson.Gson;
import com.lorsalin.exercisecar.utils.CommonUtils;

import java.lang.reflect.Type;

import org.json.JSONObject;
import org.xutils.http.app.ResponseParser;
import org.xutils.http.request.UriRequest;

public class MyAccountParser implements ResponseParser {
    @Override
    public void checkResponse(UriRequest request) throws Throwable {

    }

    @Override
    public Object parse(Type resultType, Class<?> resultClass, String result) throws Throwable {

        MyAccountResponse response = new MyAccountResponse();
        JSONObject jsonObject = new JSONObject(result);
        CommonUtils.parseBaseResponse(response, result);

        if (response.result) {

            Gson gson = new Gson();
            // get throws if "data" is missing; a JSON null prints as null, which Gson turns into a
            // null data.
            response.data = gson.fromJson(jsonObject.get("data").toString(), MyAccountVO.class);



        }
        return response;
    }
}
