/*
 * Bean that Gson fills from the "data" object of a homepage reply, matching each private field to
 * the JSON key of the same name. The nested Constant, order and parking entries are built the same
 * way from their objects and arrays. Serializable lets the whole graph go through Java
 * serialization.
 */
package com.lorsalin.exercisecar.model;

import java.io.Serializable;
import java.util.List;

public class HomepageVO implements Serializable {
    /**
     * Static, so the default Gson skips it; it only pins the serialization version.
     */
    private static final long serialVersionUID = 7247714666080613254L;

    private String existOrder;

    /**
     * Filled from a nested JSON object; it stays null when the key is missing from the reply.
     */
    private Constant constant;

    /**
     * Gson reads the element type from the generic List<OrderListVO> declaration, so it builds
     * OrderListVO objects rather than maps.
     */
    private List<OrderListVO> orderList;

    private List<ParkingListVO> parkingList;

    public class Constant implements Serializable {
        /**
         * These field names must equal the reply's keys exactly, case and underscores included,
         * for Gson to fill them.
         */
        private String BLOCKED_ACCOUNT;
        private String show_message;
        private String ANDROID_RENEW;
        private String IOS_RENEW;

        public String getBLOCKED_ACCOUNT() {
            return BLOCKED_ACCOUNT;
        }

        public void setBLOCKED_ACCOUNT(String BLOCKED_ACCOUNT) {
            this.BLOCKED_ACCOUNT = BLOCKED_ACCOUNT;
        }

        public String getShow_message() {
            return show_message;
        }

        public void setShow_message(String show_message) {
            this.show_message = show_message;
        }

        public String getANDROID_RENEW() {
            return ANDROID_RENEW;
        }

        public void setANDROID_RENEW(String ANDROID_RENEW) {
            this.ANDROID_RENEW = ANDROID_RENEW;
        }

        public String getIOS_RENEW() {
            return IOS_RENEW;
        }

        public void setIOS_RENEW(String IOS_RENEW) {
            this.IOS_RENEW = IOS_RENEW;
        }
    }

    public String getExistOrder() {
        return existOrder;
    }

    public void setExistOrder(String existOrder) {
        this.existOrder = existOrder;
    }

    public Constant getConstant() {
        return constant;
    }

    public void setConstant(Constant constant) {
        this.constant = constant;
    }

    public List<OrderListVO> getOrderList() {
        return orderList;
    }

    public void setOrderList(List<OrderListVO> orderList) {
        this.orderList = orderList;
    }

    public List<ParkingListVO> getParkingList() {
        return parkingList;
    }

    public void setParkingList(List<ParkingListVO> parkingList) {
        this.parkingList = parkingList;
    }
}
