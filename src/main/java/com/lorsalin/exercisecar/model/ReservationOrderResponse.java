/*
 * xUtils decodes this type with ReservationOrderParser; data stays null unless result is true.
 */
package com.lorsalin.exercisecar.model;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = ReservationOrderParser.class)
public class ReservationOrderResponse  extends BaseResponse{
    public ReservationOrderVO data;
}
