/*
 * Builds an UpLoadResponse from reply text. After CommonUtils.parseBaseResponse reads the text, a
 * true result turns the "data" value into an UploadVO through Gson; otherwise data stays null.
 */
package com.lorsalin.exercisecar.model;

import com.google.gson.Gson;
import com.lorsalin.exercisecar.utils.CommonUtils;

import java.lang.reflect.Type;

import org.json.JSONObject;
import org.xutils.http.app.ResponseParser;
import org.xutils.http.request.UriRequest;

public class UploadParser implements ResponseParser {
    @Override
    public void checkResponse(UriRequest request) throws Throwable {

    }

    @Override
    public Object parse(Type resultType, Class<?> resultClass, String result) throws Throwable {
        UpLoadResponse response = new UpLoadResponse();
        JSONObject jsonObject = new JSONObject(result);
        CommonUtils.parseBaseResponse(response, result);

        if (response.result) {

            // The value is read as text so that the mark check below can run on it before Gson
            // parses it; a missing key throws.
            String data = jsonObject.getString("data");
            // Strip a leading byte order mark before handing the text to Gson
            if (data != null && data.startsWith("\uFEFF")) {
                data = data.substring(1);
            }

            Gson gson = new Gson();
            // Gson fills headPortraitLink and url by matching the JSON keys to the field names.
            response.data = gson.fromJson(data, UploadVO.class);



        }
        return response;
    }
}
