/*
 * Holds a member and three float amounts, one each for the 10, 20 and 50 top-up options. Each
 * field has a plain getter and setter.
 */
package com.ixririo.shop.mvp.http.entity.order;

import java.io.Serializable;

/**
 * 常用充值金额接口约定返回实体
 */

public class TopupAmountBean implements Serializable {

    /**
     * The three amounts are fixed fields, so adding another top-up option means adding a field
     * with its own getter and setter. Each amount reads as 0 when unset.
     */
    private float topup_10_return_cash;
    private float topup_20_return_cash;
    private float topup_50_return_cash;
    /**
     * member is a String here, while the other beans in this package hold member as an int.
     */
    private String member;

    public float getTopup_10_return_cash() {
        return topup_10_return_cash;
    }

    public float getTopup_20_return_cash() {
        return topup_20_return_cash;
    }

    public float getTopup_50_return_cash() {
        return topup_50_return_cash;
    }

    public String getMember() {
        return member;
    }

    public void setTopup_10_return_cash(float topup_10_return_cash) {
        this.topup_10_return_cash = topup_10_return_cash;
    }

    public void setTopup_20_return_cash(float topup_20_return_cash) {
        this.topup_20_return_cash = topup_20_return_cash;
    }

    public void setTopup_50_return_cash(float topup_50_return_cash) {
        this.topup_50_return_cash = topup_50_return_cash;
    }

    public void setMember(String member) {
        this.member = member;
    }
}
