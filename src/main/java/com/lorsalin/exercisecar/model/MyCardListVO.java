/*
 * Holds one account detail record: type, code, pay type, pay mode, amount and display time, all as
 * text. It is a serializable bean with no logic.
 */
package com.lorsalin.exercisecar.model;

import java.io.Serializable;

/**
 * One account entry. Field names keep the JSON keys' underscores.
 */
public class MyCardListVO implements Serializable {

    private static final long serialVersionUID = 7247714666080613254L;

    /**
     * Getter and setter names keep these underscores too (getDetail_type), so any bean-style
     * mapping that relies on them must keep the same spelling.
     */
    private String detail_type;
    private String code;
    private String pay_type;
    private String pay_mode;
    private String money;
    private String show_time;

    public String getDetail_type() {
        return detail_type;
    }

    public void setDetail_type(String detail_type) {
        this.detail_type = detail_type;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPay_type() {
        return pay_type;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public String getPay_mode() {
        return pay_mode;
    }

    public void setPay_mode(String pay_mode) {
        this.pay_mode = pay_mode;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getShow_time() {
        return show_time;
    }

    public void setShow_time(String show_time) {
        this.show_time = show_time;
    }
}
