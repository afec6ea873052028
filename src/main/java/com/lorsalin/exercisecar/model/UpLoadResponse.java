/*
 * xUtils decodes this type with UploadParser, which fills data.
 */
package com.lorsalin.exercisecar.model;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = UploadParser.class)
public class UpLoadResponse extends BaseResponse {
    public UploadVO data;
}
