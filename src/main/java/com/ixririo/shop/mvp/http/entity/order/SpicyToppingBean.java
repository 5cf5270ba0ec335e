/*
 * Holds one topping entry: the count of extra units, the topping id, and the topping's English and
 * Chinese names. Each field has a plain getter and setter.
 */
package com.ixririo.shop.mvp.http.entity.order;

import java.io.Serializable;

/**
 * 辣度和配料实体
 */

public class SpicyToppingBean implements Serializable {
//t_number 配料的数量(多的)
//topping 配料id
//topping_name 配料英文名
//topping_chinese_name 配料中文名
    private int t_number;

    /**
     * topping is an id only. The two names beside it are stored separately and are not looked up
     * from it.
     */
    private int topping;

    private String topping_name;

    private String topping_chinese_name;

    public int getT_number() {
        return t_number;
    }

    public int getTopping() {
        return topping;
    }

    public String getTopping_name() {
        return topping_name;
    }

    public String getTopping_chinese_name() {
        return topping_chinese_name;
    }

    public void setT_number(int t_number) {
        this.t_number = t_number;
    }

    public void setTopping(int topping) {
        this.topping = topping;
    }

    public void setTopping_name(String topping_name) {
        this.topping_name = topping_name;
    }

    public void setTopping_chinese_name(String topping_chinese_name) {
        this.topping_chinese_name = topping_chinese_name;
    }
}
