/*
 * Static helpers that keep the local SQLite cart ("MYCART.db", opened at version 27) in step with
 * the app's cached catalog and with the cart badges on screen. Every database method builds its
 * own MySQliteDataHelper, runs its query or statement and closes the helper, so no connection is
 * held between calls. The state these methods share is the BaseApp cache (outlet_id, member_id,
 * product, topping and template lists) and the static MainActivity and CartFragment instance
 * lists. getCartItem loads the current outlet's CART rows with their child rows. updateCartItem
 * and updateCartItemPrice compare those rows with the cached catalog, then delete or rewrite rows
 * through run_sql and refresh the cart fragment and badge through updateCartAdapter.
 */
package com.ixririo.shop.mvp.utils;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ixririo.shop.app.base.BaseApp;
import com.ixririo.shop.mvp.http.entity.cart.GroupAttribute;
import com.ixririo.shop.mvp.http.entity.cart.SpicyBean;
import com.ixririo.shop.mvp.http.entity.cart.SqlCartBean;
import com.ixririo.shop.mvp.http.entity.product.Product;
import com.ixririo.shop.mvp.http.entity.product.Template;
import com.ixririo.shop.mvp.http.entity.product.Topping;
import com.ixririo.shop.mvp.ui.activity.MainActivity;
import com.ixririo.shop.mvp.ui.fragments.CartFragment;
import com.ixririo.shop.mvp.ui.widget.bottombar.BottomBarTab;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Holds no instance state; every member is static and takes a Context only to open the cart
 * database.
 */
public class CartUtils {

    /**
     * 对象数组的深拷贝操作
     */
    public static <T> List<T> deepCopy(List<T> src) throws IOException, ClassNotFoundException {
        // Writes the whole list into an in-memory byte buffer with Java serialization and reads it
        // back, so the result is a separate object graph that can be edited without touching src.
        // The list and every element must be Serializable, otherwise writeObject throws
        // NotSerializableException, which is an IOException. An object that appears twice in src
        // is still a single shared object inside the copy, because one stream keeps shared
        // references.
        ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
        ObjectOutputStream out;
        out = new ObjectOutputStream(byteOut);
        out.writeObject(src);


        // Reading starts from a snapshot of the bytes written above, so the output stream must be
        // fully written before this line.
        ByteArrayInputStream byteIn = new ByteArrayInputStream(byteOut.toByteArray());
        ObjectInputStream in;
        in = new ObjectInputStream(byteIn);
        // The cast is unchecked; the object returned is whatever list class was serialized, for
        // example an ArrayList comes back as an ArrayList.
        return (List<T>) in.readObject();
    }

    //删除了购物车后更新UI
    public static int del_updateCart(Context context) {
        // Stays 0 when the query yields nothing usable. sum(count) over zero matching rows returns
        // one row holding NULL, and Cursor.getInt reads that NULL as 0, so an empty cart shows 0.
        int sum = 0;
        MySQliteDataHelper myhelper = new MySQliteDataHelper(context,
                "MYCART.db", null, 27);
        // If outlet_id is not cached, the null is concatenated as the text "null".
        // "outlet_id=null" matches no row in SQL, so the sum is 0.
        Integer outlet_id = (Integer) BaseApp.getInstance()
                .getCache("outlet_id");
        String s = "select sum(count) from CART where outlet_id=" + outlet_id;
        Cursor cursor = myhelper.getWritableDatabase().rawQuery(s, null);
        // The aggregate query returns a single row, so this loop runs at most once and simply
        // reads that value.
        while (cursor.moveToNext()) {
            sum = cursor.getInt(0);
        }
        cursor.close();
        myhelper.close();
        // Only the first registered MainActivity gets its cart tab badge set. The count is
        // returned whether or not any activity is present.
        if (MainActivity.instances != null
                && MainActivity.instances.size() > 0) {
            BottomBarTab cartTab = MainActivity.instances.get(0).cartTab;
            if (cartTab != null) {
                cartTab.setUnreadCount(sum);
            }
        }
        return sum;
    }

