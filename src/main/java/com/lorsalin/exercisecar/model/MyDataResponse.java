/*
 * xUtils decodes this type with MyDataParser; data stays null when result is false.
 */
package com.lorsalin.exercisecar.model;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = MyDataParser.class)
public class MyDataResponse extends BaseResponse{
    public List<MyDataListVO> data;
}
