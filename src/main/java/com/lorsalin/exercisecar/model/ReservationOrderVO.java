/*
 * Serializable bean for one reservation's fields, all held as text: order code, plan window,
 * plate, parking name, charges and start readings. Each getter returns what its setter stored, or
 * null, with no parsing or checks, so balanceFlag has to be compared as the string "1", not as a
 * number.
 */
package com.lorsalin.exercisecar.model;

import java.io.Serializable;

/**
 * A reservation, as answered by RESERVATIONORDER or built from RESERVEORDERINFO's car. balanceFlag "1"
 * means the balance is too low.
 */
public class ReservationOrderVO implements Serializable {

    /**
     * Explicit Java serialization version, so the stream version does not depend on the class's
     * computed shape.
     */
    private static final long serialVersionUID = 7247714666080613254L;

    private String balanceFlag;
    private String orderCode;
    private String ip;
    /**
     * planStartTime and planEndTime are kept exactly as received; no format is enforced here, so
     * any date parsing or ordering of the two belongs to the caller.
     */
    private String planStartTime;
    private String planEndTime;
    private String plateNumber;
    private String parkingName;
    private String minimum;
    private String bottomConsumption;
    private String mileage;
    /**
     * startElectric and startKm are stored unparsed, like every other field, so an empty or
     * non-numeric reading passes through unchanged.
     */
    private String startElectric;
    private String startKm;

    public String getBalanceFlag() {
        return balanceFlag;
    }

    public void setBalanceFlag(String balanceFlag) {
        this.balanceFlag = balanceFlag;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getPlanStartTime() {
        return planStartTime;
    }

    public void setPlanStartTime(String planStartTime) {
        this.planStartTime = planStartTime;
    }

    public String getPlanEndTime() {
        return planEndTime;
    }

    public void setPlanEndTime(String planEndTime) {
        this.planEndTime = planEndTime;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public String getParkingName() {
        return parkingName;
    }

    public void setParkingName(String parkingName) {
        this.parkingName = parkingName;
    }

    public String getMinimum() {
        return minimum;
    }

    public void setMinimum(String minimum) {
        this.minimum = minimum;
    }

    public String getBottomConsumption() {
        return bottomConsumption;
    }

    public void setBottomConsumption(String bottomConsumption) {
        this.bottomConsumption = bottomConsumption;
    }

    public String getMileage() {
        return mileage;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public String getStartElectric() {
        return startElectric;
    }

    public void setStartElectric(String startElectric) {
        this.startElectric = startElectric;
    }

    public String getStartKm() {
        return startKm;
    }

    public void setStartKm(String startKm) {
        this.startKm = startKm;
    }
}
