/*
 * Turns the prepay reply into a CardPrepayResponse: after CommonUtils.parseBaseResponse, a true
 * result leads to "data" being read both as a CardPrepayVO and as its raw JSON text.
 */
package com.lorsalin.exercisecar.model;

import com.google.gson.Gson;
import com.lorsalin.exercisecar.utils.CommonUtils;

import java.lang.reflect.Type;

import org.json.JSONObject;
import org.xutils.http.app.ResponseParser;
import org.xutils.http.request.UriRequest;

public class CardPrepayParser implements ResponseParser {
    @Override
    public void checkResponse(UriRequest request) throws Throwable {
  
    }

    @Override
    public Object parse(Type resultType, Class<?> resultClass, String result) throws Throwable {
    	CardPrepayResponse response = new CardPrepayResponse();
    	JSONObject jsonObject = new JSONObject(result); 
        CommonUtils.parseBaseResponse(response, result);  
        if (response.result) {
            Gson gson = new Gson();
            response.data = gson.fromJson(jsonObject.get("data")
                    .toString(), CardPrepayVO.class);
            // param keeps the exact "data" text, so a caller can pass the payload on unchanged,
            // including keys that have no field in CardPrepayVO.
            response.param=jsonObject.get("data").toString();
        }
        return response;
    }
}
