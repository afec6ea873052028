/*
 * xUtils decodes this type with RewardgorListParser, which fills data with one RewardgoListVO per
 * array element.
 */
package com.lorsalin.exercisecar.model;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = RewardgorListParser.class)
public class RewardgoListResponse extends BaseResponse{
    public List<RewardgoListVO> data;

}
