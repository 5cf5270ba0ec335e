/*
 * Renders each cart entry as a list row and passes row actions to a host listener. convert turns
 * one entry into display text: topping ids become names through a cached topping list or a fixed
 * table, and size, sugar, honey, ice and Qball levels are joined into one option line. The entry's
 * transact-details type then decides whether group attributes, toppings, flavour choices or spicy
 * items fill the secondary views. Quantity changes go to the listener and then to
 * CartUtils.updateCart. Checkbox toggles write into the entry's checked flag and report whether
 * every entry is now checked. selectAll sets every flag and redraws, and topping button presses go
 * to the first registered CartFragment.
 */
package com.ixririo.shop.mvp.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixririo.shop.R;
import com.ixririo.shop.app.base.BaseApp;
import com.ixririo.shop.mvp.http.entity.cart.GroupAttribute;
import com.ixririo.shop.mvp.http.entity.cart.SpicyBean;
import com.ixririo.shop.mvp.http.entity.cart.SqlCartBean;
import com.ixririo.shop.mvp.http.entity.product.Product;
import com.ixririo.shop.mvp.http.entity.product.Topping;
import com.ixririo.shop.mvp.ui.fragments.CartFragment;
import com.ixririo.shop.mvp.ui.widget.AmountView;
import com.ixririo.shop.mvp.utils.CartUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Each row is bound to one SqlCartBean, and the checked state lives on those beans rather than in
 * the adapter.
 */
public class CartAdapter extends BaseQuickAdapter<SqlCartBean, BaseViewHolder> {
    
    /**
     * Host callbacks, which may be null. The amount and checkbox handlers skip the callback when
     * it is null.
     */
    private CartItemListener listener;
    
    public CartAdapter(List<SqlCartBean> data) {
        
        // Every row inflates cart_item_layout; the given list becomes the adapter's data.
        super(R.layout.cart_item_layout, data);
        
    }
    
    /**
     * Returns false if any bean is unchecked and true otherwise, so an empty list counts as all
     * checked. The loop always scans the whole list.
     */
    private boolean isAllChecked() {
        boolean allChecked = true;
        for (SqlCartBean bean : getData()) {
            if (!bean.getIsChecked()) {
                allChecked = false;
            }
        }
        return allChecked;
    }
    
    /**
     * Reports the new quantity to the listener first, then calls CartUtils.updateCart with the
     * adapter's context. The update still runs when no listener is set.
     */
    private void handleAmountChange(SqlCartBean bean, View view, int amount) {
        if (listener != null) {
            listener.onAmountChanged(view, bean, amount);
        }
        CartUtils.updateCart(mContext);
    }
    
    /**
     * The new state is stored on the bean before isAllChecked runs, so the row that was just
     * toggled is counted in the result.
     */
    private void onCheckedChanged(SqlCartBean bean, CompoundButton buttonView, boolean isChecked) {
        bean.setIsChecked(isChecked);
        if (listener != null) {
            listener.onSelectAllChanged(isAllChecked());
        }
    }
    
    /**
     * Sets every bean and then rebinds all rows so the checkboxes show the new state. convert
     * detaches each checkbox listener before calling setChecked, so this redraw does not fire
     * onCheckedChanged once per row.
     */
    public void selectAll(boolean isSelected) {
        for (SqlCartBean bean : getData()) {
            bean.setIsChecked(isSelected);
        }
        notifyDataSetChanged();
    }
    
    public void setListener(CartItemListener listener) {
        this.listener = listener;
    }
    
