/*
 * Holds one card's number, expiry month and expiry year as strings, along with the owning member
 * id and a masked form of the number. Each field has a plain getter and setter, and no value is
 * checked.
 */
package com.ixririo.shop.mvp.http.entity.order;

import java.io.Serializable;

/**
 * 信用卡实体
 */

public class CreditCard implements Serializable {
    /**
     * The full number and the masked number are separate fields. Nothing here derives one from the
     * other, so each must be set on its own.
     */
    private String card_number;
    private String expire_month;
    private String expire_year;
    /**
     * member_id is an int, so an unset value reads as 0.
     */
    private int member_id;
    private String card_masked_number;

    public String getCard_number() {
        return card_number;
    }

    public String getExpire_month() {
        return expire_month;
    }

    public String getExpire_year() {
        return expire_year;
    }

    public int getMember_id() {
        return member_id;
    }

    public String getCard_masked_number() {
        return card_masked_number;
    }

    public void setCard_number(String card_number) {
        this.card_number = card_number;
    }

    public void setExpire_month(String expire_month) {
        this.expire_month = expire_month;
    }

    public void setExpire_year(String expire_year) {
        this.expire_year = expire_year;
    }

    public void setMember_id(int member_id) {
        this.member_id = member_id;
    }

    public void setCard_masked_number(String card_masked_number) {
        this.card_masked_number = card_masked_number;
    }
}
