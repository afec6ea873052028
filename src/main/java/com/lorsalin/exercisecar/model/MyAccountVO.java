/*
 * Serializable holder for an account reply: a balance kept as text and a list of cards, both set
 * by Gson through the fields, not the setters.
 */
package com.lorsalin.exercisecar.model;

import java.io.Serializable;
import java.util.List;

public class MyAccountVO  implements Serializable {


    private static final long serialVersionUID = 7247714666080613254L;


    private String balance;
    /**
     * Left null, not empty, when the reply has no such key.
     */
    private List<MyCardListVO> cardListMapByUser;

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public List<MyCardListVO> getCardListMapByUser() {
        return cardListMapByUser;
    }

    public void setCardListMapByUser(List<MyCardListVO> cardListMapByUser) {
        this.cardListMapByUser = cardListMapByUser;
    }
}
