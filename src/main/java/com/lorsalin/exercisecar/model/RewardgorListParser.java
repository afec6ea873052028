/*
 * Converts the text of a reward-list reply into a RewardgoListResponse.
 * CommonUtils.parseBaseResponse reads the text first; on a true result each element of the "data"
 * array becomes a RewardgoListVO through Gson, in array order.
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

public class RewardgorListParser implements ResponseParser {
    @Override
    public void checkResponse(UriRequest request) throws Throwable {

    }

    @Override
    public Object parse(Type resultType, Class<?> resultClass, String result) throws Throwable {
        RewardgoListResponse response = new RewardgoListResponse();
        JSONObject jsonObject = new JSONObject(result);
        CommonUtils.parseBaseResponse(response, result);

        if (response.result) {

            // getJSONArray throws when "data" is absent or not an array; a reply with [] gives an
            // empty list.
            JSONArray data = jsonObject.getJSONArray("data");
            Gson gson = new Gson();
            List<RewardgoListVO> datas = new ArrayList<RewardgoListVO>();
            for (int j = 0; j < data.length(); j++) {
                // Each element is printed to JSON text and parsed alone, so three elements give
                // three list items.
                datas.add(gson.fromJson(data.get(j).toString(), RewardgoListVO.class));
            }

            response.data = datas;
        }
        return response;
    }
}
