/*
 * Turns the car check reply into a CarCheckResponse: the shared fields go through
 * CommonUtils.parseBaseResponse, and only a true result leads to the "data" object being read as a
 * CarCheckVO.
 */
package com.lorsalin.exercisecar.model;

import com.google.gson.Gson;
import com.lorsalin.exercisecar.utils.CommonUtils;

import java.lang.reflect.Type;

import org.json.JSONObject;
import org.xutils.http.app.ResponseParser;
import org.xutils.http.request.UriRequest;

public class CarCheckParser implements ResponseParser {
    @Override
    public void checkResponse(UriRequest request) throws Throwable {
  
    }

    @Override
    public Object parse(Type resultType, Class<?> resultClass, String result) throws Throwable {
    	CarCheckResponse response = new CarCheckResponse();
    	JSONObject jsonObject = new JSONObject(result); 
        CommonUtils.parseBaseResponse(response, result);  
        if (response.result) {
            Gson gson = new Gson();
            // A missing "data" key makes get throw; a JSON null becomes the text "null", which
            // Gson reads as null.
            response.data = gson.fromJson(jsonObject.get("data")
                    .toString(), CarCheckVO.class);
        }
        return response;
    }
}
