/*
 * Holds the merchant data returned when an ipay payment code is created: a token, discount
 * settings, cash back, branch and brand names, a logo, a promotion window and code, and an id. The
 * class only stores these values. It neither applies a discount nor checks the promotion dates.
 */
package com.ixririo.shop.mvp.http.entity.order;

import java.io.Serializable;
import java.util.Date;

/**
 * 创建ipay支付码的商家返回
 */

public class PayMerchant implements Serializable {

    private String token;
    /**
     * discount_type is an int whose values are not defined here. Which of discount,
     * discount_percent or cash_back applies is left to the caller.
     */
    private int discount_type;
    /**
     * discount, discount_percent and cash_back are floats that read as 0 when unset.
     */
    private float discount;
    private float discount_percent;
    private float cash_back;
    private String branch;
    private String brand;
    private String logo;
    /**
     * The promotion start and end are separate mutable Dates, and either may be null. Nothing
     * requires the start to come before the end.
     */
    private Date promotion_start_time;
    private Date promotion_end_time;
    private String promotion_code;
    private int id;

    public String getToken() {
        return token;
    }

    public int getDiscount_type() {
        return discount_type;
    }

    public float getDiscount() {
        return discount;
    }

    public float getDiscount_percent() {
        return discount_percent;
    }

    public float getCash_back() {
        return cash_back;
    }

    public String getBranch() {
        return branch;
    }

    public String getBrand() {
        return brand;
    }

    public String getLogo() {
        return logo;
    }

    public Date getPromotion_start_time() {
        return promotion_start_time;
    }

    public Date getPromotion_end_time() {
        return promotion_end_time;
    }

    public String getPromotion_code() {
        return promotion_code;
    }

    public int getId() {
        return id;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setDiscount_type(int discount_type) {
        this.discount_type = discount_type;
    }

    public void setDiscount(float discount) {
        this.discount = discount;
    }

    public void setDiscount_percent(float discount_percent) {
        this.discount_percent = discount_percent;
    }

    public void setCash_back(float cash_back) {
        this.cash_back = cash_back;
    }

    public void setBranch(String branch) {
        this.branch = branch;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setPromotion_start_time(Date promotion_start_time) {
        this.promotion_start_time = promotion_start_time;
    }

    public void setPromotion_end_time(Date promotion_end_time) {
        this.promotion_end_time = promotion_end_time;
    }

    public void setPromotion_code(String promotion_code) {
        this.promotion_code = promotion_code;
    }

    public void setId(int id) {
        this.id = id;
    }
}
