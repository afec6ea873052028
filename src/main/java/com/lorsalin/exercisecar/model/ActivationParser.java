/*
 * Turns the activation reply text into an ActivationResponse: CommonUtils.parseBaseResponse is
 * handed the response and the raw text, and only when result is then true is the "data" object
 * read into an ActivationVO.
 */
package com.lorsalin.exercisecar.model;

import com.google.gson.Gson;
import com.lorsalin.exercisecar.utils.CommonUtils;

import java.lang.reflect.Type;

import org.json.JSONObject;
import org.xutils.http.app.ResponseParser;
import org.xutils.http.request.UriRequest;

public class ActivationParser implements ResponseParser {
    @Override
    public void checkResponse(UriRequest request) throws Throwable {
  
    }

    @Override
    public Object parse(Type resultType, Class<?> resultClass, String result) throws Throwable {
    	ActivationResponse response = new ActivationResponse();
    	// Invalid JSON throws here, before any field is set, and the error leaves parse.
    	JSONObject jsonObject = new JSONObject(result); 
        CommonUtils.parseBaseResponse(response, result);  
        if (response.result) {
            Gson gson = new Gson();
            response.data = gson.fromJson(jsonObject.get("data")
                    .toString(), ActivationResponse.ActivationVO.class);
        }
        return response;
    }
}
