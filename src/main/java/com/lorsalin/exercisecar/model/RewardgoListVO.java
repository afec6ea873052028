/*
 * Serializable holder of one reward record with amount, remark and creation time, each kept as
 * unparsed text and null until set; formatting the amount or the time is left to whoever shows it.
 */
package com.lorsalin.exercisecar.model;

import java.io.Serializable;

/**
 * One reward-money record.
 */
public class RewardgoListVO implements Serializable {

    private static final long serialVersionUID = 7247714666080613254L;

    private String amount;
    private String remark;
    private String createTime;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
