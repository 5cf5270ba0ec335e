/*
 * Renders one stored cart entry as a cart row, turning its numeric codes into readable text.
 * convert() parses the comma-separated topping ids and resolves their names from the app-wide
 * "topping_list" cache or from a fixed id table. It takes the size label from the
 * "product_size_topping_list" cache or from a level table, and maps sugar, honey and ice levels to
 * labels. The row layout depends on transactDetails_type: type 0 shows toppings and options, type
 * 1 shows group attributes or flavour and spicy choices plus a per-item count list, and any other
 * type shows the Chinese name. Price, count, total and a thumbnail loaded through Glide finish
 * each row.
 */
package com.ixririo.shop.mvp.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixririo.shop.R;
import com.ixririo.shop.app.base.BaseApp;
import com.ixririo.shop.mvp.http.entity.cart.GroupAttribute;
import com.ixririo.shop.mvp.http.entity.cart.SpicyBean;
import com.ixririo.shop.mvp.http.entity.cart.SqlCartBean;
import com.ixririo.shop.mvp.http.entity.product.Product;
import com.ixririo.shop.mvp.http.entity.product.Topping;

import java.util.ArrayList;
import java.util.List;

/**
 * Items come from BaseQuickAdapter's data list and the class declares no fields, so every value
 * shown is read from the bean on each bind.
 */
public class CartAdapter2 extends BaseQuickAdapter<SqlCartBean, BaseViewHolder> {

    public CartAdapter2() {
        // Every row inflates this one layout, so each view id used in convert() must exist in
        // activity_shopcart_item.
        super(R.layout.activity_shopcart_item);
    }

