/*
 * xUtils decodes this type with OrderTimeByCarParser; data is null unless result is true.
 */
package com.lorsalin.exercisecar.model;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = OrderTimeByCarParser.class)
public class OrderTimeByCarResponse extends BaseResponse{
    public OrderTimeByCarVO data;
}