    /**
     * Returns every CART row for the cached outlet, mapped to SqlCartBean, with spicy toppings and
     * group attributes attached to rows whose transactDetails_type is not 0. The list is empty,
     * never null, when the outlet has no rows.
     */
    public static List<SqlCartBean> getCartItem(Context context) {
        MySQliteDataHelper myhelper = new MySQliteDataHelper(context,
                "MYCART.db", null, 27);
        SQLiteDatabase mSqLite = myhelper.getWritableDatabase();
        int member_id =0, outlet_id =0;
        if (LoginUtils.loginReady(context)) {
            member_id = (int) BaseApp.getInstance()
                    .getCache("member_id");
        }
        // outlet_id must be cached before this call; unboxing a missing (null) entry to int throws
        // NullPointerException.
        outlet_id = (int) BaseApp.getInstance()
                .getCache("outlet_id");
        List<SqlCartBean> returnList = new ArrayList<>();
        SQLiteDatabase db = myhelper.getReadableDatabase();

        // The getters below read columns by position, so this array's order fixes the indices 0 to
        // 38. "spicy_level integer" is read as spicy_level with an alias, so it still fills index
        // 21. The last element holds thirteen names joined by commas; query joins the array with
        // commas, so those names become columns 26 to 38.
        Cursor cursor =  db.query("CART",
                new String[]{"id",
                        "outlet_id",
                        "member_id",
                        "product_id",
                        "product_name",
                        "small_image",
                        "count",
                        "size_level",
                        "topping_list",
                        "ice_level",
                        "price",
                        "sum_price",
                        "sugar_level",
                        "honey_level",
                        "category_id",
                        "medium_price",
                        "large_price",
                        "tall_price",
                        "root_product_id",
                        "single_price",
                        "qball_selection",
                        "spicy_level integer",
                        "transactDetails_type",
                        "coriander_choice",
                        "peanut_choice",
                        "remark",
                        "product_chinese_name,image_path,show_sugar_level,show_honey_level,show_size_level,show_ice_level,show_toppings_level,template,show_qball_selection,show_medium_size_level,show_large_size_level,show_tall_size_level,product_group"

                }, "outlet_id=?", new String[]{outlet_id + ""},
                null, null, null);
        // Each row becomes one SqlCartBean. Integer and real columns use getInt or getFloat, and a
        // NULL in those columns reads as 0.
        while (cursor.moveToNext()) {
            SqlCartBean item = new SqlCartBean();
            item.setId(cursor.getInt(0));
            item.setOutlet_id(cursor.getInt(1));
            item.setMember_id(cursor.getInt(2));
            item.setProduct_id(cursor.getInt(3));
            item.setProduct_name(cursor.getString(4));
            item.setSmall_image(cursor.getString(5));
            item.setCount(cursor.getInt(6));
            item.setSize_level(cursor.getInt(7));
            item.setTopping_list(cursor.getString(8));
            item.setIce_level(cursor.getInt(9));
            item.setPrice(cursor.getFloat(10));
            item.setSum_price(cursor.getFloat(11));
            item.setSugar_level(cursor.getInt(12));
            item.setHoney_level(cursor.getInt(13));
            // Every item loaded from the database starts out checked, whatever it was before.
            item.setIsChecked(true);
            item.setCategory_id(cursor.getInt(14));
            item.setMedium_price(cursor.getFloat(15));
            item.setLarge_price(cursor.getFloat(16));
            item.setTall_price(cursor.getFloat(17));
            item.setRoot_product_id(cursor.getInt(18));
            item.setSingle_price(cursor.getFloat(19));
            item.setQball_selection(cursor.getString(20));
            item.setSpicy_level(cursor.getInt(21));
            item.setTransactDetails_type(cursor.getInt(22));
            item.setCoriander_choice(cursor.getInt(23));
            item.setPeanut_choice(cursor.getInt(24));
            item.setRemark(cursor.getString(25));
            item.setProduct_chinese_name(cursor.getString(26));
            item.setImage_path(cursor.getString(27));
            item.setShow_sugar_level(cursor.getInt(28));
            item.setShow_honey_level(cursor.getInt(29));
            item.setShow_size_level(cursor.getInt(30));
            item.setShow_ice_level(cursor.getInt(31));
            item.setShow_toppings_level(cursor.getInt(32));
            item.setTemplate(cursor.getString(33));
            item.setShow_qball_selection(cursor.getInt(34));
            item.setShow_medium_size_level(cursor.getInt(35));
            item.setShow_large_size_level(cursor.getInt(36));
            item.setShow_tall_size_level(cursor.getInt(37));
            item.setProduct_group(cursor.getString(38));

            // Rows of type 0 carry no child rows, and their spicy list is set to null rather than
            // an empty list. Callers must check for null before iterating.
            if (item.getTransactDetails_type() == 0) {
                item.setSpicyBeanList(null);
            } else {
                // Child rows are linked to the cart row through cart_id, which holds CART.id.
                // Deleting a CART row elsewhere does not touch these tables here.
                List<SpicyBean> spicyBeanList = new ArrayList<>();
                SQLiteDatabase db2 = myhelper.getReadableDatabase();
                // SPICY_TOPPING rows give the topping id, its two names and how many of that
                // topping were chosen.
                Cursor cursor2 = db2.query("SPICY_TOPPING",
                        new String[]{"id",
                                "cart_id",
                                "topping_id",
                                "topping_name",
                                "topping_chinese_name",
                                "topping_number"}, "cart_id=?",
                        new String[]{item.getId() + ""},
                        null, null, null);
                while (cursor2.moveToNext()) {
                    SpicyBean pBean = new SpicyBean();
                    pBean.setId(cursor2.getInt(0));
                    pBean.setCart_id(cursor2.getInt(1));
                    pBean.setTopping_id(cursor2.getInt(2));
                    pBean.setTopping_name(cursor2.getString(3));
                    pBean.setTopping_chinese_name(cursor2.getString(4));
                    pBean.setTopping_number(cursor2.getInt(5));

                    spicyBeanList.add(pBean);
                }
                item.setSpicyBeanList(spicyBeanList);
                cursor2.close();


                // GROUP_ATTRIBUTE rows record the option chosen in each group and the extra price
                // of that option.
                List<GroupAttribute> groupAttributeList = new ArrayList<>();
                SQLiteDatabase db3 = myhelper.getReadableDatabase();
                Cursor cursor3 = db3.query("GROUP_ATTRIBUTE",
                        new String[]{"id",
                                "cart_id",
                                "group_id",
                                "group_name",
                                "attribute_id",
                                "attribute_name",
                                "price"}, "cart_id=?",
                        new String[]{item.getId() + ""},
                        null, null, null);
                // Child rows are added in the order the cursor returns them, with no sorting.
                while (cursor3.moveToNext()) {
                    GroupAttribute attribute = new GroupAttribute();
                    attribute.setId(cursor3.getInt(0));
                    attribute.setCart_id(cursor3.getInt(1));
                    attribute.setGroup(cursor3.getInt(2));
                    attribute.setGroup_name(cursor3.getString(3));
                    attribute.setAttribute(cursor3.getInt(4));
                    attribute.setAttribute_name(cursor3.getString(5));
                    attribute.setPrice(cursor3.getFloat(6));

                    groupAttributeList.add(attribute);
                }
                item.setGroupAttributeList(groupAttributeList);
                cursor3.close();
            }
            returnList.add(item);
        }
        // The outer cursor is closed only after every row, and all of its child queries, have been
        // read.
        cursor.close();
        db.close();
        myhelper.close();
        return returnList;
    }

