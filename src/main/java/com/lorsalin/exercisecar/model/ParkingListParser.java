/*
 * Converts the text of a parking reply into a ParkingListResponse. After
 * CommonUtils.parseBaseResponse reads the text, a true result maps each element of the "data"
 * array to a ParkingListVO with Gson, keeping array order.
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

public class ParkingListParser implements ResponseParser {
    @Override
    public void checkResponse(UriRequest request) throws Throwable {

    }

    @Override
    public Object parse(Type resultType, Class<?> resultClass, String result) throws Throwable {

        ParkingListResponse response = new ParkingListResponse();
        JSONObject jsonObject = new JSONObject(result);
        CommonUtils.parseBaseResponse(response, result);

        if (response.result) {

            // Throws if "data" is missing or is not an array, even on success; an empty array
            // gives an empty list.
            JSONArray data = jsonObject.getJSONArray("data");
            Gson gson = new Gson();
            List<ParkingListVO> datas = new ArrayList<ParkingListVO>();
            for (int j = 0; j < data.length(); j++) {
                // One Gson call per element: a two-element array gives a two-item list, first
                // element first.
                datas.add(gson.fromJson(data.get(j).toString(), ParkingListVO.class));
            }

            response.data = datas;
        }
        return response;
    }
}
