/*
 * xUtils decodes this type with OrderInfoParser; data is null when result is false.
 */
package com.lorsalin.exercisecar.model;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = OrderInfoParser.class)
public class OrderInfoResponse extends BaseResponse {
    public List<OrderInfoVO> data;

}
