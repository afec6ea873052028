/*
 * Response type that the annotation binds to HomepageParser; data holds one HomepageVO.
 */
package com.lorsalin.exercisecar.model;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = HomepageParser.class)
public class HomepageResponse extends BaseResponse{
	public HomepageVO data;

}
