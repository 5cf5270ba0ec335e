/*
 * Records one payment: an id, a mobile number, two Date fields, two float figures (amount and
 * money), the outlet id and name, the member id, a paymerchant id and an error string. Each field
 * has a plain getter and setter, and no value is checked or derived from another.
 */
package com.ixririo.shop.mvp.http.entity.order;

import java.io.Serializable;
import java.util.Date;

/**
 * 支付记录实体
 */

public class IpayRecord implements Serializable {

    private int id;
    private String mobile;
    /**
     * created and created_date are separate Date objects, and neither is set from the other. Each
     * getter returns the same mutable instance that was stored.
     */
    private Date created;
    private Date created_date;
    /**
     * amount and money are independent floats, and no code here relates one to the other.
     */
    private float amount;
    private int outlet;
    private String outlet_name;
    private int member;
    private float money;
    private int paymerchant;
    /**
     * error is null until set, and any int or float field left unset reads as 0.
     */
    private String error;

    public int getId() {
        return id;
    }

    public String getMobile() {
        return mobile;
    }

    public Date getCreated() {
        return created;
    }

    public Date getCreated_date() {
        return created_date;
    }

    public float getAmount() {
        return amount;
    }

    public int getOutlet() {
        return outlet;
    }

    public String getOutlet_name() {
        return outlet_name;
    }

    public int getMember() {
        return member;
    }

    public float getMoney() {
        return money;
    }

    public int getPaymerchant() {
        return paymerchant;
    }

    public String getError() {
        return error;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setCreated(Date created) {
        this.created = created;
    }

    public void setCreated_date(Date created_date) {
        this.created_date = created_date;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public void setOutlet(int outlet) {
        this.outlet = outlet;
    }

    public void setOutlet_name(String outlet_name) {
        this.outlet_name = outlet_name;
    }

    public void setMember(int member) {
        this.member = member;
    }

    public void setMoney(float money) {
        this.money = money;
    }

    public void setPaymerchant(int paymerchant) {
        this.paymerchant = paymerchant;
    }

    public void setError(String error) {
        this.error = error;
    }
}