    /**
     * Runs one SQL statement that returns no rows (delete or update here) against the cart
     * database. The callers build the full statement text, including ids and quoted values.
     * execSQL accepts a single statement and throws SQLException on a malformed one.
     */
    public static void run_sql(Context context, String sql) {
        MySQliteDataHelper myhelper = new MySQliteDataHelper(context,
                "MYCART.db", null, 27);
        SQLiteDatabase mSqLite = myhelper.getWritableDatabase();
        SQLiteDatabase db = myhelper.getReadableDatabase();
        db.execSQL(sql);
        db.close();
        myhelper.close();
    }

    //购物车更新UI
    public static void updateCart(Context context) {
        // Recounts the items for the current outlet the same way del_updateCart does and sets the
        // cart badge, but returns nothing. The cursor is closed after the badge has been set.
        int sum = 0;
        MySQliteDataHelper myhelper = new MySQliteDataHelper(context,
                "MYCART.db", null, 27);
        Integer outlet_id = (Integer) BaseApp.getInstance()
                .getCache("outlet_id");
        String s = "select sum(count) from CART where outlet_id=" + outlet_id;
        Cursor cursor = myhelper.getWritableDatabase().rawQuery(s, null);
        while (cursor.moveToNext()) {
            sum = cursor.getInt(0);
        }

        // The badge is only touched when a MainActivity has registered itself; otherwise the count
        // is read and dropped.
        if (MainActivity.instances != null
                && MainActivity.instances.size() > 0) {
            BottomBarTab cartTab = MainActivity.instances.get(0).cartTab;
            if (cartTab != null) {
                cartTab.setUnreadCount(sum);
            }
        }
        cursor.close();
        myhelper.close();
    }