    /**
     * Binds one row from scratch on every call, because rows are recycled. Every view that one
     * branch hides, another branch or the reset below must show again.
     */
    @Override
    protected void convert(BaseViewHolder helper, SqlCartBean item) {
        
        
        helper.setText(R.id.name, item.getProduct_name());
        // The entry stores topping ids as a comma-separated string, so "3,9" becomes {3, 9}. An
        // empty string leaves the array null, which means no toppings. Any part that is not an
        // integer makes parseInt throw NumberFormatException.
        String topping_string = item.getTopping_list();
        int[] topping_list = null;
        if (!topping_string.equals("")) {
            String[] temp_topping_str = topping_string.split(",");
            topping_list = new int[temp_topping_str.length];
            for (int i = 0; i < temp_topping_str.length; i++) {
                topping_list[i] = Integer.parseInt(temp_topping_str[i]);
            }
        }
        // The app cache entry "topping_list", when present, is treated as a List<Topping> through
        // an unchecked cast.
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
                // For each id in order, the first Topping with that id supplies its name, and the
                // names are joined with "/". Ids not found in the cache are dropped. For example,
                // ids {3, 9} with cached names A and B give "A/B".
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
                // Without a cached list, ids map to names through this fixed table, and unknown
                // ids map to "". The join below never appends an empty name, so {99, 3} gives
                // "Pearl".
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
                            toppingName = "";
                            break;
                    }
                    if (topping.equals("")) {
                        topping = toppingName;
                    } else if (!toppingName.equals("")) {
                        topping = topping + "/" + toppingName;
                    }
                }
            }
        }
            int outlet_id = (Integer) BaseApp.getInstance().getCache("outlet_id");
            Object cachedSizes = BaseApp.getInstance().getCache("product_size_topping_list");
            ArrayList<Product> product_size_topping_list;
            if (cachedSizes != null) {
                product_size_topping_list = (ArrayList<Product>) cachedSizes;
            } else {
                product_size_topping_list = null;
            }
            String size = "Tall";
            if (product_size_topping_list != null && product_size_topping_list.size() > 0) {
                // no matching size entry leaves the size empty
                size = "";
                // Takes the first cached product whose name fits the entry's size level:
                // size_medium for 0, size_large for 1, size_tall for 2. Its description is used,
                // or the fixed word if the description is null. If no product matches, size stays
                // "". For example, level 1 with an entry named size_large and a null description
                // gives "Large".
                for (Product productInfo : product_size_topping_list) {
                    if (productInfo.getName() != null && productInfo.getName().equals("size_medium")
                            && item.getSize_level() == 0) {
                        
                        if (productInfo.getDescription() == null) {
                            size = "Medium";
                        } else {
                            size = productInfo.getDescription();
                        }
                        break;
                        
                    } else if (productInfo.getName() != null && productInfo.getName().equals("size_large")
                            && item.getSize_level() == 1) {
                        if (productInfo.getDescription() == null) {
                            size = "Large";
                        } else {
                            size = productInfo.getDescription();
                        }
                        break;
                    } else if (productInfo.getName() != null && productInfo.getName().equals("size_tall")
                            && item.getSize_level() == 2) {
                        if (productInfo.getDescription() == null) {
                            size = "Tall";
                        } else {
                            size = productInfo.getDescription();
                        }
                        break;
                    }
                }
            } else {
                // With no size cache, levels 0, 1 and 2 map to fixed words, and any other level
                // maps to "".
                switch (item.getSize_level()) {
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
            String sugar = "";
            // Sugar levels 0 to 5 map to 0% through 125% in steps of 25%. Any other level gives
            // "", which leaves sugar out of the option line.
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
            String honey = "";
            // Honey uses the same 0 to 5 scale as sugar, and out-of-range levels give "".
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
            // Level 4, like any value not listed, gives "", so no ice text is added.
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
            
            if (size.equals(""))
                ;
            else
                size = size;
            
            // size gathers the whole option line. Ice is shown only when there is no Qball
            // selection, and the Qball text replaces it. For example, "Large", sugar 2, honey -1,
            // ice 1 and no Qball give "Large/Sugar50%/Less Ice".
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
            
            // Line breaks are removed so the remark stays on one line; without text the remark
            // view is hidden.
            String remark = item.getRemark();
            
            if (remark != null && !remark.equals("")) {
                helper.setVisible(R.id.remark, true);
                helper.setText(R.id.remark, "Remark: " + remark.replace("\n", "").replace("\r", ""));
            }
            else {
                // setGone with false sets the view to GONE so it takes no space. setVisible(false)
                // would only make it INVISIBLE.
                helper.setGone(R.id.remark, false);
            }
            
            List<GroupAttribute> attribute_list;
            String flavour_string = "";
            String spicyLevelString = "";
            String spacyStuffString = "";
        
            // Resets both secondary views on every bind, since a recycled row may hold another
            // entry's state. The type branches below then hide or fill them.
            helper.setVisible(R.id.spacyOrFlavour, true);
            helper.setGone(R.id.flavour, false);
            // Type 0 shows the topping names in spacyOrFlavour, or removes that view when there
            // are none. detail gets the option line, then each group attribute as
            // "group:attribute" on its own line. With no attributes, detail ends in a bare
            // newline.
            if (item.getTransactDetails_type() == 0) {
                attribute_list = item.getGroupAttributeList();
                String group_attribute_string = "";
                
                if (attribute_list != null && attribute_list.size() > 0) {
                    for (GroupAttribute attribute : attribute_list) {
                        if (group_attribute_string.equals(""))
                            group_attribute_string = attribute.getGroup_name() + ":" + attribute.getAttribute_name();
                        else
                            group_attribute_string = group_attribute_string + "\n" + attribute.getGroup_name() + ":" + attribute.getAttribute_name();
                    }
                }
                if (!topping.equals(""))
                    helper.setText(R.id.spacyOrFlavour, topping);
                else {
                    helper.setGone(R.id.spacyOrFlavour, false);
                }
                helper.setText(R.id.detail, size + "\n" + group_attribute_string);
                
            } else if (item.getTransactDetails_type() == 1) {
                // Type 1 shows group attributes, each followed by a newline, in spacyOrFlavour
                // when there are any. Otherwise it builds a flavour line and a spicy level label.
                // In both cases detail then lists the spicy items.
                attribute_list = item.getGroupAttributeList();
                if (attribute_list != null && attribute_list.size() > 0) {
                    helper.setGone(R.id.flavour, false);
                    String group_attribute_string = "";
                    for (GroupAttribute attribute : attribute_list) {
                        if (group_attribute_string.equals(""))
                            group_attribute_string = attribute.getGroup_name() + ":" + attribute.getAttribute_name();
                        else
                            group_attribute_string = group_attribute_string + "\n" + attribute.getGroup_name() + ":" + attribute.getAttribute_name();
                    }
                    if (!group_attribute_string.equals(""))
                        group_attribute_string = group_attribute_string + "\n";
                    helper.setText(R.id.spacyOrFlavour, group_attribute_string);
                } else {
                    // A choice value of 1 shows ✓ and any other value shows ✕, so the flavour line
                    // always names both coriander and peanut.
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
                        // Levels 0 to 4 each set a label. Any other level leaves spacyOrFlavour
                        // with the text it already had.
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
                  // Lists each spicy item as "name ×count", one per line, with a trailing newline.
                  // For example, items (X, 2) and (Y, 1) give "X ×2\nY ×1\n". A null list clears
                  // detail.
                  List<SpicyBean> spicyBeanList = item.getSpicyBeanList();
                if (spicyBeanList != null) {
                    for (SpicyBean spicyBean : spicyBeanList) {
                        if (spacyStuffString.equals(""))
                            spacyStuffString = spicyBean.getTopping_name() + " ×" + spicyBean.getTopping_number();
                        else
                            spacyStuffString = spacyStuffString + "\n" + spicyBean.getTopping_name() + " ×" + spicyBean.getTopping_number();
                    }
                    helper.setText(R.id.detail, spacyStuffString + "\n");
                } else {
                    helper.setText(R.id.detail, "");
                }
            } else {
                // Any other type shows the Chinese product name and leaves detail empty.
                helper.setText(R.id.spacyOrFlavour, item.getProduct_chinese_name());
                helper.setText(R.id.detail, "");
            }
        // The price is turned into a string, parsed back as a float and printed with two decimals,
        // so 12.5 shows as "12.50". String.format uses the default locale, so the decimal
        // separator follows it.
        String cny = item.getPrice() + "";
        String realCny = String.format("%.2f", Float.valueOf(cny));
        helper.setText(R.id.cny, realCny);
        // The quantity widget starts at the entry's count. Its listener is replaced on every bind
        // so that it always refers to the entry now shown.
        AmountView view = (AmountView) helper.getView(R.id.amount);
        view.setCurrentAmount(item.getCount());
        view.setOnAmountChangeListener((v, amount) -> handleAmountChange(item, v, amount));
    
        RelativeLayout body = helper.getView(R.id.body);
        
        // A tap on the row body reports the view and entry to the listener's onItemClick.
        body.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v, item);
            }
        });
    
        CheckBox box = helper.getView(R.id.cb_select);
        // The old listener is removed first. Without this, setChecked on a recycled box would run
        // the previous entry's listener and write this state into that other bean.
        box.setOnCheckedChangeListener(null);
        
        box.setChecked(item.getIsChecked());
        box.setOnCheckedChangeListener((buttonView, isChecked) -> onCheckedChanged(item, buttonView, isChecked));
        
        // A lambda is set here on each bind, so a press always acts on the entry currently shown.
        helper.getView(R.id.btn_topping).setOnClickListener(v -> onToppingButtonClick(item, v));
    }
    
    /**
     * Passes the entry's id, as a decimal string, to showCartMessage on the first fragment in
     * CartFragment.instances. It does nothing if that list is null or empty, or if its first slot
     * is null.
     */
    private static void onToppingButtonClick(SqlCartBean item, View v) {
        String outlet_id =Integer.valueOf(item.getId()).toString();

        if (CartFragment.instances != null && CartFragment.instances.size() > 0) {
            CartFragment fragment = CartFragment.instances.get(0);
            if (fragment != null)
                fragment.showCartMessage(outlet_id);
        }
    }
    
    /**
     * Implemented by the host to hear about quantity changes, the all-checked state after each
     * toggle, and row taps.
     */
    public interface CartItemListener {
        
        void onAmountChanged(View v, SqlCartBean bean, int amount);
        
        void onSelectAllChanged(boolean isChecked);
        
        void onItemClick(View v, SqlCartBean bean);
        
    }
}
