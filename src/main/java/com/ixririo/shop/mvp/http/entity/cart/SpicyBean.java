/*
 * Holds one stored topping entry of a cart line as plain fields filled by setters. The topping's
 * id, names and number can be read back, while id and cart_id can only be set.
 */
package com.ixririo.shop.mvp.http.entity.cart;

import java.io.Serializable;

/**
 * One row of the SPICY_TOPPING table: a topping and its number for the cart line cart_id.
 */
public class SpicyBean implements Serializable {

    private int id;
    private int cart_id;
    private int topping_id;
    private String topping_name;
    private String topping_chinese_name;
    /**
     * Stored as given, with no range check, so zero or negative numbers pass through.
     */
    private int topping_number;

    public int getTopping_id() {
        return topping_id;
    }

    public String getTopping_name() {
        return topping_name;
    }

    public String getTopping_chinese_name() {
        return topping_chinese_name;
    }

    public int getTopping_number() {
        return topping_number;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Setting cart_id does not add this bean to any line's spicyBeanList; the two are linked only
     * by the value the caller sets.
     */
    public void setCart_id(int cart_id) {
        this.cart_id = cart_id;
    }

    public void setTopping_id(int topping_id) {
        this.topping_id = topping_id;
    }

    public void setTopping_name(String topping_name) {
        this.topping_name = topping_name;
    }

    public void setTopping_chinese_name(String topping_chinese_name) {
        this.topping_chinese_name = topping_chinese_name;
    }

    public void setTopping_number(int topping_number) {
        this.topping_number = topping_number;
    }
}
