/*
 * Holds one order's details: the car (image, plate, brand, model, seats), the timing, the
 * distance, what was paid and the discounts applied. Every value except the discount list stays as
 * server text, so callers parse numbers and times themselves. The bean is serializable, and
 * PreferentialAmountVO is nested so that the discount list serializes along with the order.
 */
package com.lorsalin.exercisecar.model;

import java.io.Serializable;
import java.util.List;

/**
 * One finished or open order's details. Amounts, times and lengths are text.
 */
public class OrderInfoVO implements Serializable {

    private static final long serialVersionUID = 7247714666080613254L;

    private String carImg;
    private String plateNumber;
    private String brand;
    private String model;
    private String seat;
    /**
     * Amounts arrive as text such as "25.00" and stay that way; parsing is up to the caller.
     */
    private String amount;
    private String actualStartTime;
    private String actualEndTime;
    private String useKm;
    /**
     * Java serialization of the order needs this list's implementation and every element to be
     * serializable; ArrayList with PreferentialAmountVO items meets both.
     */
    private List<PreferentialAmountVO> preferentialAmount;
    private String appointmentTime;
    private String overTime;
    private String useTime;
    private String payCurrency;
    private String payMoney;
    private String orderStatus;
    private String ip;

    public String getCarImg() {
        return carImg;
    }

    public void setCarImg(String carImg) {
        this.carImg = carImg;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getSeat() {
        return seat;
    }

    public void setSeat(String seat) {
        this.seat = seat;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getActualStartTime() {
        return actualStartTime;
    }

    public void setActualStartTime(String actualStartTime) {
        this.actualStartTime = actualStartTime;
    }

    public String getActualEndTime() {
        return actualEndTime;
    }

    public void setActualEndTime(String actualEndTime) {
        this.actualEndTime = actualEndTime;
    }

    public String getUseKm() {
        return useKm;
    }

    public void setUseKm(String useKm) {
        this.useKm = useKm;
    }

    /**
     * Returns the stored list itself, not a copy, and null until set; changes through it change
     * this order.
     */
    public List<PreferentialAmountVO> getPreferentialAmount() {
        return preferentialAmount;
    }

    public void setPreferentialAmount(List<PreferentialAmountVO> preferentialAmount) {
        this.preferentialAmount = preferentialAmount;
    }

    public String getAppointmentTime() {
        return appointmentTime;
    }

    public void setAppointmentTime(String appointmentTime) {
        this.appointmentTime = appointmentTime;
    }

    public String getOverTime() {
        return overTime;
    }

    public void setOverTime(String overTime) {
        this.overTime = overTime;
    }

    public String getUseTime() {
        return useTime;
    }

    public void setUseTime(String useTime) {
        this.useTime = useTime;
    }

    public String getPayCurrency() {
        return payCurrency;
    }

    public void setPayCurrency(String payCurrency) {
        this.payCurrency = payCurrency;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    /**
     * A discount applied: the rate and its minutes.
     */
    public static class PreferentialAmountVO implements Serializable {
        /**
         * Needed because the outer order serializes its discount list, and any non-serializable
         * element would make that fail.
         */
        private static final long serialVersionUID = 7247714666080613254L;

        private String discount;
        private String min;

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public String getMin() {
            return min;
        }

        public void setMin(String min) {
            this.min = min;
        }
    }
}