    /**
     * Called for each bound row. Views are recycled, which is why the visibility of remark and
     * txt_spicy_map is set on both branches of their checks.
     */
    @Override
    protected void convert(BaseViewHolder helper,SqlCartBean bean) {
        helper.setText(R.id.txt_product_name,bean.getProduct_name());
        String topping_list = bean.getTopping_list();
        int[] toppings = null;
        // topping_list is read with equals, so it must not be null. An empty string means no
        // toppings and leaves toppings null. Example: "3,12" becomes {3, 12}. Each piece must be a
        // plain integer or parseInt throws NumberFormatException.
        if (!topping_list.equals("")) {
            String[] topStrings = topping_list.split(",");
            toppings = new int[topStrings.length];
            for (int i = 0; i < topStrings.length; i++) {
                toppings[i] = Integer.parseInt(topStrings[i]);
            }
        }
        List<Topping> toppingList = null;
        // The cast checks only that the cached object is a List; its elements are assumed to be
        // Topping.
        Object object = BaseApp.getInstance().getCache("topping_list");
        if (object != null) {
            toppingList = (List<Topping>) object;
        }
        String toppingString = "";
        String topping_name = "";
        if (toppings != null) {
            if (toppingList != null) {
                // Ids keep cart order, and each id takes the name of the first cached Topping with
                // that id. Ids absent from the cache are dropped, and matched names are joined
                // with "/". Example: {3, 99} with only id 3 cached gives that one name.
                for (int i = 0; i < toppings.length; i++) {
                    for (Topping topping : toppingList) {
                        if (topping.getId() == (toppings[i])) {
                            if (toppingString.equals("")) {
                                toppingString = topping.getName();
                            }
                            else {
                                toppingString += ("/" + topping.getName());
                            }
                            break;
                        }
                    }
                }
            }
            else {
                // Without a cached list, ids 3 to 14 map to fixed names, and any other id gives an
                // empty name that is skipped. Example: {3, 12} gives "Pearl/Icecream" and {1, 4}
                // gives "Coconut Jelly".
                for (int i = 0; i < toppings.length; i++) {
                    switch (toppings[i]) {
                        case 3:
                            topping_name = "Pearl";
                            break;
                        case 4:
                            topping_name = "Coconut Jelly";
                            break;
                        case 5:
                            topping_name = "Apple Jelly";
                            break;
                        case 6:
                            topping_name = "Aloe Vera";
                            break;
                        case 7:
                            topping_name = "White Pearl";
                            break;
                        case 8:
                            topping_name = "Ai-Yu Jelly";
                            break;
                        case 9:
                            topping_name = "Oreo";
                            break;
                        case 10:
                            topping_name = "Mango Pudding";
                            break;
                        case 11:
                            topping_name = "Grass Jelly";
                            break;
                        case 12:
                            topping_name = "Icecream";
                            break;
                        case 13:
                            topping_name = "Macchiato";
                            break;
                        case 14:
                            topping_name = "Red Bean";
                            break;
                        default:
                            topping_name = "";
                            break;
                    }
                    if (toppingString.equals("")) {
                        toppingString = topping_name;
                    }
                    else if (!topping_name.equals("")) {
                        toppingString += ("/" + topping_name);
                    }

                }
            }
        }
        int outlet_id = (int) BaseApp.getInstance().getCache("outlet_id");
        Object sizeObject = BaseApp.getInstance().getCache("product_size_topping_list");
        ArrayList<Product> productList = null;
        if (sizeObject != null) {
            productList = (ArrayList<Product>) sizeObject;
        }
        String size = "Tall";
        // A non-empty cached size list takes precedence. Only the entry whose name fits the bean's
        // level sets the label: size_medium for 0, size_large for 1, size_tall for 2. That entry's
        // description is preferred. Example: level 1 and an entry size_large with a null
        // description gives "Large".
        if (productList != null && productList.size() > 0) {
            // empty when no product matches the size level
            size = "";
            for (Product product : productList) {
                if (product.getName() != null && product.getName().equals("size_medium") && bean.getSize_level() == 0) {
                    if (product.getDescription() != null) {
                        size = product.getDescription();
                        break;
                    }
                    else {
                        size = "Medium";
                        break;
                    }
                }
                else if (product.getName() != null && product.getName().equals("size_large") && bean.getSize_level() == 1) {
                    if (product.getDescription() != null) {
                        size = product.getDescription();
                        break;
                    }
                    else {
                        size = "Large";
                        break;
                    }
                }
                else if (product.getName() != null && product.getName().equals("size_tall") && bean.getSize_level() == 2) {
                    if (product.getDescription() != null) {
                        size = product.getDescription();
                        break;
                    }
                    else {
                        size = "Tall";
                        break;
                    }
                }
            }
        }
        else {

            // Fallback when the cache is missing or empty: levels 0, 1 and 2 map to Medium, Large
            // and Tall, and any other level gives no size.
            int size_level = bean.getSize_level();
            switch (size_level) {
                case 0:
                    size = "Medium";
                    break;
                case 1:
                    size = "Large";
                    break;
                case 2:
                    size = "Tall";
                    break;
                default:
                    size = "";
                    break;
            }
        }
        int sugar_level = bean.getSugar_level();
        String sugarLevel = "";
        // Sugar and honey levels 0 to 5 step by 25%, so level 2 is "50%" and level 5 is "125%".
        // Other levels leave the label empty, and it is left out of the summary below.
        switch (sugar_level) {
            case 0:
                sugarLevel = "0%";
                break;
            case 1:
                sugarLevel = "25%";
                break;
            case 2:
                sugarLevel = "50%";
                break;
            case 3:
                sugarLevel = "75%";
                break;
            case 4:
                sugarLevel = "100%";
                break;
            case 5:
                sugarLevel = "125%";
                break;
            default:
                sugarLevel = "";
                break;

        }
        int honey_level = bean.getHoney_level();
        String honeyLevel = "";
        switch (honey_level) {
            case 0:
                honeyLevel = "0%";
                break;
            case 1:
                honeyLevel = "25%";
                break;
            case 2:
                honeyLevel = "50%";
                break;
            case 3:
                honeyLevel = "75%";
                break;
            case 4:
                honeyLevel = "100%";
                break;
            case 5:
                honeyLevel = "125%";
                break;
        }
        int ice_level = bean.getIce_level();
        String iceLevel = "";
        // Ice level 4 and any value outside 0 to 5 have no case and leave the label empty.
        switch (ice_level) {
            case 0:
                iceLevel = "Normal Ice";
                break;
            case 1:
                iceLevel = "Less Ice";
                break;
            case 2:
                iceLevel = "Filter Ice";
                break;
            case 3:
                iceLevel = "More Ice";
                break;
            case 5:
                iceLevel = "Water Room Temperature";
                break;
        }
        // qball_selection is compared with equals below, so it must not be null. A non-empty value
        // replaces the ice label in the summary.
        String qball_selection = bean.getQball_selection();
        String str_size = size;
        if (size.equals("")) {
            str_size = "";
        }
        // Parts are appended with "/" separators. Example: size "Large", sugar level 2, honey
        // level 9, ice level 1 and an empty qball give "Large/Sugar50%/Less Ice".
        if (!sugarLevel.equals("")) {
            str_size += "/Sugar";
            str_size += sugarLevel;
        }
        if (!honeyLevel.equals("")) {
            str_size += "/Honey";
            str_size += honeyLevel;
        }
        if (!iceLevel.equals("") && qball_selection.equals("")) {
            str_size += "/";
            str_size += iceLevel;
        }
        if (!qball_selection.equals("")) {
            str_size += "/Qball:";
            str_size += qball_selection;
        }
        String remark = bean.getRemark();
        // Line breaks are stripped from the remark so it stays on one line after the "Remark: "
        // prefix. A null or empty remark collapses the view instead.
        if (remark != null && !remark.equals("")) {
            helper.setVisible(R.id.remark,true);
            helper.setText(R.id.remark,"Remark: " + remark.replace("\n","").replace("\r",""));
        }
        else {
            helper.setGone(R.id.remark,false);
        }

        String other_attributes = "";

        int transactDetails_type = bean.getTransactDetails_type();
        // Type 0 rows: topping names go to txt_spicy_map. The option summary plus the group
        // attributes, one "group:attribute" per line, go to txt_discribe. iv_layer is hidden
        // whether or not attributes exist.
        if (transactDetails_type == 0) {
            helper.setGone(R.id.iv_layer,false);
            List<GroupAttribute> groupAttributeList = bean.getGroupAttributeList();
            if (groupAttributeList != null && groupAttributeList.size() > 0) {
                helper.setGone(R.id.iv_layer,false);
                for (GroupAttribute attribute : groupAttributeList) {
                    if (other_attributes.equals("")) {
                        other_attributes = attribute.getGroup_name() + ":" + attribute.getAttribute_name();
                    }
                    else {
                        other_attributes += ("\n" + attribute.getGroup_name() + ":" + attribute.getAttribute_name());
                    }
                }

            }
            if (!toppingString.equals("")) {
                helper.setVisible(R.id.txt_spicy_map,true);
                helper.setText(R.id.txt_spicy_map,toppingString);
            }
            else {
                helper.setGone(R.id.txt_spicy_map,false);
            }

            // The newline is appended even when there are no group attributes, so the summary then
            // ends with an empty line.
            str_size += "\n";
            str_size += other_attributes;
            helper.setText(R.id.txt_discribe,str_size);
        }
        else if (transactDetails_type == 1) {
            // Type 1 rows: when group attributes exist, they fill txt_spicy_map and iv_layer is
            // hidden. Otherwise the coriander and peanut choices go to iv_layer, where 1 shows a
            // tick and any other value a cross, and the spicy level goes to txt_spicy_map.
            String codianhder = "";
            String dominos1 = "";
            int spicy_level = 0;
            String spicyLevel = "";
            List<SpicyBean> spicyBeanList;
            List<GroupAttribute> groupAttributeList = bean.getGroupAttributeList();
            if (groupAttributeList != null && groupAttributeList.size() > 0) {
                helper.setGone(R.id.iv_layer,false);
                other_attributes = "";
                for (GroupAttribute attribute : groupAttributeList) {
                    if (other_attributes.equals("")) {
                        other_attributes = attribute.getGroup_name() + ":" + attribute.getAttribute_name();
                    }
                    else {
                        other_attributes += ("\n" + attribute.getGroup_name() + ":" + attribute.getAttribute_name());
                    }
                }
                other_attributes += "\n";

                helper.setText(R.id.txt_spicy_map,other_attributes);
            }
            else {
                if (bean.getCoriander_choice() == 1) {
                    codianhder = "Coriander \u2713  ";
                }
                else {
                    codianhder = "Coriander \u2715  ";
                }
                if (bean.getPeanut_choice() == 1) {
                    dominos1 = "Peanut \u2713  ";
                }
                else {
                    dominos1 = "Peanut \u2715  ";
                }
                helper.setVisible(R.id.iv_layer,true);
                helper.setText(R.id.iv_layer,"Flavour: " + codianhder + dominos1);
                spicy_level = bean.getSpicy_level();

                // Spicy levels 0 to 4 map to Mild, Less, Medium, Extra and No Spicy. Any other
                // level sets no text on txt_spicy_map.
                switch (spicy_level) {
                    case 0:
                        spicyLevel = "Mild";
                        helper.setText(R.id.txt_spicy_map,"Spicy Level:" + spicyLevel);
                        break;
                    case 1:
                        spicyLevel = "Less";
                        helper.setText(R.id.txt_spicy_map,"Spicy Level:" + spicyLevel);
                        break;
                    case 2:
                        spicyLevel = "Medium";
                        helper.setText(R.id.txt_spicy_map,"Spicy level:" + spicyLevel);
                        break;
                    case 3:
                        spicyLevel = "Extra";
                        helper.setText(R.id.txt_spicy_map,"Spicy Level:" + spicyLevel);
                        break;
                    case 4:
                        spicyLevel = "No Spicy";
                        helper.setText(R.id.txt_spicy_map,"Spicy Level:" + spicyLevel);
                        break;
                }
            }
            // Each SpicyBean becomes a "name ×count" line in txt_discribe, followed by a trailing
            // newline, so two beans give "A ×2\nB ×1\n". A null list clears the text.
            spicyBeanList = bean.getSpicyBeanList();
            if (spicyBeanList != null) {
                String map = "";
                for (SpicyBean toppingBean : spicyBeanList) {
                    if (map.equals("")) {
                        map = toppingBean.getTopping_name() + " \u00D7" + toppingBean.getTopping_number();
                    }
                    else {
                        map += ("\n" + toppingBean.getTopping_name() + " \u00D7" + toppingBean.getTopping_number());
                    }
                }
                map += "\n";
                helper.setText(R.id.txt_discribe,map);
            }
            else {
                helper.setText(R.id.txt_discribe,"");
            }
        }
        else {
            // Any other type shows the Chinese product name in txt_spicy_map and an empty
            // description.
            helper.setText(R.id.txt_spicy_map,bean.getProduct_chinese_name());
            helper.setText(R.id.txt_discribe,"");
        }

        //price
        helper.setText(R.id.txt_shop_price,String.format("%.2f",bean.getPrice()));
        // Count is shown as "× 3", and the total uses two decimals after a dollar sign, so 13.5
        // becomes "$ 13.50". The unit price above uses the same two-decimal format without the
        // sign.
        helper.setText(R.id.txt_shop_count,String.format("\u00D7 %s",bean.getCount()));
        helper.setText(R.id.txt_shop_sumprice,String.format("$ %.2f",bean.getSum_price()));


        // The placeholder drawable shows until the small image loads. transforms applies 10-pixel
        // rounded corners to the loaded image.
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.drawable.shenzhen);

        requestOptions.circleCropTransform();
        requestOptions.transforms(new RoundedCorners(10));
        helper.setVisible(R.id.iv_img,true);
        // mContext is the adapter's context from BaseQuickAdapter. Loading into the row's
        // ImageView lets Glide replace any request left from an earlier binding of that view.
        Glide.with(mContext).load(bean.getSmall_image()).apply(requestOptions).into((ImageView) helper.getView(R.id.iv_img));

    }
}
