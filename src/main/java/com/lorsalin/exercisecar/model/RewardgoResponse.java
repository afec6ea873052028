/*
 * xUtils decodes this type with RewardgoParser, which fills data from the reply's "data" object.
 */
package com.lorsalin.exercisecar.model;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = RewardgoParser.class)
public class RewardgoResponse extends BaseResponse {

    public RewardgoVO data;


    public class RewardgoVO {
        public String rewardgold;


    }
}
