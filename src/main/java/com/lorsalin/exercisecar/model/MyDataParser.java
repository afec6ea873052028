/*
 * Converts the text of a statistics reply into a MyDataResponse. CommonUtils.parseBaseResponse
 * reads the text first, and only a true result turns each element of the "data" array into a
 * MyDataListVO with Gson.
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

public class MyDataParser implements ResponseParser {
    @Override
    public void checkResponse(UriRequest request) throws Throwable {

    }

    @Override
    public Object parse(Type resultType, Class<?> resultClass, String result) throws Throwable {

        MyDataResponse response = new MyDataResponse();
        JSONObject jsonObject = new JSONObject(result);
        CommonUtils.parseBaseResponse(response, result);

        if (response.result) {

                // getJSONArray throws if "data" is missing or not an array; an empty array yields
                // an empty list, not null.
                JSONArray data = jsonObject.getJSONArray("data");
                Gson gson = new Gson();
                List<MyDataListVO> datas = new ArrayList<MyDataListVO>();
                for (int j = 0; j < data.length(); j++) {
                    // Each element is printed back to JSON text and parsed alone, so order is
                    // kept: element 0 becomes datas.get(0).
                    datas.add(gson.fromJson(data.get(j).toString(), MyDataListVO.class));
                    }

                response.data = datas;
        }

        return response;
    }
}
