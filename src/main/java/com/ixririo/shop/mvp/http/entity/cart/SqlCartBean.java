/*
 * Carries a cart line's stored columns plus its two child lists as plain fields, each with a
 * getter and setter, except outlet_id and member_id, which can only be set. Nothing here derives
 * one field from another: prices, totals and levels are each stored as given, with no range
 * checks. The child lists are held by reference, so a list passed to a setter or taken from a
 * getter stays shared with this bean. No serialVersionUID is declared, so Java derives one from
 * the class's shape, and adding or removing a field changes it.
 */
package com.ixririo.shop.mvp.http.entity.cart;

import java.io.Serializable;
import java.util.List;

/**
 * One row of the CART table (one cart line), with its SPICY_TOPPING and GROUP_ATTRIBUTE rows.
 * Fields are named like the columns; isChecked is the column stored as integer 0/1. Handed to the
 * edit screens as an Intent extra and deep-copied by serialization, so it is Serializable.
 */
public class SqlCartBean implements Serializable {

    /**
     * Row id; setId does not rewrite cart_id in the beans already held in spicyBeanList or
     * groupAttributeList, so after a change they still carry the old id.
     */
    private int id;
    /**
     * outlet_id and member_id have setters but no getters; being non-transient, they are still
     * written when the bean is serialized.
     */
    private int outlet_id;
    private int member_id;
    private int product_id;
    private String product_name;
    private String small_image;
    /**
     * Quantity of this line, stored as given, so zero or negative counts are not refused here.
     */
    private int count;
    /**
     * Only an int code; it is not checked against the size prices or the show_ size fields here.
     */
    private int size_level;
    /**
     * This text and spicyBeanList are stored separately; setting one leaves the other unchanged.
     */
    private String topping_list;
    private int ice_level;
    private float price;
    /**
     * Not computed from price and count: with price 4.5 and count 2, the caller must set sum_price
     * to 9.0 itself, and a later setCount leaves it stale.
     */
    private float sum_price;
    private int sugar_level;
    private int honey_level;
    private boolean isChecked;
    private int category_id;
    /**
     * Per-size prices sit side by side; setting size_level copies none of them into price.
     */
    private float medium_price;
    private float large_price;
    private float tall_price;
    private int root_product_id;
    private float single_price;
    private String qball_selection;
    private int spicy_level;
    /**
     * The null rule for spicyBeanList on type 0 lines is not enforced here; setting the type never
     * touches the list.
     */
    private int transactDetails_type;
    private int coriander_choice;
    private int peanut_choice;
    /**
     * Free text; it is null when never set, like every String field here.
     */
    private String remark;
    private String product_chinese_name;
    private String image_path;
    /**
     * Each show_ field is its own int, set and read independently of the level field it sits
     * beside.
     */
    private int show_sugar_level;
    private int show_honey_level;
    private int show_size_level;
    private int show_ice_level;
    private int show_toppings_level;
    private String template;
    private int show_qball_selection;
    private int show_medium_size_level;
    private int show_large_size_level;
    private int show_tall_size_level;
    private String product_group;
    /**
     * Rows of SPICY_TOPPING with this line's id as cart_id; null for lines of type 0.
     */
    private List<SpicyBean> spicyBeanList;
    /**
     * Rows of GROUP_ATTRIBUTE with this line's id as cart_id.
     */
    private List<GroupAttribute> groupAttributeList;

    public int getId() {
        return id;
    }

