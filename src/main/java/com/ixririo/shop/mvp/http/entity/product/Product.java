/*
 * Carries one product record as a mutable bean, with one getter and setter per field and no logic
 * except in setTag. It implements MultiItemEntity by reporting itemType, which separates header
 * rows (HEADER, 0) from ordinary items (ITEM, 1). It also implements Serializable, and every field
 * type is a primitive, String, Date, boxed number or int array, all of which Java can serialize.
 * Boxed fields (userId, categoryId, stock, status, original_price, satisfaction,
 * show_qball_selection) start as null. Primitive fields start at 0 or false, except itemType and
 * isIndex, which start at 1.
 */
package com.ixririo.shop.mvp.http.entity.product;

import java.io.Serializable;
import java.util.Date;

import x.MultiItemEntity;

/**
 * Product
 */
public class Product implements MultiItemEntity, Serializable {


    /**
     * getItemType reports one of these two values, but nothing in this class keeps itemType within
     * them, since setItemType stores any int.
     */
    public static final int HEADER = 0;
    public static final int ITEM = 1;

    /**
     * Starts at ITEM, so a new instance counts as an ordinary item until setItemType(HEADER) is
     * called.
     */
    private int itemType = ITEM;

    private int id;

    /**
     * Boxed, so it reads as null when never set; a caller that unboxes it into an int gets a
     * NullPointerException in that case.
     */
    private Integer userId;

    private String username;

    private String name;//名字

    /**
     * Public, and separate from itemType: setTitle and direct writes change only this flag, not
     * what getItemType returns.
     */
    public boolean isTitle;//用来区分是不是标题项

    private String subtitle;//子标题

    private String mainImage;//主图片url

    private String subImages;//子图链接

    private int size;//规格

    private int root_product_id;

    private String thumb_image_path;

    private String image_path;

    private String chinese_name;

    private String item_code;

    /**
     * Public like province, so it can be read or written without the getter and setter, which
     * touch the same field.
     */
    public String city;

    public String province;

    /**
     * Nullable Integer, distinct from the int category below; this class never copies one into the
     * other.
     */
    private Integer categoryId;//类型

    /**
     * Primitive, so it reads 0 when never set rather than null.
     */
    private int category;

    /**
     * Primitive float, 0.0 when unset; original_price and satisfaction are boxed Floats and may be
     * null instead.
     */
    private float price;

    private Integer stock;//库存数量

    private Integer status;//商品状态

    private String detail;//详情

    private String description;

    private Date created;

    private String template; //模板

    private int type;

    private String uom;

    /**
     * Boxed, so a missing original price (null) can be told apart from a zero price (0.0).
     */
    private Float original_price;

    private float min_single_price;

    private boolean exclude_low_amount;

    private String group_name;

    private int preorder_days;

    private boolean product_status;

    /**
     * Only setTag writes it, from an int, so it holds that int's decimal text, or stays null if
     * setTag was never called.
     */
    private String tag;

    private int voucher;

    private Float satisfaction;//满意度

    /**
     * The only show_* field that is boxed, so unlike the int levels below it can be null.
     */
    private Integer show_qball_selection;

    private int show_size_level;

    private int show_tall_size_level;

    private int show_large_size_level;

    private int show_medium_size_level;

    private boolean show_description;

    private String show_title;

    /**
     * These display levels are plain ints that default to 0; the class places no range on them.
     */
    private int show_toppings_level;
    private int show_sugar_level;
    private int show_ice_level;
    private int show_water_level;
    private int show_honey_level;

    /**
     * Held by reference: setGroup keeps the caller's array and getGroup hands back the same one,
     * so edits on either side show up in this product.
     */
    private int[] group;

    private int max_limit_num;

    private boolean defaultSelected;

    private String tea_base;

    /**
     * Defaults to 1, not 0, so an instance built without setIsIndex reports 1.
     */
    private int isIndex = 1;

    public int getCategory() {
        return category;
    }

    public Integer getCategoryId() {
        return categoryId;
    }

    public String getChinese_name() {
        return chinese_name;
    }

    public String getCity() {
        return city;
    }

    public Date getCreated() {
        return created;
    }

    public boolean getDefaultSelected() {
        return defaultSelected;
    }

    public String getDescription() {
        return description;
    }

    public String getDetail() {
        return detail;
    }

    public boolean getExclude_low_amount() {
        return exclude_low_amount;
    }

    /**
     * Returns the stored array itself, not a copy.
     */
    public int[] getGroup() {
        return group;
    }

    public String getGroup_name() {
        return group_name;
    }

    public int getId() {
        return id;
    }

    public String getImage_path() {
        return image_path;
    }

    public int getIsIndex() {
        return isIndex;
    }

