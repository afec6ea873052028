/*
 * Reply type parsed by CardPrepayParser; data and param are filled together or both left null.
 */
package com.lorsalin.exercisecar.model;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = CardPrepayParser.class)
public class CardPrepayResponse extends BaseResponse {
    public CardPrepayVO data;
    public String param;
}