    /**
     * Refreshes the visible cart list, then the badge. Nothing happens, badge included, unless a
     * CartFragment instance is registered, and only the first one is used.
     */
    public static void updateCartAdapter(Context context) {
        if (CartFragment.instances != null
                && CartFragment.instances.size() > 0) {
            CartFragment cartFragment = CartFragment.instances.get(0);
            if (cartFragment != null) {
                // showStores receives null; what that argument means is up to CartFragment.
                cartFragment.showStores(null);

                updateCart(context);
            }
        }
    }

    /**
     * sp chooses the check to run against the cached catalog: "Product", "Size" or "Topping". Any
     * other value does nothing, and a null sp throws NullPointerException on the first equals.
     * Each check removes cart rows the catalog no longer allows.
     */
    public static void updateCartItem(Context context, String sp) {
        //Product Update
        if (sp.equals("Product")) {
            // Cart rows are matched to "product_list" by product name, not by id, so renaming a
            // product in the catalog makes its rows count as missing.
            List<SqlCartBean> sqlCartBeanList = getCartItem(context);
            if (sqlCartBeanList != null && sqlCartBeanList.size() > 0) {
                List<Integer> cartIdList = new ArrayList<>();
                List<Product> productList = (List<Product>) BaseApp.getInstance()
                        .getCache("product_list");
                // If the product list is not cached, no ids are collected and nothing is deleted.
                if (productList != null) {
                    for (SqlCartBean sb : sqlCartBeanList) {
                        boolean equals = false;
                        boolean status = true;
                        // The first product with the same name decides the status; later entries
                        // with that name are ignored.
                        for (Product product : productList) {
                            if (sb.getProduct_name().equals(product.getName())) {
                                equals = true;
                                status = product.getProduct_status();
                                product.getPrice();
                                sb.getSingle_price();
                                break;
                            }
                        }
                        // A row is removed when no product has its name, or when the matching
                        // product's status is false.
                        if (equals == false || status == false) {
                            // product no longer listed or not available
                            cartIdList.add(new Integer(sb.getId()));
                        }
                    }
                }
                // All removed rows go in one statement. For example, ids 4 and 9 give "delete from
                // CART where id in ( 4,9 )", followed by a single UI refresh.
                if (cartIdList.size() > 0) {
                    int index = 0;
                    String cartIdListText = "";
                    // Builds the id list with commas only between items, since the first id is
                    // written without a leading comma.
                    for (Integer cartId : cartIdList) {
                        if (index == 0) {
                            cartIdListText = cartId + "";
                        } else {
                            cartIdListText += "," + cartId;
                        }
                        index++;
                    }
                    CartUtils.run_sql(context, "delete from CART where id in ( " + cartIdListText + " )");
                    updateCartAdapter(context);
                }
            }
        }

        //Size Update
        if (sp.equals("Size")) {
            // Only rows of type 0 are checked. Size levels 0, 1 and 2 map to the catalog entries
            // "size_medium", "size_large" and "size_tall" in "product_size_topping_list". Rows
            // with any other size level are left alone.
            List<SqlCartBean> sqlCartBeanList = getCartItem(context);
            if (sqlCartBeanList != null && sqlCartBeanList.size() > 0) {
                List<Product> productList = (List<Product>) BaseApp.getInstance()
                        .getCache("product_size_topping_list");
                if (productList != null) {
                    for (SqlCartBean sb : sqlCartBeanList) {
                        if(sb.getTransactDetails_type() == 0){
                            if (sb.getSize_level() == 0) {
                                // Stays false when the size entry is missing or its status is
                                // false; either way the row is deleted.
                                boolean mediumEquals = false;
                                for (Product product : productList) {
                                    if ("size_medium".equals(product.getName())) {
                                        if (product.getProduct_status() == true) {
                                            mediumEquals = true;
                                        }
                                        product.getPrice();
                                        sb.getMedium_price();
                                        break;
                                    }
                                }
                                if (mediumEquals == false) {
                                    // size not available
                                    CartUtils.run_sql(context,"delete from CART where id in ( "+sb.getId()+" )");
                                    updateCartAdapter(context);
                                }
                            } else if (sb.getSize_level() == 1) {
                                // Same rule as the medium case, applied to size_level 1 and
                                // "size_large".
                                boolean largeEquals = false;
                                for (Product product : productList) {
                                    if ("size_large".equals(product.getName())) {
                                        if (product.getProduct_status() == true) {
                                            largeEquals = true;
                                        }
                                        product.getPrice();
                                        sb.getLarge_price();
                                        break;
                                    }
                                }
                                if (largeEquals == false) {
                                    // size not available
                                    CartUtils.run_sql(context,"delete from CART where id in ( "+ sb.getId()+" )");
                                    updateCartAdapter(context);
                                }
                            } else if (sb.getSize_level() == 2) {
                                // Same rule again, for size_level 2 and "size_tall".
                                boolean tallEquals = false;
                                for (Product product : productList) {
                                    if ("size_tall".equals(product.getName())) {
                                        if (product.getProduct_status() == true) {
                                            tallEquals = true;
                                        }
                                        product.getPrice();
                                        sb.getTall_price();
                                        break;
                                    }
                                }
                                if (tallEquals == false) {
                                    // size not available
                                    CartUtils.run_sql(context,"delete from CART where id in ( "+ sb.getId()+" )");
                                    updateCartAdapter(context);
                                }
                            }
                        }
                    }
                }
            }
        }

        //Topping Update
        if (sp.equals("Topping")) {
            // For rows of type 0, topping_list holds topping ids separated by commas. Each id is
            // turned into a relation name through the cached "topping_list", and each name is then
            // looked up in "product_size_topping_list" to read its status.
            List<SqlCartBean> sqlCartBeanList = getCartItem(context);
            if (sqlCartBeanList != null && sqlCartBeanList.size() > 0) {

                List<Product> productList = (List<Product>) BaseApp.getInstance()
                        .getCache("product_size_topping_list");
                if (productList != null) {
                    for (SqlCartBean sb : sqlCartBeanList) {
                        if(sb.getTransactDetails_type() == 0){
                            String topping_list = sb.getTopping_list();
                            // Rows with no toppings (null or empty text) are never deleted by this
                            // check.
                            if (topping_list != null && !topping_list.equals("")) {
                                String[] topping_lists = topping_list.split(",");
                                if (topping_lists != null && topping_lists.length > 0) {
                                    List<String> toppingList = new ArrayList<>();
                                    // If "topping_list" is not cached or is empty, the names
                                    // cannot be resolved and the row is kept.
                                    List<Topping> allToppingChoiceList = (List<Topping>) BaseApp.getInstance().getCache
                                            ("topping_list");
                                    HashMap<String, Float> listmap = new HashMap<>();
                                    if (allToppingChoiceList != null && allToppingChoiceList.size() > 0) {
                                        // Ids that match no cached topping are skipped silently.
                                        // For example, "3,7" where only 3 is known yields one
                                        // name.
                                        for (int i = 0; i < topping_lists.length; i++) {
                                            for (Topping tt : allToppingChoiceList) {
                                                if (topping_lists[i].equals(tt.getId() + "")) {
                                                    toppingList.add(tt.getRelation_name());
                                                    break;
                                                }
                                            }
                                        }

                                        // A topping name with no catalog entry counts as
                                        // available; only an entry whose status is false marks the
                                        // row for deletion.
                                        boolean toppingAvailable = true;
                                        for (String toppingItem : toppingList) {
                                            for (Product product : productList) {
                                                if (toppingItem.equals(product.getName())) {
                                                    if (product.getProduct_status() == true) {
                                                        listmap.put(toppingItem, product.getPrice());
                                                    } else {
                                                        toppingAvailable = false;
                                                        break;
                                                    }
                                                }
                                            }
                                            // Stops at the first unavailable topping, since one
                                            // such topping is enough to remove the row.
                                            if (toppingAvailable == false) {
                                                break;
                                            }
                                        }
                                        if (toppingAvailable == false) {
                                            // a chosen topping is no longer available
                                            CartUtils.run_sql(context, "delete from CART where id in ( " + sb.getId() + " )");
                                            updateCartAdapter(context);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Recomputes each type 0 cart row's unit price from the cached catalog as base price + size
     * price + topping prices + ice price, and writes it back when it changed. Nothing happens
     * unless all four caches ("product_list", "product_size_topping_list", "topping_list",
     * "all_template_list") are present and non-empty.
     */
    public static void updateCartItemPrice(Context context){
        List<Product> productList = (List<Product>) BaseApp.getInstance()
                .getCache("product_list");
        List<Product> productListWithPrice = (List<Product>) BaseApp.getInstance()
                .getCache("product_size_topping_list");
        List<Topping> toppingList = (List<Topping>) BaseApp.getInstance()
                .getCache("topping_list");
        List<Template> templateList = (List<Template>) BaseApp.getInstance()
                .getCache("all_template_list");
        if(productList!=null && productList.size()>0 && productListWithPrice!=null && productListWithPrice.size()>0
                && toppingList!=null && toppingList.size()>0 && templateList!=null && templateList.size()>0){
            List<SqlCartBean> sqlCartBeanList = getCartItem(context);
            if(sqlCartBeanList!=null && sqlCartBeanList.size()>0){
                for(SqlCartBean sb:sqlCartBeanList){
                    // These values are reset for every row, so a value found for one row never
                    // carries over to the next.
                    float single_price = 0.0F;
                    float medium_price = 0.0F;
                    float large_price = 0.0F;
                    float tall_price = 0.0F;
                    float cartSize_price = 0.0F;
                    float cartTopping_price = 0.0F;
                    float cartIce_price = 0.0F;
                    float cartTotal_price = 0.0F;
                    String cartTemplate = "";

                    if(sb.getTransactDetails_type()==0){//products
                        //主产品的价格（单价）
                        for(Product product:productList){
                            // The base price and the product's template come from the first
                            // catalog product whose name equals the row's name. If none matches,
                            // single_price stays 0.
                            if(sb.getProduct_name().equals(product.getName())){
                                if(product.getTemplate()!=null && !product.getTemplate().equals("")){
                                    cartTemplate = product.getTemplate();
                                }
                                single_price = product.getPrice();
                                break;
                            }
                        }

                        //求出3个不同尺寸对应的price
                        for(Product product:productListWithPrice){
                            // Without a break, the last entry with each size name sets these three
                            // prices. They are stored on the row whatever size it uses.
                            if(product.getName().equals("size_medium")){
                                medium_price = product.getPrice();
                            }
                            if(product.getName().equals("size_large")){
                                large_price = product.getPrice();
                            }
                            if(product.getName().equals("size_tall")){
                                tall_price = product.getPrice();
                            }
                        }

                        //购物车尺寸对应价格
                        String sizeName = "size_medium";
                        // The chosen size picks the first matching entry's price. A size_level
                        // outside 0 to 2 keeps sizeName "size_medium" but leaves cartSize_price at
                        // 0, unless a template entry sets it below.
                        if(sb.getSize_level()==0){
                            sizeName = "size_medium";
                            for(Product product:productListWithPrice){
                                if(product.getName().equals("size_medium")){
                                    cartSize_price = product.getPrice();
                                    break;
                                }
                            }
                        }else if(sb.getSize_level()==1){//Large
                            cartSize_price = 0.0F;
                            sizeName = "size_large";
                            for(Product product:productListWithPrice){
                                if(product.getName().equals("size_large")){
                                    cartSize_price = product.getPrice();
                                    break;
                                }
                            }
                        }else if(sb.getSize_level()==2){//Tall
                            sizeName = "size_tall";
                            cartSize_price = 0.0F;
                            for(Product product:productListWithPrice){
                                if(product.getName().equals("size_tall")){
                                    cartSize_price = product.getPrice();
                                    break;
                                }
                            }
                        }

                        //购物车topping对应的价格
                        String topping_list = sb.getTopping_list();
                        // Topping ids become relation names through toppingList, and their prices
                        // are read from "product_size_topping_list".
                        if(topping_list!=null && !topping_list.equals("")){
                            String[] topping_lists = topping_list.split(",");
                            if(topping_lists!=null && topping_lists.length>0){
                                // Keyed by topping name, so a repeated id is charged once: "3,3"
                                // adds the price of topping 3 only one time. Names with no catalog
                                // entry add nothing.
                                HashMap<String,Float> listmap = new HashMap<>();
                                List<String> allToppingChoiceList = new ArrayList<>();
                                for(int i=0;i<topping_lists.length;i++){
                                    for(Topping tt:toppingList){
                                        if(topping_lists[i].equals(tt.getId()+"")){
                                            allToppingChoiceList.add(tt.getRelation_name());
                                            break;
                                        }
                                    }
                                }

                                for(String toppingItem : allToppingChoiceList){
                                    for(Product product:productListWithPrice){
                                        if(toppingItem.equals(product.getName())){
                                            listmap.put(toppingItem,product.getPrice());
                                            break;
                                        }
                                    }
                                }
                                cartTopping_price = 0.0F;
                                // Sums the stored Float values; when no topping resolved, the
                                // total stays 0.
                                Set set=listmap.entrySet();
                                Iterator iterator=set.iterator();
                                while(iterator.hasNext()){
                                    Map.Entry mapentry=(Map.Entry)iterator.next();
                                    cartTopping_price += (Float) mapentry.getValue();
                                }
                            }
                        }
                        //温度
                        String iceName = "";
                        // Turns the row's ice level into the template entry name. Level 4 and any
                        // other value leave iceName empty.
                        switch (sb.getIce_level()) {
                            case 0://normal
                                iceName = "ice_normal";
                                break;
                            case 1://less
                                iceName = "ice_less";
                                break;
                            case 2://filter
                                iceName = "ice_filter";
                                break;
                            case 3://more
                                iceName = "ice_more";
                                break;
                            case 5://water
                                iceName = "ice_water_room_temperature";
                                break;
                            default:
                                break;
                        }
                        // Template prices replace the size price and add an ice price. The row's
                        // own template is used first, and the product's catalog template only when
                        // the row has none. Templates are matched by plu_code, then by group
                        // ("Size" or "Ice") and entry name.
                        if(sb.getTemplate()!=null && !sb.getTemplate().equals("")){
                            for(Template template:templateList){
                                if(sb.getTemplate().equals(template.getPlu_code())){
                                    //size
                                    if(template.getGroup_name().equals("Size")){
                                        if(template.getName().equals(sizeName)){
                                            cartSize_price = template.getPrice();
                                        }
                                    }
                                    //Ice
                                    if(template.getGroup_name().equals("Ice")){
                                        if(template.getName().equals(iceName)){
                                            cartIce_price = template.getPrice();
                                        }
                                    }
                                }
                            }
                        }else if(!cartTemplate.equals("")){
                            // Same matching as above, but driven by the catalog product's
                            // template.
                            for(Template template:templateList){
                                if(cartTemplate.equals(template.getPlu_code())){
                                    //size
                                    if(template.getGroup_name().equals("Size")){
                                        if(template.getName().equals(sizeName)){
                                            cartSize_price = template.getPrice();
                                        }
                                    }
                                    //Ice
                                    if(template.getGroup_name().equals("Ice")){
                                        if(template.getName().equals(iceName)){
                                            cartIce_price = template.getPrice();
                                        }
                                    }
                                }
                            }
                        }

                        //total price
                        cartTotal_price = cartSize_price + single_price + cartTopping_price + cartIce_price;
                        //total price 有价格 才更新
                        if(cartTotal_price!=0.0F && sb.getPrice()!=cartTotal_price){
                            // Writes only when the new total is non-zero and differs from the
                            // stored price. sum_price is total × count: base 3.5 + size 0.5 +
                            // toppings 1.0 + ice 0 = 5.0, and with count 2 the sum is 10.0. Single
                            // quotes in the template are doubled so the SQL string literal stays
                            // intact. The template written is the catalog product's one, which can
                            // be empty.
                            run_sql(context,"update CART set "
                                    + "price=" + cartTotal_price
                                    + ",sum_price=" + cartTotal_price * sb.getCount()
                                    + ",template='" + cartTemplate.replace("'", "''") + "'"
                                    + ",single_price=" + single_price
                                    + ",medium_price="  + medium_price
                                    + ",large_price="  + large_price
                                    + ",tall_price="  + tall_price
                                    + " where id in ( "+sb.getId()+" )");
                            // The UI refreshes after each updated row, not once at the end.
                            updateCartAdapter(context);
                        }
                    }
                }
            }
        }
    }

    /**
     * Recomputes the item count for the current outlet and sets the cart badge. It does the same
     * work as updateCart but closes the database before touching the UI, and it returns nothing.
     */
    public static void updateCartNumber(Context context) {
        int sum = 0;
        MySQliteDataHelper myhelper = new MySQliteDataHelper(context,
                "MYCART.db", null, 27);
        SQLiteDatabase mSqLite = myhelper.getWritableDatabase();
        Integer outlet_id = (Integer) BaseApp.getInstance()
                .getCache("outlet_id");
        String s = "select sum(count) from CART where outlet_id=" + outlet_id;
        Cursor cursor = mSqLite.rawQuery(s, null);
        while (cursor.moveToNext()) {
            sum = cursor.getInt(0);
        }
        cursor.close();
        myhelper.close();

        if (MainActivity.instances != null
                && MainActivity.instances.size() > 0) {
            BottomBarTab cartTab = MainActivity.instances.get(0).cartTab;
            if (cartTab != null) {
                cartTab.setUnreadCount(sum);
            }
        }
    }

    /**
     * Copies the cached "voucher_count" into the voucher tab badge of the first registered
     * MainActivity. The count is read only when an activity exists, and nothing happens if that
     * activity has no voucher tab.
     */
    public static void updateVoucher() {
        if (MainActivity.instances != null
                && MainActivity.instances.size() > 0) {
            MainActivity mainActivity = MainActivity.instances.get(0);
            Integer unusedVoucherCount = (Integer)BaseApp.getInstance()
                    .getCache("voucher_count");
            if (mainActivity.voucherTab != null) {
                mainActivity.voucherTab.setUnreadCount(unusedVoucherCount);
            }
        }
    }
}