    /**
     * MultiItemEntity's method, answered from itemType: ITEM (1) by default, or HEADER (0) once
     * set so.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public String getItem_code() {
        return item_code;
    }

    public String getMainImage() {
        return mainImage;
    }

    public int getMax_limit_num() {
        return max_limit_num;
    }

    public float getMin_single_price() {
        return min_single_price;
    }

    public String getName() {
        return name;
    }

    public Float getOriginal_price() {
        return original_price;
    }

    public int getPreorder_days() {
        return preorder_days;
    }

    public float getPrice() {
        return price;
    }

    public boolean getProduct_status() {
        return product_status;
    }

    public String getProvince() {
        return province;
    }

    public int getRoot_product_id() {
        return root_product_id;
    }

    public Float getSatisfaction() {
        return satisfaction;
    }

    public boolean getShow_description() {
        return show_description;
    }

    public int getShow_honey_level() {
        return show_honey_level;
    }

    public int getShow_ice_level() {
        return show_ice_level;
    }

    public int getShow_large_size_level() {
        return show_large_size_level;
    }

    public int getShow_medium_size_level() {
        return show_medium_size_level;
    }

    public Integer getShow_qball_selection() {
        return show_qball_selection;
    }

    public int getShow_size_level() {
        return show_size_level;
    }

    public int getShow_sugar_level() {
        return show_sugar_level;
    }

    public int getShow_tall_size_level() {
        return show_tall_size_level;
    }

    public String getShow_title() {
        return show_title;
    }

    public int getShow_toppings_level() {
        return show_toppings_level;
    }

    public int getShow_water_level() {
        return show_water_level;
    }

    public int getSize() {
        return size;
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getStock() {
        return stock;
    }

    public String getSubImages() {
        return subImages;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTag() {
        return tag;
    }

    public String getTea_base() {
        return tea_base;
    }

    public String getTemplate() {
        return template;
    }

    public String getThumb_image_path() {
        return thumb_image_path;
    }

    public int getType() {
        return type;
    }

    public String getUom() {
        return uom;
    }

    public Integer getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }

    public int getVoucher() {
        return voucher;
    }

    /**
     * Reads the same public isTitle field, so it also reflects direct writes to that field.
     */
    public boolean isTitle() {
        return isTitle;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public void setChinese_name(String chinese_name) {
        this.chinese_name = chinese_name;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCreated(Date created) {
        this.created = created;
    }

    public void setDefaultSelected(boolean defaultSelected) {
        this.defaultSelected = defaultSelected;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setExclude_low_amount(boolean exclude_low_amount) {
        this.exclude_low_amount = exclude_low_amount;
    }

    /**
     * Keeps the given array without copying; a null argument leaves getGroup returning null.
     */
    public void setGroup(int[] group) {
        this.group = group;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage_path(String image_path) {
        this.image_path = image_path;
    }

    public void setIsIndex(int isIndex) {
        this.isIndex = isIndex;
    }

    /**
     * Stores any int; HEADER and ITEM are the only values this class defines for it.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setItem_code(String item_code) {
        this.item_code = item_code;
    }

    public void setMainImage(String mainImage) {
        this.mainImage = mainImage;
    }

    public void setMax_limit_num(int max_limit_num) {
        this.max_limit_num = max_limit_num;
    }

    public void setMin_single_price(float min_single_price) {
        this.min_single_price = min_single_price;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Accepts null, which the primitive price setter cannot.
     */
    public void setOriginal_price(Float original_price) {
        this.original_price = original_price;
    }

    public void setPreorder_days(int preorder_days) {
        this.preorder_days = preorder_days;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setProduct_status(boolean product_status) {
        this.product_status = product_status;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setRoot_product_id(int root_product_id) {
        this.root_product_id = root_product_id;
    }

    public void setSatisfaction(Float satisfaction) {
        this.satisfaction = satisfaction;
    }

    public void setShow_description(boolean show_description) {
        this.show_description = show_description;
    }

    public void setShow_honey_level(int show_honey_level) {
        this.show_honey_level = show_honey_level;
    }

    public void setShow_ice_level(int show_ice_level) {
        this.show_ice_level = show_ice_level;
    }

    public void setShow_large_size_level(int show_large_size_level) {
        this.show_large_size_level = show_large_size_level;
    }

    public void setShow_medium_size_level(int show_medium_size_level) {
        this.show_medium_size_level = show_medium_size_level;
    }

    public void setShow_qball_selection(Integer show_qball_selection) {
        this.show_qball_selection = show_qball_selection;
    }

    public void setShow_size_level(int show_size_level) {
        this.show_size_level = show_size_level;
    }

    public void setShow_sugar_level(int show_sugar_level) {
        this.show_sugar_level = show_sugar_level;
    }

    public void setShow_tall_size_level(int show_tall_size_level) {
        this.show_tall_size_level = show_tall_size_level;
    }

    public void setShow_title(String show_title) {
        this.show_title = show_title;
    }

    public void setShow_toppings_level(int show_toppings_level) {
        this.show_toppings_level = show_toppings_level;
    }

    public void setShow_water_level(int show_water_level) {
        this.show_water_level = show_water_level;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    /**
     * Accepts null as well as any count, including negatives; no check is made.
     */
    public void setStock(Integer stock) {
        this.stock = stock;
    }

    public void setSubImages(String subImages) {
        this.subImages = subImages;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    /**
     * Turns the int into decimal text in both branches: floor 0 stores "0", floor 12 stores "12",
     * and -3 stores "-3".
     */
    public void setTag(int floor) {
        this.tag = floor == 0 ? "" + 0 : "" + floor;
    }

    public void setTea_base(String tea_base) {
        this.tea_base = tea_base;
    }

    public void setTemplate(String template) {
        this.template = template;
    }

    public void setThumb_image_path(String thumb_image_path) {
        this.thumb_image_path = thumb_image_path;
    }

    /**
     * Writes the public isTitle field; getItemType is unaffected.
     */
    public void setTitle(boolean title) {
        isTitle = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUom(String uom) {
        this.uom = uom;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setVoucher(int voucher) {
        this.voucher = voucher;
    }
}
