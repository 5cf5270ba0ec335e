/*
 * Describes one attribute choice returned for an item added to the cart. It holds its own id, a
 * price, the transactdetails id it belongs to, the group and attribute ids, and their display
 * names, all only stored and returned.
 */
package com.ixririo.shop.mvp.http.entity.order;

import java.io.Serializable;

/**
 * 每个商品加入购物车后每个组属性返回的信息
 */

public class GroupAttributeRetBean implements Serializable {

    private int id;
    /**
     * price is a float, so a decimal such as 0.1 is held as the nearest binary value.
     */
    private float price;
    private int transactdetails;
    /**
     * group and attribute are ids stored next to group_name and attribute_name. Nothing keeps each
     * id matched with its name.
     */
    private int group;
    private int attribute;
    private String group_name;
    private String attribute_name;

    public int getId() {
        return id;
    }

    public float getPrice() {
        return price;
    }

    public int getTransactdetails() {
        return transactdetails;
    }

    public int getGroup() {
        return group;
    }

    public int getAttribute() {
        return attribute;
    }

    public String getGroup_name() {
        return group_name;
    }

    public String getAttribute_name() {
        return attribute_name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setTransactdetails(int transactdetails) {
        this.transactdetails = transactdetails;
    }

    public void setGroup(int group) {
        this.group = group;
    }

    public void setAttribute(int attribute) {
        this.attribute = attribute;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public void setAttribute_name(String attribute_name) {
        this.attribute_name = attribute_name;
    }
}
