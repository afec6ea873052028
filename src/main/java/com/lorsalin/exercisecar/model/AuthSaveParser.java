package com.lorsalin.exercisecar.model;

import com.lorsalin.exercisecar.utils.CommonUtils;

import java.lang.reflect.Type;

import org.json.JSONObject;
import org.xutils.http.app.ResponseParser;
import org.xutils.http.request.UriRequest;

/**
 * Builds a AuthSaveResponse from the raw response body; data is kept as text.
 */
public class AuthSaveParser implements ResponseParser {
    @Override
    public void checkResponse(UriRequest request) throws Throwable {

    }

    @Override
    public Object parse(Type resultType, Class<?> resultClass, String result) throws Throwable {
        AuthSaveResponse response = new AuthSaveResponse();
        JSONObject jsonObject = new JSONObject(result);
        CommonUtils.parseBaseResponse(response, result);
        // data is read only when result is true; getString then throws when the key is missing.
        if (response.result) {
            response.data = jsonObject.getString("data");
        }
        return response;
    }
}
