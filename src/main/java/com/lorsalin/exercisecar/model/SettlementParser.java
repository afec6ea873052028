/*
 * Builds a SettlementResponse from reply text. An empty "wechat" string is rewritten first, and
 * the rewritten text feeds both the JSON parser and CommonUtils.parseBaseResponse. A true result
 * has Gson map "data" to a SettementVO.
 */
package com.lorsalin.exercisecar.model;

import com.google.gson.Gson;
import com.lorsalin.exercisecar.utils.CommonUtils;

import java.lang.reflect.Type;

import org.json.JSONObject;
import org.xutils.http.app.ResponseParser;
import org.xutils.http.request.UriRequest;

public class SettlementParser implements ResponseParser{
    @Override
    public void checkResponse(UriRequest request) throws Throwable {

    }

    @Override
    public Object parse(Type resultType, Class<?> resultClass, String result) throws Throwable {
        // An empty "wechat" string is turned into an empty object so Gson can map it to WechatVO
        String rewrittenResult = result.replace("\"wechat\":\"\"","\"wechat\":{}");
        SettlementResponse response = new SettlementResponse();
        // The rewrite is a plain text match: "wechat":"" is changed, but "wechat": "" with a space
        // passes through unchanged.
        JSONObject jsonObject = new JSONObject(rewrittenResult);
        CommonUtils.parseBaseResponse(response, rewrittenResult);

        if (response.result) {
            Gson gson = new Gson();
            // get throws if "data" is missing; a JSON null gives a null data.
            response.data = gson.fromJson(jsonObject.get("data").toString(), SettementVO.class);

        }
        return response;
    }
}
