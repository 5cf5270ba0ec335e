/*
 * Renders the lines of one transaction as list rows. It builds text the same way as the cart rows,
 * but from TransactionDetailsRetBean, whose toppings already arrive as an int array. The header
 * bean passed at construction is kept, and its send-mail flag changes the size labels when a size
 * cache exists. Each row shows the name, remark, type-dependent secondary views, a two-decimal
 * price and a "× n" quantity. No click, edit or checkbox listeners are attached, so the rows are
 * display only.
 */
package com.ixririo.shop.mvp.ui.adapter;

import android.util.Log;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixririo.shop.R;
import com.ixririo.shop.app.base.BaseApp;
import com.ixririo.shop.mvp.http.entity.order.GroupAttributeRetBean;
import com.ixririo.shop.mvp.http.entity.order.SpicyToppingRetBean;
import com.ixririo.shop.mvp.http.entity.order.TransactionDetailsRetBean;
import com.ixririo.shop.mvp.http.entity.order.TransactionRetEntityBean;
import com.ixririo.shop.mvp.http.entity.product.Product;
import com.ixririo.shop.mvp.http.entity.product.Topping;

import java.util.ArrayList;
import java.util.List;

public class TransactionAdapter extends BaseQuickAdapter<TransactionDetailsRetBean, BaseViewHolder> {
    
    /**
     * The transaction this adapter shows lines for. It is read only in the size branch, so it must
     * be non-null whenever the size cache is present and not empty.
     */
    private TransactionRetEntityBean header;
    boolean enabled=false;
    
