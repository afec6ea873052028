/*
 * Holds one practice-history order as text fields: status, order code, ip, plate number and
 * creation time. It is a serializable bean with no logic, filled through its setters.
 */
package com.lorsalin.exercisecar.model;

import java.io.Serializable;

/**
 * One practice-history order; orderStatus is a code from "0" to "6".
 */
public class HistoryVO implements Serializable {

    private static final long serialVersionUID = 7247714666080613254L;

    /**
     * Kept as a String, so callers compare codes as text, e.g. "3".equals(getOrderStatus()), not
     * numerically.
     */
    private String orderStatus;
    private String orderCode;
    private String ip;
    private String plateNumber;
    private String createTime;

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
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

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
