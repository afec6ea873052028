/*
 * Reply type parsed by ActivityListParser; data is null unless result was true.
 */
package com.lorsalin.exercisecar.model;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = ActivityListParser.class)
public class ActivityListResponse extends BaseResponse {
    public List<ActivityVO> data;
    
}
