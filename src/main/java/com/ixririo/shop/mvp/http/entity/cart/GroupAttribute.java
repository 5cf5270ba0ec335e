/*
 * Holds one stored attribute choice of a cart line as plain fields filled by setters. Only the
 * group, the attribute, their names and the price can be read back.
 */
package com.ixririo.shop.mvp.http.entity.cart;

import java.io.Serializable;

/**
 * One row of the GROUP_ATTRIBUTE table: an attribute chosen for the cart line cart_id. The
 * columns group_id and attribute_id are held as group and attribute.
 */
public class GroupAttribute implements Serializable {

    private int id;
    private int cart_id;
    private int group;
    private String group_name;
    private int attribute;
    private String attribute_name;
    /**
     * The attribute's price as given; this class adds it to no line total.
     */
    private float price;

    public int getGroup() {
        return group;
    }

    public String getGroup_name() {
        return group_name;
    }

    public int getAttribute() {
        return attribute;
    }

    public String getAttribute_name() {
        return attribute_name;
    }

    public float getPrice() {
        return price;
    }

    /**
     * id and cart_id have setters but no getters; being non-transient, they still travel when the
     * bean is serialized with its cart line.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setCart_id(int cart_id) {
        this.cart_id = cart_id;
    }

    public void setGroup(int group) {
        this.group = group;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public void setAttribute(int attribute) {
        this.attribute = attribute;
    }

    public void setAttribute_name(String attribute_name) {
        this.attribute_name = attribute_name;
    }

    public void setPrice(float price) {
        this.price = price;
    }
}
