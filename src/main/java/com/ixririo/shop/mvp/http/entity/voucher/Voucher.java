/*
 * Voucher is a Serializable data holder for one voucher definition: names and texts, effective and
 * expiring dates, three Float money or percent values, int counts and codes, and a list of Integer
 * sizes. Each field has one plain getter and setter with no checks or derived values. Any relation
 * between fields, such as dates being in order, is left to callers. Invicode embeds one of these
 * through its voucher_obj field.
 */
package com.ixririo.shop.mvp.http.entity.voucher;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * No serialVersionUID is declared, so changing the field set changes the computed one and breaks
 * reading previously serialized objects.
 */
public class Voucher implements Serializable {
    private String description;
    /**
     * The three Float fields are boxed and read as null when unset, unlike the int fields, which
     * read as 0; assigning a null result of their getters to a float throws NullPointerException
     * on unboxing.
     */
    private Float discount_percent;
    private Float discount_price;
    private Date effective_date;
    private Date expiring_date;
    private Float full_money;
    private int merchant;
    private String name;
    private int number_complimentary_drinks;
    private int number_purchase;
    private int product_number;
    /**
     * Stored and returned as the same list reference, so changes made through getProduct_size
     * affect this object.
     */
    private List<Integer> product_size;
    private String remark;
    private int state;
    /**
     * state and type are plain ints with no allowed range enforced here; any value is accepted.
     */
    private int type;
    private String voucher_name;

    public String getDescription() {
        return this.description;
    }

    public Float getDiscount_percent() {
        return this.discount_percent;
    }

    public Float getDiscount_price() {
        return this.discount_price;
    }

    public Date getEffective_date() {
        return this.effective_date;
    }

    public Date getExpiring_date() {
        return this.expiring_date;
    }

    public Float getFull_money() {
        return this.full_money;
    }

    public int getMerchant() {
        return this.merchant;
    }

    public String getName() {
        return this.name;
    }

    public int getNumber_complimentary_drinks() {
        return this.number_complimentary_drinks;
    }

    public int getNumber_purchase() {
        return this.number_purchase;
    }

    public int getProduct_number() {
        return this.product_number;
    }

    public List<Integer> getProduct_size() {
        return this.product_size;
    }

    public String getRemark() {
        return this.remark;
    }

    public int getState() {
        return this.state;
    }

    public int getType() {
        return this.type;
    }

    public String getVoucher_name() {
        return this.voucher_name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDiscount_percent(Float discount_percent) {
        this.discount_percent = discount_percent;
    }

    public void setDiscount_price(Float discount_price) {
        this.discount_price = discount_price;
    }

    public void setEffective_date(Date effective_date) {
        this.effective_date = effective_date;
    }

    public void setExpiring_date(Date expiring_date) {
        this.expiring_date = expiring_date;
    }

    public void setFull_money(Float full_money) {
        this.full_money = full_money;
    }

    public void setMerchant(int merchant) {
        this.merchant = merchant;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber_complimentary_drinks(int number_complimentary_drinks) {
        this.number_complimentary_drinks = number_complimentary_drinks;
    }

    public void setNumber_purchase(int number_purchase) {
        this.number_purchase = number_purchase;
    }

    public void setProduct_number(int product_number) {
        this.product_number = product_number;
    }

    public void setProduct_size(List<Integer> product_size) {
        this.product_size = product_size;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVoucher_name(String voucher_name) {
        this.voucher_name = voucher_name;
    }
}
