/*
 * xUtils decodes this type with TENPAYPREPAYParser; data holds one string.
 */
package com.lorsalin.exercisecar.model;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = TENPAYPREPAYParser.class)
public class TENPAYPREPAYResponse  extends BaseResponse{
    public String data;

}
