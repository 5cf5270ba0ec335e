package com.ixririo.shop.mvp.http.entity.product;

/**
 * One choice of a product attribute group, such as a size or a spicy level. enum_value is
 * the level the choice stands for; default_selected marks the chosen one and follows the user's
 * picks.
 */
public class Attribute {

    private int id;
    private String name;
    private float price;
    private boolean default_selected;
    private int enum_value;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public float getPrice() {
        return price;
    }

    public boolean getDefault_selected() {
        return default_selected;
    }

    public int getEnum_value() {
        return enum_value;
    }

    public void setDefault_selected(boolean default_selected) {
        this.default_selected = default_selected;
    }
}
