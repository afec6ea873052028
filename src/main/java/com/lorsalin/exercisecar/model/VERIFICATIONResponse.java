package com.lorsalin.exercisecar.model;

import org.xutils.http.annotation.HttpResponse;

/**
 * xUtils builds this through VERIFICATIONParser; data stays null unless result is true.
 */
@HttpResponse(parser = VERIFICATIONParser.class)
public class VERIFICATIONResponse extends BaseResponse {
    public VerificationVO data;

    /**
     * cardFlag: "0" no such card, "1" not bought, "2" not activated.
     */
    public class VerificationVO {
        public String cardFlag;
        public String typeImg;
    }
}
