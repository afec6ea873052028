/*
 * Converts the text of a reward reply into a RewardgoResponse. After CommonUtils.parseBaseResponse
 * reads the text, a true result has Gson map the "data" object to the RewardgoVO class nested in
 * RewardgoResponse; otherwise data stays null.
 */
package com.lorsalin.exercisecar.model;

import com.google.gson.Gson;
import com.lorsalin.exercisecar.utils.CommonUtils;

import java.lang.reflect.Type;

import org.json.JSONObject;
import org.xutils.http.app.ResponseParser;
import org.xutils.http.request.UriRequest;

public class RewardgoParser implements ResponseParser {
    @Override
    public void checkResponse(UriRequest request) throws Throwable {

    }

    @Override
    public Object parse(Type resultType, Class<?> resultClass, String result) throws Throwable {
        RewardgoResponse response = new RewardgoResponse();
        JSONObject jsonObject = new JSONObject(result);
        CommonUtils.parseBaseResponse(response, result);

        if (response.result) {

            Gson gson = new Gson();
            // get throws on a missing "data"; rewardgold is filled only from a key spelled exactly
            // rewardgold.
            response.data = gson.fromJson(jsonObject.get("data").toString(), RewardgoResponse.RewardgoVO.class);



        }
        return response;
    }
}
