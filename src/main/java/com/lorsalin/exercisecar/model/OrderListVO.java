/*
 * Holds the user's current open order as three text fields: status, order code and ip. It is a
 * serializable bean with no logic, filled through its setters.
 */
package com.lorsalin.exercisecar.model;

import java.io.Serializable;

/**
 * The user's open order on the homepage.
 */
public class OrderListVO implements Serializable {

    /**
     * A fixed UID keeps serialized instances compatible when fields change.
     */
    private static final long serialVersionUID = 7247714666080613254L;

    private String orderStatus;
    private String orderCode;
    private String ip;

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
}
