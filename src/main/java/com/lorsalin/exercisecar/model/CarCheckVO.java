/*
 * Holds four car state flags read from the check reply, each a string code with a plain getter and
 * setter.
 */
package com.lorsalin.exercisecar.model;

import java.io.Serializable;

public class CarCheckVO implements Serializable {

	/**
	 * Same serialVersionUID value as CarInfoVO and CardPrepayVO; it only has to stay fixed for
	 * this class's own serialized form.
	 */
	private static final long serialVersionUID = 7247714666080613254L;

	private String             dotFlag; //门锁状态 0：锁定，1解锁
	private String             closeDoorFlag; //车门
	private String             flameOutFlag; //熄火
	private String             chargingFlag; //是否充电

	public String getDotFlag() {
		return dotFlag;
	}
	public void setDotFlag(String dotFlag) {
		this.dotFlag = dotFlag;
	}
	public String getCloseDoorFlag() {
		return closeDoorFlag;
	}
	public void setCloseDoorFlag(String closeDoorFlag) {
		this.closeDoorFlag = closeDoorFlag;
	}
	public String getFlameOutFlag() {
		return flameOutFlag;
	}
	public void setFlameOutFlag(String flameOutFlag) {
		this.flameOutFlag = flameOutFlag;
	}
	public String getChargingFlag() {
		return chargingFlag;
	}
	public void setChargingFlag(String chargingFlag) {
		this.chargingFlag = chargingFlag;
	}
	
}
