/*
 * Builds a CardTypeListResponse from reply text: CommonUtils.parseBaseResponse gets the response
 * and text first, and a true result then turns the "data" array into CardTypeListVO objects.
 */
package com.lorsalin.exercisecar.model;

import com.google.gson.Gson;
import com.lorsalin.exercisecar.utils.CommonUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.xutils.http.app.ResponseParser;
import org.xutils.http.request.UriRequest;

public class CardTypeListParser implements ResponseParser {
    @Override
    public void checkResponse(UriRequest request) throws Throwable {
  
    }

    @Override
    public Object parse(Type resultType, Class<?> resultClass, String result) throws Throwable {
    	CardTypeListResponse response = new CardTypeListResponse();
    	JSONObject jsonObject = new JSONObject(result); 
        CommonUtils.parseBaseResponse(response, result);  
        if (response.result) {
        	 // Throws if "data" is missing or not an array, and the exception leaves parse.
        	 JSONArray data = jsonObject.getJSONArray("data");
            Gson gson = new Gson();
            List<CardTypeListVO> datas = new ArrayList<CardTypeListVO>();
            // Elements are converted in array order, so three entries yield a list of three; an
            // empty array gives an empty list.
            for (int j = 0; j < data.length(); j++) {

            	datas.add(gson.fromJson(data.get(j).toString(), CardTypeListVO.class));
            }
            response.data = datas;
        }
        return response;
    }
}
