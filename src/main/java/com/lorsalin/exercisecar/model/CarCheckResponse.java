/*
 * Reply type parsed by CarCheckParser; data stays null when result is false.
 */
package com.lorsalin.exercisecar.model;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = CarCheckParser.class)
public class CarCheckResponse extends BaseResponse {
    public CarCheckVO data;
}