    public int getProduct_id() {
        return product_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getSmall_image() {
        return small_image;
    }

    public int getCount() {
        return count;
    }

    public int getSize_level() {
        return size_level;
    }

    public String getTopping_list() {
        return topping_list;
    }

    public int getIce_level() {
        return ice_level;
    }

    public float getPrice() {
        return price;
    }

    public float getSum_price() {
        return sum_price;
    }

    public int getSugar_level() {
        return sugar_level;
    }

    public int getHoney_level() {
        return honey_level;
    }

    /**
     * Bean-style pair getIsChecked and setIsChecked; a new bean reads false until set.
     */
    public boolean getIsChecked() {
        return isChecked;
    }

    public int getCategory_id() {
        return category_id;
    }

    public float getMedium_price() {
        return medium_price;
    }

    public float getLarge_price() {
        return large_price;
    }

    public float getTall_price() {
        return tall_price;
    }

    public int getRoot_product_id() {
        return root_product_id;
    }

    public float getSingle_price() {
        return single_price;
    }

    public String getQball_selection() {
        return qball_selection;
    }

    public int getSpicy_level() {
        return spicy_level;
    }

    public int getTransactDetails_type() {
        return transactDetails_type;
    }

    public int getCoriander_choice() {
        return coriander_choice;
    }

    public int getPeanut_choice() {
        return peanut_choice;
    }

    public String getRemark() {
        return remark;
    }

    public String getProduct_chinese_name() {
        return product_chinese_name;
    }

    public String getImage_path() {
        return image_path;
    }

    public int getShow_sugar_level() {
        return show_sugar_level;
    }

    public int getShow_honey_level() {
        return show_honey_level;
    }

    public int getShow_size_level() {
        return show_size_level;
    }

    public int getShow_ice_level() {
        return show_ice_level;
    }

    public int getShow_toppings_level() {
        return show_toppings_level;
    }

    public String getTemplate() {
        return template;
    }

    public int getShow_qball_selection() {
        return show_qball_selection;
    }

    public int getShow_medium_size_level() {
        return show_medium_size_level;
    }

    public int getShow_large_size_level() {
        return show_large_size_level;
    }

    public int getShow_tall_size_level() {
        return show_tall_size_level;
    }

    public String getProduct_group() {
        return product_group;
    }

    /**
     * Returns the held list itself, not a copy, and returns null when it was never set, so callers
     * must check before iterating.
     */
    public List<SpicyBean> getSpicyBeanList() {
        return spicyBeanList;
    }

    /**
     * As with spicyBeanList, this is the live list or null, since no field initializer creates an
     * empty one.
     */
    public List<GroupAttribute> getGroupAttributeList() {
        return groupAttributeList;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOutlet_id(int outlet_id) {
        this.outlet_id = outlet_id;
    }

    public void setMember_id(int member_id) {
        this.member_id = member_id;
    }

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public void setSmall_image(String small_image) {
        this.small_image = small_image;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setSize_level(int size_level) {
        this.size_level = size_level;
    }

    public void setTopping_list(String topping_list) {
        this.topping_list = topping_list;
    }

    public void setIce_level(int ice_level) {
        this.ice_level = ice_level;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    /**
     * Stored as given, even when it differs from price times count.
     */
    public void setSum_price(float sum_price) {
        this.sum_price = sum_price;
    }

    public void setSugar_level(int sugar_level) {
        this.sugar_level = sugar_level;
    }

    public void setHoney_level(int honey_level) {
        this.honey_level = honey_level;
    }

    public void setIsChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public void setMedium_price(float medium_price) {
        this.medium_price = medium_price;
    }

    public void setLarge_price(float large_price) {
        this.large_price = large_price;
    }

    public void setTall_price(float tall_price) {
        this.tall_price = tall_price;
    }

    public void setRoot_product_id(int root_product_id) {
        this.root_product_id = root_product_id;
    }

    public void setSingle_price(float single_price) {
        this.single_price = single_price;
    }

    public void setQball_selection(String qball_selection) {
        this.qball_selection = qball_selection;
    }

    public void setSpicy_level(int spicy_level) {
        this.spicy_level = spicy_level;
    }

    public void setTransactDetails_type(int transactDetails_type) {
        this.transactDetails_type = transactDetails_type;
    }

    public void setCoriander_choice(int coriander_choice) {
        this.coriander_choice = coriander_choice;
    }

    public void setPeanut_choice(int peanut_choice) {
        this.peanut_choice = peanut_choice;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setProduct_chinese_name(String product_chinese_name) {
        this.product_chinese_name = product_chinese_name;
    }

    public void setImage_path(String image_path) {
        this.image_path = image_path;
    }

    public void setShow_sugar_level(int show_sugar_level) {
        this.show_sugar_level = show_sugar_level;
    }

    public void setShow_honey_level(int show_honey_level) {
        this.show_honey_level = show_honey_level;
    }

    public void setShow_size_level(int show_size_level) {
        this.show_size_level = show_size_level;
    }

    public void setShow_ice_level(int show_ice_level) {
        this.show_ice_level = show_ice_level;
    }

    public void setShow_toppings_level(int show_toppings_level) {
        this.show_toppings_level = show_toppings_level;
    }

    public void setTemplate(String template) {
        this.template = template;
    }

    public void setShow_qball_selection(int show_qball_selection) {
        this.show_qball_selection = show_qball_selection;
    }

    public void setShow_medium_size_level(int show_medium_size_level) {
        this.show_medium_size_level = show_medium_size_level;
    }

    public void setShow_large_size_level(int show_large_size_level) {
        this.show_large_size_level = show_large_size_level;
    }

    public void setShow_tall_size_level(int show_tall_size_level) {
        this.show_tall_size_level = show_tall_size_level;
    }

    public void setProduct_group(String product_group) {
        this.product_group = product_group;
    }

    /**
     * Keeps the given list by reference; deep-copying by serialization works only if the list type
     * and its SpicyBean elements are serializable, as ArrayList is.
     */
    public void setSpicyBeanList(List<SpicyBean> spicyBeanList) {
        this.spicyBeanList = spicyBeanList;
    }

    /**
     * Same reference rule; GroupAttribute is Serializable, so only the list type matters for
     * serialization.
     */
    public void setGroupAttributeList(List<GroupAttribute> groupAttributeList) {
        this.groupAttributeList = groupAttributeList;
    }
}
