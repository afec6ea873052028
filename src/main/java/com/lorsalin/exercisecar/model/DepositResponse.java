/*
 * Reply type parsed by DepositParser; data wraps a single string value and is null when result is
 * false.
 */
package com.lorsalin.exercisecar.model;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = DepositParser.class)
public class DepositResponse extends BaseResponse {
    public DepositVO data;
    public class DepositVO   {
    	 public String value;
    }
}
