/*
 * Describes one topping as a mutable bean that, besides its descriptive fields, keeps a selected
 * flag and a count num. Like Product, it implements MultiItemEntity by returning itemType, which
 * starts at ITEM (1) and becomes HEADER (0) only through setItemType. It also implements
 * Serializable, and every field is a primitive or a String.
 */
package com.ixririo.shop.mvp.http.entity.product;

import java.io.Serializable;

import x.MultiItemEntity;

public class Topping implements MultiItemEntity, Serializable {

    public static final int HEADER = 0;
    public static final int ITEM = 1;

    private int itemType = ITEM;

    /**
     * Public and false by default, and independent of itemType, so marking a title does not change
     * getItemType.
     */
    public boolean isTitle = false;
    private String description;
    private int id;

    private String item_code;
    private String key_word;
    private String name;
    private float price;
    private String relation_name;
    private boolean toppings_status;
    /**
     * A bare int with no constants defined here for its values.
     */
    private int toppings_type;
    /**
     * Starts at 0; setNum stores any int, so counts are not bounded here.
     */
    private int num = 0;

    /**
     * False until setSelected(true); nothing links it to num, so a topping can have num above 0
     * while unselected.
     */
    private boolean selected = false;

    public String getDescription() {
        return description;
    }

    public int getId() {
        return id;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getItem_code() {
        return item_code;
    }

    public String getKey_word() {
        return key_word;
    }

    public String getName() {
        return name;
    }

    public int getNum() {
        return num;
    }

    public float getPrice() {
        return price;
    }

    public String getRelation_name() {
        return relation_name;
    }

    public boolean getSelected() {
        return selected;
    }

    public boolean getToppings_status() {
        return toppings_status;
    }

    public int getToppings_type() {
        return toppings_type;
    }

    public boolean isTitle() {
        return isTitle;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setItem_code(String item_code) {
        this.item_code = item_code;
    }

    public void setKey_word(String key_word) {
        this.key_word = key_word;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setRelation_name(String relation_name) {
        this.relation_name = relation_name;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setTitle(boolean title) {
        isTitle = title;
    }

    public void setToppings_status(boolean toppings_status) {
        this.toppings_status = toppings_status;
    }

    public void setToppings_type(int toppings_type) {
        this.toppings_type = toppings_type;
    }
}
