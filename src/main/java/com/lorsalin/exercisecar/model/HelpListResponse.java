/*
 * Response type that the xUtils annotation binds to HelpListParser; data holds the parsed items.
 */
package com.lorsalin.exercisecar.model;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = HelpListParser.class)
public class HelpListResponse extends BaseResponse{
	public List<HelpListVO> data;

}
