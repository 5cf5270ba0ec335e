/*
 * Holds one template entry (id, plu_code, group name, display name and price), each read and
 * written by a plain getter and setter.
 */
package com.ixririo.shop.mvp.http.entity.product;

public class Template {

    private int id;
    private String plu_code;
    private String group_name;
    private String name;
    /**
     * Primitive float, so an unset price reads 0.0 rather than null, and amounts carry float
     * rounding.
     */
    private float price;

    public String getGroup_name() {
        return group_name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPlu_code() {
        return plu_code;
    }

    public float getPrice() {
        return price;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlu_code(String plu_code) {
        this.plu_code = plu_code;
    }

    public void setPrice(float price) {
        this.price = price;
    }
}
