/*
 * xUtils decodes this type with ParkingListParser; data is null when result is false.
 */
package com.lorsalin.exercisecar.model;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = ParkingListParser.class)
public class ParkingListResponse extends BaseResponse {
    public List<ParkingListVO> data;

}
