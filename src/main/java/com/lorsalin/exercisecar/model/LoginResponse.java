/*
 * Response type that the annotation binds to LoginParser; data holds the parsed user records.
 */
package com.lorsalin.exercisecar.model;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = LoginParser.class)
public class LoginResponse extends BaseResponse{
	public List<LoginVO> data;

}
