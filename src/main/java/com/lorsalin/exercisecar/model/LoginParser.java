/*
 * Converts a raw JSON reply into a LoginResponse. CommonUtils.parseBaseResponse gets the response
 * and the text first. Only if result is then true is the "data" array mapped, element by element,
 * to LoginVO objects with Gson.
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

public class LoginParser implements ResponseParser {

    /**
     * Does nothing, so no request check runs before parse.
     */
    @Override
    public void checkResponse(UriRequest request) throws Throwable {
    }

    @Override
    public Object parse(Type resultType, Class<?> resultClass, String result)
            throws Throwable {
        LoginResponse response = new LoginResponse();
        JSONObject jsonObject = new JSONObject(result);
        CommonUtils.parseBaseResponse(response, result);
        if (response.result) {
            // Throws JSONException if "data" is missing or is not an array. An empty array gives
            // an empty list, and a false result leaves data null.
            JSONArray data = jsonObject.getJSONArray("data");
            Gson gson = new Gson();
            List<LoginVO> datas = new ArrayList<LoginVO>();
            for (int j = 0; j < data.length(); j++) {
                datas.add(gson.fromJson(data.get(j).toString(), LoginVO.class));
            }
            response.data = datas;
        }
        return response;
    }

}
