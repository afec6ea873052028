/*
 * xUtils decodes this type with MyAccountParser, which fills data.
 */
package com.lorsalin.exercisecar.model;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = MyAccountParser.class)
public class MyAccountResponse extends BaseResponse{
    public MyAccountVO data;
}
