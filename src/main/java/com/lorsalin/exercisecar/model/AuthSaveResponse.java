/*
 * Reply type handled by AuthSaveParser, carrying its payload as one string.
 */
package com.lorsalin.exercisecar.model;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = AuthSaveParser.class)
public class AuthSaveResponse extends BaseResponse {
    public String data;
	
}
