/*
 * xUtils decodes this type with SettlementParser, which fills data.
 */
package com.lorsalin.exercisecar.model;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = SettlementParser.class)
public class SettlementResponse extends BaseResponse{
    public SettementVO data;
}
