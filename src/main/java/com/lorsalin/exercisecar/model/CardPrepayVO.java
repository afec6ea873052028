/*
 * Public fields holding the prepay payload, filled by Gson from JSON keys of the same names.
 */
package com.lorsalin.exercisecar.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CardPrepayVO implements Serializable {

	private static final long serialVersionUID = 7247714666080613254L;
	
	public String prepayid;
	public String mchId;
	public String appid;
	public String aliInfo;
	/**
	 * package is a Java keyword, so the field takes another name and the annotation maps the JSON
	 * key to it.
	 */
	@SerializedName("package")
	public String package1;
	public String totalFeeYuan;
	public String sign;
    public String cardCode;
    public String body;
    public String noncestr;
    public String partnerid;
    public String timestamp;
    public String outTradeNo;
    public String totalFeeFen;

	
}
