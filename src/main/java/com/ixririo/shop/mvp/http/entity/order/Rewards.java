/*
 * Describes one reward that can be exchanged for points: its id and type, a voucher id, a
 * lucky-draw count, a name, description and image URL, effective and expiring dates, the points
 * cost before and after discount, and a status flag. Values are only stored and returned, and no
 * check compares the two dates or the two point costs.
 */
package com.ixririo.shop.mvp.http.entity.order;

import java.io.Serializable;
import java.util.Date;

/**
 * 积分兑换奖品实体
 */

public class Rewards implements Serializable {
    private int id;
    /**
     * reward_type, voucher and lucky_draw_times are plain ints that read as 0 when unset. This
     * class does not decide which of them matters for a given type.
     */
    private int reward_type;
    private int voucher;
    private int lucky_draw_times;
    private String name;
    private String description;
    private String img_url;
    /**
     * effective_date and expiring_date are mutable Dates returned by reference, and either may be
     * null.
     */
    private Date effective_date;
    private Date expiring_date;
    private int exchange_points;
    /**
     * The discounted cost in exchange_points is not derived from this original cost. Each one is
     * set on its own.
     */
    private int exchange_points_before_discount;
    /**
     * status reads as false when unset and is read through isStatus.
     */
    private boolean status;

    public int getId() {
        return id;
    }

    public int getReward_type() {
        return reward_type;
    }

    public int getVoucher() {
        return voucher;
    }

    public int getLucky_draw_times() {
        return lucky_draw_times;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getImg_url() {
        return img_url;
    }

    public Date getEffective_date() {
        return effective_date;
    }

    public Date getExpiring_date() {
        return expiring_date;
    }

    public int getExchange_points() {
        return exchange_points;
    }

    public int getExchange_points_before_discount() {
        return exchange_points_before_discount;
    }

    public boolean isStatus() {
        return status;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setReward_type(int reward_type) {
        this.reward_type = reward_type;
    }

    public void setVoucher(int voucher) {
        this.voucher = voucher;
    }

    public void setLucky_draw_times(int lucky_draw_times) {
        this.lucky_draw_times = lucky_draw_times;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public void setEffective_date(Date effective_date) {
        this.effective_date = effective_date;
    }

    public void setExpiring_date(Date expiring_date) {
        this.expiring_date = expiring_date;
    }

    public void setExchange_points(int exchange_points) {
        this.exchange_points = exchange_points;
    }

    public void setExchange_points_before_discount(int exchange_points_before_discount) {
        this.exchange_points_before_discount = exchange_points_before_discount;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
