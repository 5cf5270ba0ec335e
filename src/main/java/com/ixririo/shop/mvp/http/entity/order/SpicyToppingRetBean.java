/*
 * Holds a topping entry as returned by the server: its own id, the count, the transactdetails id
 * it belongs to, an int named toppings, and the English and Chinese names. It has the same shape
 * as SpicyToppingBean plus id and transactdetails, but here the int field is named toppings, not
 * topping.
 */
package com.ixririo.shop.mvp.http.entity.order;

import java.io.Serializable;

/**
 * 辣度和配料从网络返回的内容
 */

public class SpicyToppingRetBean implements Serializable {

    private int id;
    /**
     * Unset ints read as 0, so a t_number of 0 can't be told apart from an unset one.
     */
    private int t_number;
    private int transactdetails;
    private int toppings;
    private String topping_name;
    private String topping_chinese_name;

    public int getId() {
        return id;
    }

    public int getT_number() {
        return t_number;
    }

    public String getTopping_name() {
        return topping_name;
    }

    public String getTopping_chinese_name() {
        return topping_chinese_name;
    }

    public int getTransactdetails() {
        return transactdetails;
    }

    public int getToppings() {
        return toppings;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setT_number(int t_number) {
        this.t_number = t_number;
    }

    public void setTopping_name(String topping_name) {
        this.topping_name = topping_name;
    }

    public void setTopping_chinese_name(String topping_chinese_name) {
        this.topping_chinese_name = topping_chinese_name;
    }

    public void setTransactdetails(int transactdetails) {
        this.transactdetails = transactdetails;
    }

    public void setToppings(int toppings) {
        this.toppings = toppings;
    }
}
