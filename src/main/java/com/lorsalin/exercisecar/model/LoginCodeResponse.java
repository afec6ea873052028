/*
 * Response type that the annotation binds to LoginCodeParser, carrying data as one String.
 */
package com.lorsalin.exercisecar.model;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = LoginCodeParser.class)
public class LoginCodeResponse extends BaseResponse{
	public String data;
}
