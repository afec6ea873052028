/*
 * Converts the text of a nearby-car reply into a NearestCarInfoResponse. After
 * CommonUtils.parseBaseResponse reads the text, a true result turns every element of the "data"
 * array into a CarInfoVO through Gson, in array order.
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

public class NearestCarInfoParser implements ResponseParser {
    @Override
    public void checkResponse(UriRequest request) throws Throwable {

    }

    @Override
    public Object parse(Type resultType, Class<?> resultClass, String result) throws Throwable {

        NearestCarInfoResponse response = new NearestCarInfoResponse();
        JSONObject jsonObject = new JSONObject(result);
        CommonUtils.parseBaseResponse(response, result);

        if (response.result) {

            // Throws if "data" is absent or not an array, even on success; a reply with [] gives
            // an empty list.
            JSONArray data = jsonObject.getJSONArray("data");
            Gson gson = new Gson();
            List<CarInfoVO> datas = new ArrayList<CarInfoVO>();
            for (int j = 0; j < data.length(); j++) {
                // One Gson call per element: an array of three objects gives a list of size three.
                datas.add(gson.fromJson(data.get(j).toString(), CarInfoVO.class));
            }

            response.data = datas;
        }
        return response;
    }
}
