package com.ixririo.shop.mvp.ui.activity.order;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import base.BaseMvpActivity;
import com.ixririo.shop.app.base.BaseApp;
import com.ixririo.shop.mvp.http.entity.cart.GroupAttribute;
import com.ixririo.shop.mvp.http.entity.cart.SpicyBean;
import com.ixririo.shop.mvp.http.entity.cart.SqlCartBean;
import com.ixririo.shop.mvp.presenter.CreateOrderPresenter;
import com.ixririo.shop.mvp.utils.MySQliteDataHelper;
import app.contract.OrderConfirmView;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * 创建订单
 */
public class CreateOrderActivity extends BaseMvpActivity<CreateOrderPresenter> implements OrderConfirmView {
    private List<SqlCartBean> cartList;

    private MySQliteDataHelper dbHelper;

    private int cartCount;

    /**
     * Loads the CART rows whose ids appear in the comma-separated ids into cartList, each with its
     * group attributes and, for transaction type 1, its spicy toppings. Every call replaces
     * cartList.
     */
    public void loadCartBeans(String ids) {
        String[] split = ids.split(",");
        String joined = "";
        for (int i = 0; i < split.length; i++) {
            if (i == 0) {
                if (split.length == 1) {
                    break;
                }
                joined = split[i];
            } else {
                joined = joined + "," + split[i];
            }
        }
        dbHelper = new MySQliteDataHelper(context, "MYCART.db", null, 27);
        dbHelper.getWritableDatabase();
        ((Integer) BaseApp.getInstance().getCache("member_id")).intValue();
        cartList = new ArrayList<>();
        SQLiteDatabase readableDatabase = dbHelper.getReadableDatabase();
        // one bound placeholder per id instead of pasting the ids into the statement
        StringBuilder placeholders = new StringBuilder();
        // Each id is trimmed, so "3, 5,7" binds "3", "5" and "7" to "?,?,?". A blank ids string
        // still yields one placeholder, so the statement stays valid.
        String[] idArgs = new String[split.length];
        for (int i = 0; i < split.length; i++) {
            if (i > 0) {
                placeholders.append(",");
            }
            placeholders.append("?");
            idArgs[i] = split[i].trim();
        }
        String sql = "select * from CART where id in ( " + placeholders + " )";
        Cursor cartCursor = readableDatabase.rawQuery(sql, idArgs);
        // Columns are read by position, so these indexes must follow the CART table's column
        // order. Indexes 14, 29 to 33 and 35 to 38 are not read.
        while (cartCursor.moveToNext()) {
            SqlCartBean sqlCart = new SqlCartBean();
            sqlCart.setId(cartCursor.getInt(0));
            sqlCart.setOutlet_id(cartCursor.getInt(1));
            sqlCart.setMember_id(cartCursor.getInt(2));
            sqlCart.setProduct_id(cartCursor.getInt(3));
            sqlCart.setProduct_name(cartCursor.getString(4));
            sqlCart.setSmall_image(cartCursor.getString(5));
            sqlCart.setCount(cartCursor.getInt(6));
            sqlCart.setSize_level(cartCursor.getInt(7));
            sqlCart.setTopping_list(cartCursor.getString(8));
            sqlCart.setIce_level(cartCursor.getInt(9));
            sqlCart.setPrice(cartCursor.getFloat(10));
            sqlCart.setSum_price(cartCursor.getFloat(11));
            sqlCart.setSugar_level(cartCursor.getInt(12));
            sqlCart.setHoney_level(cartCursor.getInt(13));
            // Every loaded item is marked checked, whatever its stored value, because only the
            // requested ids are loaded.
            sqlCart.setIsChecked(true);
            sqlCart.setCategory_id(cartCursor.getInt(15));
            sqlCart.setMedium_price(cartCursor.getFloat(16));
            sqlCart.setLarge_price(cartCursor.getFloat(17));
            sqlCart.setTall_price(cartCursor.getFloat(18));
            sqlCart.setRoot_product_id(cartCursor.getInt(19));
            sqlCart.setSingle_price(cartCursor.getFloat(20));
            sqlCart.setQball_selection(cartCursor.getString(21));
            sqlCart.setSpicy_level(cartCursor.getInt(22));
            sqlCart.setTransactDetails_type(cartCursor.getInt(23));
            sqlCart.setCoriander_choice(cartCursor.getInt(24));
            sqlCart.setPeanut_choice(cartCursor.getInt(25));
            sqlCart.setRemark(cartCursor.getString(26));
            sqlCart.setProduct_chinese_name(cartCursor.getString(27));
            sqlCart.setImage_path(cartCursor.getString(28));
            sqlCart.setTemplate(cartCursor.getString(34));
            sqlCart.setProduct_group(cartCursor.getString(39));
            // Only transaction type 1 reads SPICY_TOPPING rows. Every type reads its
            // GROUP_ATTRIBUTE rows.
            if (sqlCart.getTransactDetails_type() == 1) {
                List<SpicyBean> spicyBeanList = new ArrayList<>();
                SQLiteDatabase sdb = dbHelper.getReadableDatabase();
                // The cart id is bound as its decimal string to match cart_id.
                Cursor cursor = sdb.query("SPICY_TOPPING", new String[]{"id", "cart_id", "topping_id", "topping_name", "topping_chinese_name", "topping_number"}, "cart_id=?", new String[]{sqlCart.getId() + ""}, null, null, null);
                while (cursor.moveToNext()) {
                    SpicyBean spicyBean = new SpicyBean();
                    spicyBean.setId(cursor.getInt(0));
                    spicyBean.setCart_id(cursor.getInt(1));
                    spicyBean.setTopping_id(cursor.getInt(2));
                    spicyBean.setTopping_name(cursor.getString(3));
                    spicyBean.setTopping_chinese_name(cursor.getString(4));
                    spicyBean.setTopping_number(cursor.getInt(5));
                    spicyBeanList.add(spicyBean);
                }
                // A cart item with no topping rows gets an empty list, never null.
                sqlCart.setSpicyBeanList(spicyBeanList);
                cursor.close();
                sdb.close();

                List<GroupAttribute> groupList = new ArrayList<>();
                SQLiteDatabase sdb1 = dbHelper.getReadableDatabase();
                Cursor cursor1 = sdb1.query("GROUP_ATTRIBUTE", new String[]{"id", "cart_id", "group_id", "group_name", "attribute_id", "attribute_name", "price"}, "cart_id=?", new String[]{sqlCart.getId() + ""}, null, null, null);
                while (cursor1.moveToNext()) {
                    GroupAttribute attributeBean = new GroupAttribute();
                    attributeBean.setId(cursor1.getInt(0));
                    attributeBean.setCart_id(cursor1.getInt(1));
                    attributeBean.setGroup(cursor1.getInt(2));
                    attributeBean.setGroup_name(cursor1.getString(3));
                    attributeBean.setAttribute(cursor1.getInt(4));
                    attributeBean.setAttribute_name(cursor1.getString(5));
                    attributeBean.setPrice(cursor1.getFloat(6));
                    groupList.add(attributeBean);
                }
                // As with toppings, an item without attribute rows gets an empty list.
                sqlCart.setGroupAttributeList(groupList);
                cursor1.close();
                sdb1.close();
            } else {
                List<GroupAttribute> groupList = new ArrayList<>();
                SQLiteDatabase sdb1 = dbHelper.getReadableDatabase();
                Cursor cursor1 = sdb1.query("GROUP_ATTRIBUTE", new String[]{"id", "cart_id", "group_id", "group_name", "attribute_id", "attribute_name", "price"}, "cart_id=?", new String[]{sqlCart.getId() + ""}, null, null, null);
                while (cursor1.moveToNext()) {
                    GroupAttribute attributeBean = new GroupAttribute();
                    attributeBean.setId(cursor1.getInt(0));
                    attributeBean.setCart_id(cursor1.getInt(1));
                    attributeBean.setGroup(cursor1.getInt(2));
                    attributeBean.setGroup_name(cursor1.getString(3));
                    attributeBean.setAttribute(cursor1.getInt(4));
                    attributeBean.setAttribute_name(cursor1.getString(5));
                    attributeBean.setPrice(cursor1.getFloat(6));
                    groupList.add(attributeBean);
                }
                sqlCart.setGroupAttributeList(groupList);
                cursor1.close();
                sdb1.close();
            }
            cartList.add(sqlCart);
        }
        cartCursor.close();
        readableDatabase.close();
    }

    private List<String> allTimes = new ArrayList<>();
    private List<Map<String, String>> dayTimeSlots = new ArrayList<>();

    /**
     * 求两个数组的交集
     */
    public <T> List<T> intersect(T[] arr1, T[] arr2) {
        List<T> al = Arrays.asList(arr1);
        List<T> list = new ArrayList<>();
        for (T str : arr2) {
            if (al.contains(str)) {
                list.add(str);
            }
        }
        return list;
    }
}
