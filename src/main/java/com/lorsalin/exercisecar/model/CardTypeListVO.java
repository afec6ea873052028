/*
 * Holds one card type offered for recharge: its price, currency, id and image, all kept as the
 * text the server sends. Instances are plain beans filled through setters and serializable as a
 * whole.
 */
package com.lorsalin.exercisecar.model;

import java.io.Serializable;

/**
 * One card type on sale.
 */
public class CardTypeListVO implements Serializable {

    /**
     * Fixing the UID means Java serialization does not reject objects written before fields were
     * added or removed.
     */
    private static final long serialVersionUID = 7247714666080613254L;

    private String money;
    private String currency;
    private String cardRechargeId;
    private String typeImg;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getCardRechargeId() {
        return cardRechargeId;
    }

    public void setCardRechargeId(String cardRechargeId) {
        this.cardRechargeId = cardRechargeId;
    }

    public String getTypeImg() {
        return typeImg;
    }

    public void setTypeImg(String typeImg) {
        this.typeImg = typeImg;
    }
}
