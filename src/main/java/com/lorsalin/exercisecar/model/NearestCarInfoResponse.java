/*
 * xUtils decodes this type with NearestCarInfoParser; data stays null unless result is true.
 */
package com.lorsalin.exercisecar.model;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = NearestCarInfoParser.class)
public class NearestCarInfoResponse extends BaseResponse {
    public List<CarInfoVO> data;

}
