/*
 * Reply type parsed by CardTypeListParser; data stays null unless result was true.
 */
package com.lorsalin.exercisecar.model;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = CardTypeListParser.class)
public class CardTypeListResponse extends BaseResponse {
    public List<CardTypeListVO> data;
	
}