    public TransactionAdapter(TransactionRetEntityBean header) {
        
        // Only the layout is passed, so the adapter starts with no data until rows are supplied
        // through the base adapter.
        super(R.layout.order_recent_item_layout);
        this.header = header;
    }
    
    
    @Override
    protected void convert(BaseViewHolder helper, TransactionDetailsRetBean item) {
        
        
        // Toppings arrive as ids already parsed; a null array means no toppings.
        int[] topping_list = item.getToppings();
        Object cachedToppings = BaseApp.getInstance().getCache("topping_list");
        List<Topping> toppingList1;
        if (cachedToppings != null) {
            toppingList1 = (List<Topping>) cachedToppings;
        } else {
            toppingList1 = null;
        }
        String topping = "";
        if (topping_list != null) {
            if (toppingList1 != null) {
                // Same lookup as in the cart rows: for each id, the first cached Topping with that
                // id gives its name, names are joined with "/", and unknown ids are dropped.
                for (int i = 0; i < topping_list.length; i++) {
                    for (Topping toppingInfo :  toppingList1) {
                        if (toppingInfo.getId() == topping_list[i]) {
                            if (topping.equals("")) {
                                topping = toppingInfo.getName();
                            } else {
                                topping = topping + "/" + toppingInfo.getName();
                            }
                            break;
                        }
                    }
                }
            } else {
                // Fallback table used when no topping list is cached. Unknown ids hit continue and
                // are skipped before the join, so {99, 3, 4} gives "Pearl/Coconut Jelly".
                String toppingName = "";
                for (int i = 0; i < topping_list.length; i++) {
                    switch (topping_list[i]) {
                        case 3:
                            toppingName = "Pearl";
                            break;
                        case 4:
                            toppingName = "Coconut Jelly";
                            break;
                        case 5:
                            toppingName = "Apple Jelly";
                            break;
                        case 6:
                            toppingName = "Aloe Vera";
                            break;
                        case 7:
                            toppingName = "White Pearl";
                            break;
                        case 8:
                            toppingName = "Ai-Yu Jelly";
                            break;
                        case 9:
                            toppingName = "Oreo";
                            break;
                        case 10:
                            toppingName = "Mango Pudding";
                            break;
                        case 11:
                            toppingName = "Grass Jelly";
                            break;
                        case 12:
                            toppingName = "Icecream";
                            break;
                        case 13:
                            toppingName = "Macchiato";
                            break;
                        case 14:
                            toppingName = "Red Bean";
                            break;
                        default:
                            continue;
                    }
                    if (topping.equals("")) {
                        topping = toppingName;
                    } else {
                        topping = topping + "/" + toppingName;
                    }
                }
            }
        }
            if (BaseApp.getInstance().getCache("outlet_id") != null) {
                ((Integer) BaseApp.getInstance().getCache("outlet_id")).intValue();
            }
            Object cachedSizes = BaseApp.getInstance().getCache("product_size_topping_list");
            ArrayList<Product> product_size_topping_list;
            if (cachedSizes != null) {
                product_size_topping_list = (ArrayList<Product>) cachedSizes;
            } else {
                product_size_topping_list = null;
            }
            String size = "Large";
            // When the size cache is non-empty, only the header's send-mail flag is read, not the
            // cache contents. Level 0 is always "Medium". Level 1 becomes "Tall" when the flag is
            // 1 and otherwise keeps "Large". Level 2 is "Grande Tall" when the flag is 1 and
            // "Tall" otherwise. Any other level gives "".
            if (product_size_topping_list != null && product_size_topping_list.size() > 0) {
                switch (item.getSize()){
                    case 0:
                        header.getSend_mail_flag();
                        size = "Medium";
                        break;
                    case 1:
                        if (header.getSend_mail_flag() == 1)
                            size = "Tall";
                        break;
                    case 2:
                        if (header.getSend_mail_flag() == 1)
                            size = "Grande Tall";
                        else
                            size = "Tall";
                        break;
                    default:
                        size = "";
                }

            } else {
                // With no size cache, levels 0, 1 and 2 map to Medium, Large and Tall, and other
                // levels give "".
                switch (item.getSize()) {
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
                }
            }
            String sugar ="";
            // Sugar levels 0 to 5 map to 0% through 125% in steps of 25%; other values drop sugar
            // from the line.
            switch (item.getSugar_level()) {
                case 0:
                    sugar = "0%";
                    break;
                case 1:
                    sugar = "25%";
                    break;
                case 2:
                    sugar = "50%";
                    break;
                case 3:
                    sugar = "75%";
                    break;
                case 4:
                    sugar = "100%";
                    break;
                case 5:
                    sugar = "125%";
                    break;
                default:
                    sugar = "";
                    break;
            }
            String honey ="";
            // Honey uses the same 0 to 5 scale, and other values give "".
            switch (item.getHoney_level()) {
                case 0:
                    honey = "0%";
                    break;
                case 1:
                    honey = "25%";
                    break;
                case 2:
                    honey = "50%";
                    break;
                case 3:
                    honey = "75%";
                    break;
                case 4:
                    honey = "100%";
                    break;
                case 5:
                    honey = "125%";
                    break;
                default:
                    honey = "";
                    break;
            }
        String ice = "";
            // Level 4 and any unlisted value give "", so no ice text is added.
            switch (item.getIce_level()) {
                case 0:
                    ice = "Normal Ice";
                    break;
                case 1:
                    ice = "Less Ice";
                    break;
                case 2:
                    ice = "Filter Ice";
                    break;
                case 3:
                    ice = "More Ice";
                    break;
                case 5:
                    ice = "Water Room Temperature";
                    break;
                default:
                    ice = "";
                    break;
            }
            
            String qball_level = item.getQball_selection();
            // A null Qball selection becomes "" so the equals checks below can run. In that case
            // the ice text is shown.
            if (qball_level == null)
                qball_level = "";
            
            if (size.equals(""))
                ;
            else
                size = size;
            
            // Builds one option line. For example, "Medium", sugar 4, ice 3 and no Qball give
            // "Medium/Sugar100%/More Ice". With Qball "Q" the ice text is dropped, giving
            // "Medium/Sugar100%/Qball:Q".
            if (!sugar.equals("")) {
                size = size + "/Sugar" + sugar;
            }
            if (!honey.equals("")) {
                size = size + "/Honey" + honey;
            }
            if (!ice.equals("") && qball_level.equals("")) {
                size = size + "/" + ice;
            }
            if (!qball_level.equals("")) {
                size = size + "/Qball:" + qball_level;
            }
            helper.setText(R.id.name, item.getProductName());
        String remark = item.getRemark();
        
        // Line breaks are removed so the remark stays on one line; the remark view is hidden when
        // there is no text.
        if (remark != null && !remark.equals("")) {
            helper.setVisible(R.id.remark, true);
            helper.setText(R.id.remark, "Remark: " + remark.replace("\n", "").replace("\r", ""));
        } else {
            helper.setGone(R.id.remark, false);
        }
        List<GroupAttributeRetBean> attribute_list;
        String flavour_string = "";
        String spicyLevelString = "";
        String spacyStuffString = "";
        // Type 0 always hides the flavour line. detail gets the option line, then each group
        // attribute as "group:attribute" on its own line.
        if (item.getTransactDetails_type() == 0) {
            helper.setGone(R.id.flavour, false);
            attribute_list = item.getGroup_attribute_list();
            String group_attribute_string = "";
            
            if (attribute_list != null && attribute_list.size() > 0) {
                helper.setGone(R.id.flavour, false);
                for (GroupAttributeRetBean attribute : attribute_list) {
                    if (group_attribute_string.equals(""))
                        group_attribute_string = attribute.getGroup_name() + ":" + attribute.getAttribute_name();
                    else
                        group_attribute_string = group_attribute_string + "\n" + attribute.getGroup_name() + ":" + attribute.getAttribute_name();
                }
            }
            if (!topping.equals("")) {
                // The view is made visible again because a recycled row may have left it GONE.
                helper.setVisible(R.id.spacyOrFlavour, true);
                helper.setText(R.id.spacyOrFlavour, topping);
            } else {
                helper.setGone(R.id.spacyOrFlavour, false);
            }
            
            helper.setText(R.id.detail, size + "\n" + group_attribute_string);
            
        } else if (item.getTransactDetails_type() == 1) {
            attribute_list = item.getGroup_attribute_list();
            // Type 1 with attributes shows them in spacyOrFlavour, one per line, and hides the
            // flavour line. Without attributes it shows the coriander and peanut choices and a
            // spicy level label.
            if (attribute_list != null && attribute_list.size() > 0) {
                helper.setGone(R.id.flavour, false);
                String group_attribute_string = "";
                for (GroupAttributeRetBean attribute : attribute_list) {
                    if (group_attribute_string.equals(""))
                        group_attribute_string = attribute.getGroup_name() + ":" + attribute.getAttribute_name();
                    else
                        group_attribute_string = group_attribute_string + "\n" + attribute.getGroup_name() + ":" + attribute.getAttribute_name();
                }
                if (!group_attribute_string.equals(""))
                    Log.d("Test group", group_attribute_string);
                // This append is not under the if above it; only the log call is. The text
                // therefore always ends in a newline.
                group_attribute_string = group_attribute_string + "\n";
                helper.setText(R.id.spacyOrFlavour, group_attribute_string);
            } else {
                // A choice value of 1 shows ✓ and any other value shows ✕.
                if (item.getCoriander_choice() == 1)
                    flavour_string = "Coriander ✓  ";
                else
                    flavour_string = "Coriander ✕  ";
    
                if (item.getPeanut_choice() == 1)
                    flavour_string = flavour_string + "Peanut ✓  ";
                else
                    flavour_string = flavour_string + "Peanut ✕  ";
                
                helper.setVisible(R.id.flavour, true);
                helper.setText(R.id.flavour, "Flavour: " + flavour_string);
                
                // handle spicy level
                switch (item.getSpicy_level()) {
                    // Spicy levels 0 to 4 each set a label. Any other level leaves spacyOrFlavour
                    // as it was.
                    case 0:
                        spicyLevelString = "Spicy Level:" + "Mild";
                        helper.setText(R.id.spacyOrFlavour, spicyLevelString);
                        break;
                    case 1:
                        spicyLevelString = "Spicy Level:" + "Less";
                        helper.setText(R.id.spacyOrFlavour, spicyLevelString);
                        break;
                    case 2:
                        spicyLevelString = "Spicy level:" + "Medium";
                        helper.setText(R.id.spacyOrFlavour, spicyLevelString);
                        break;
                    case 3:
                        spicyLevelString = "Spicy Level:" + "Extra";
                        helper.setText(R.id.spacyOrFlavour, spicyLevelString);
                        break;
                    case 4:
                        spicyLevelString = "Spicy Level:" + "No Spicy";
                        helper.setText(R.id.spacyOrFlavour, spicyLevelString);
                        break;
                    
                }
            }
            // Spicy items are listed as "name ×count", one per line, with a trailing newline, and
            // replace detail in both type 1 paths. A null list clears detail.
            List<SpicyToppingRetBean> spicyBeanList = item.getSpicy_list();
            if (spicyBeanList != null) {
                for (SpicyToppingRetBean spicyBean : spicyBeanList) {
                    if (spacyStuffString.equals(""))
                        spacyStuffString = spicyBean.getTopping_name() + " ×" + spicyBean.getT_number();
                    else
                        spacyStuffString = spacyStuffString + "\n" + spicyBean.getTopping_name() + " ×" + spicyBean.getT_number();
                }
                helper.setText(R.id.detail, spacyStuffString + "\n");
            } else {
                helper.setText(R.id.detail, "");
            }
            
        } else {
            
            // Any other type shows the Chinese name and leaves detail empty.
            helper.setText(R.id.spacyOrFlavour, item.getChineseName());
            helper.setText(R.id.detail, "");
        }
        
        // The price goes through a string and a float so it can be printed with two decimals, for
        // example 8.0 as "8.00". The decimal separator follows the default locale.
        String cny = item.getPrice() + "";
        String realCny = String.format("%.2f", Float.valueOf(cny));
        helper.setText(R.id.cny, realCny);
        // The quantity is shown after a multiplication sign, for example "× 3".
        helper.setText(R.id.quantity, String.format("× %s", item.getQuantity()));
    }
}
