package com.ixririo.shop.mvp.ui.activity.product;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaygoo.widget.RangeSeekBar;
import com.ixririo.shop.R;
import com.zhouyou.view.seekbar.SignSeekBar;

/**
 * Binds the views of ProductDetailsActivity's layout and clears them in unbind. Any listed id that
 * is absent, or whose view has an incompatible class, makes construction throw
 * IllegalStateException.
 */
public class ProductDetailsActivity_ViewBinding implements Unbinder {
    private ProductDetailsActivity target;

    /**
     * Lookups run in the written order. A failure leaves the earlier fields assigned, with no
     * binding returned to clear them.
     */
    public ProductDetailsActivity_ViewBinding(ProductDetailsActivity target, View source) {
        this.target = target;

        // This must be the androidx appcompat Toolbar; a platform Toolbar with this id fails the
        // type check.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.seekbar_sugar = Utils.findRequiredViewAsType(source, R.id.seekbar_sugar, "field 'seekbar_sugar'", RangeSeekBar.class);
        target.seekbar_honey = Utils.findRequiredViewAsType(source, R.id.seekbar_honey, "field 'seekbar_honey'", RangeSeekBar.class);
        target.product_close = Utils.findRequiredViewAsType(source, R.id.product_close, "field 'product_close'", ImageView.class);
        target.tea_price = Utils.findRequiredViewAsType(source, R.id.tea_price, "field 'tea_price'", TextView.class);
        target.size_toping_line = Utils.findRequiredViewAsType(source, R.id.size_toping_line, "field 'size_toping_line'", TextView.class);
        // The field recyclerRight is looked up under recycler_right. Renaming one side requires
        // renaming the other.
        target.recyclerRight = Utils.findRequiredViewAsType(source, R.id.recycler_right, "field 'recyclerRight'", RecyclerView.class);
        // Only three size buttons are required here. Unlike CakeItemModifyActivity's binding,
        // btn_size_Extra and the coriander and peanut buttons are not looked up, so this layout
        // need not contain them.
        target.btn_size_medium = Utils.findRequiredViewAsType(source, R.id.btn_size_medium, "field 'btn_size_medium'", Button.class);
        target.btn_size_large = Utils.findRequiredViewAsType(source, R.id.btn_size_large, "field 'btn_size_large'", Button.class);
        target.btn_size_taller = Utils.findRequiredViewAsType(source, R.id.btn_size_taller, "field 'btn_size_taller'", Button.class);
        // The sugar and honey SignSeekBars are required in addition to the RangeSeekBars bound
        // above, under separate ids.
        target.signSeekBar_sugar = Utils.findRequiredViewAsType(source, R.id.signSeekBar_sugar, "field 'signSeekBar_sugar'", SignSeekBar.class);
        target.signSeekBar_honey = Utils.findRequiredViewAsType(source, R.id.signSeekBar_honey, "field 'signSeekBar_honey'", SignSeekBar.class);
        target.btn_topping_pearl = Utils.findRequiredViewAsType(source, R.id.btn_topping_pearl, "field 'btn_topping_pearl'", Button.class);
        target.btn_topping_white_pearl = Utils.findRequiredViewAsType(source, R.id.btn_topping_white_pearl, "field 'btn_topping_white_pearl'", Button.class);
        target.btn_topping_ai_yu_jelly = Utils.findRequiredViewAsType(source, R.id.btn_topping_ai_yu_jelly, "field 'btn_topping_ai_yu_jelly'", Button.class);
        target.btn_topping_grass_jelly = Utils.findRequiredViewAsType(source, R.id.btn_topping_grass_jelly, "field 'btn_topping_grass_jelly'", Button.class);
        target.btn_topping_green_apple_jelly = Utils.findRequiredViewAsType(source, R.id.btn_topping_green_apple_jelly, "field 'btn_topping_green_apple_jelly'", Button.class);
        target.btn_topping_coconut_jelly = Utils.findRequiredViewAsType(source, R.id.btn_topping_coconut_jelly, "field 'btn_topping_coconut_jelly'", Button.class);
        target.btn_topping_mango_pudding = Utils.findRequiredViewAsType(source, R.id.btn_topping_mango_pudding, "field 'btn_topping_mango_pudding'", Button.class);
        target.btn_topping_aloe_vera = Utils.findRequiredViewAsType(source, R.id.btn_topping_aloe_vera, "field 'btn_topping_aloe_vera'", Button.class);
        target.btn_topping_red_bean = Utils.findRequiredViewAsType(source, R.id.btn_topping_red_bean, "field 'btn_topping_red_bean'", Button.class);
        target.btn_topping_ice_cream = Utils.findRequiredViewAsType(source, R.id.btn_topping_ice_cream, "field 'btn_topping_ice_cream'", Button.class);
        target.btn_topping_oreo = Utils.findRequiredViewAsType(source, R.id.btn_topping_oreo, "field 'btn_topping_oreo'", Button.class);
        target.btn_ice_normal = Utils.findRequiredViewAsType(source, R.id.btn_ice_normal, "field 'btn_ice_normal'", Button.class);
        target.btn_ice_less = Utils.findRequiredViewAsType(source, R.id.btn_ice_less, "field 'btn_ice_less'", Button.class);
        target.btn_ice_more = Utils.findRequiredViewAsType(source, R.id.btn_ice_more, "field 'btn_ice_more'", Button.class);
        target.btn_ice_filter = Utils.findRequiredViewAsType(source, R.id.btn_ice_filter, "field 'btn_ice_filter'", Button.class);
        target.btn_ice_water_room_temperature = Utils.findRequiredViewAsType(source, R.id.btn_ice_water_room_temperature, "field 'btn_ice_water_room_temperature'", Button.class);
        target.btn_ice_water_warm = Utils.findRequiredViewAsType(source, R.id.btn_ice_water_warm, "field 'btn_ice_water_warm'", Button.class);
        target.btn_ice_filter_price = Utils.findRequiredViewAsType(source, R.id.btn_ice_filter_price, "field 'btn_ice_filter_price'", Button.class);
        target.btn_add_cart = Utils.findRequiredViewAsType(source, R.id.btn_add_cart, "field 'btn_add_cart'", Button.class);
        target.btn_pay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'btn_pay'", Button.class);
        target.show_qball_selection = Utils.findRequiredViewAsType(source, R.id.show_qball_selection, "field 'show_qball_selection'", LinearLayout.class);
        target.qball_no_ice = Utils.findRequiredViewAsType(source, R.id.qball_no_ice, "field 'qball_no_ice'", Button.class);
        target.qball_no_bean = Utils.findRequiredViewAsType(source, R.id.qball_no_bean, "field 'qball_no_bean'", Button.class);
        target.tv_chinese_name = Utils.findRequiredViewAsType(source, R.id.tv_chinese_name, "field 'tv_chinese_name'", TextView.class);
        target.add_minus_quantity = Utils.findRequiredViewAsType(source, R.id.add_minus_quantity, "field 'add_minus_quantity'", TextView.class);
        // q_split is required by this binding only. CakeItemModifyActivity's binding does not look
        // it up.
        target.q_split = Utils.findRequiredViewAsType(source, R.id.q_split, "field 'q_split'", TextView.class);
        target.icon_minus = Utils.findRequiredViewAsType(source, R.id.icon_minus, "field 'icon_minus'", ImageView.class);
        target.icon_add = Utils.findRequiredViewAsType(source, R.id.icon_add, "field 'icon_add'", ImageView.class);
        target.tv_description = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tv_description'", TextView.class);
        target.show_size_level = Utils.findRequiredViewAsType(source, R.id.show_size_level, "field 'show_size_level'", LinearLayout.class);
        target.show_sugar_level = Utils.findRequiredViewAsType(source, R.id.show_sugar_level, "field 'show_sugar_level'", LinearLayout.class);
        target.show_honey_level = Utils.findRequiredViewAsType(source, R.id.show_honey_level, "field 'show_honey_level'", LinearLayout.class);
        target.show_ice_level = Utils.findRequiredViewAsType(source, R.id.show_ice_level, "field 'show_ice_level'", LinearLayout.class);
        // ed_remark comes before ll_topping_list here, the reverse of CakeItemModifyActivity's
        // binding. Order only affects which missing view is reported first.
        target.ed_remark = Utils.findRequiredViewAsType(source, R.id.ed_remark, "field 'ed_remark'", EditText.class);
        target.ll_topping_list = Utils.findRequiredViewAsType(source, R.id.ll_topping_list, "field 'll_topping_list'", LinearLayout.class);
        // ll_show_topping_list is a separate id from ll_topping_list, and both must exist.
        target.ll_show_topping_list = Utils.findRequiredViewAsType(source, R.id.ll_show_topping_list, "field 'll_show_topping_list'", LinearLayout.class);
        target.show_group_list = Utils.findRequiredViewAsType(source, R.id.show_group_list, "field 'show_group_list'", LinearLayout.class);
        target.group_recycler_list = Utils.findRequiredViewAsType(source, R.id.group_recycler_list, "field 'group_recycler_list'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // The binding is read into a local so this.target can be nulled before the fields are
        // cleared.
        ProductDetailsActivity target = this.target;
        // unbind is single-use; calling it again throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field assigned in the constructor is nulled here. A view added above needs a
        // matching line in this list.
        target.toolbar = null;
        target.seekbar_sugar = null;
        target.seekbar_honey = null;
        target.product_close = null;
        target.tea_price = null;
        target.size_toping_line = null;
        target.recyclerRight = null;
        target.btn_size_medium = null;
        target.btn_size_large = null;
        target.btn_size_taller = null;
        target.signSeekBar_sugar = null;
        target.signSeekBar_honey = null;
        target.btn_topping_pearl = null;
        target.btn_topping_white_pearl = null;
        target.btn_topping_ai_yu_jelly = null;
        target.btn_topping_grass_jelly = null;
        target.btn_topping_green_apple_jelly = null;
        target.btn_topping_coconut_jelly = null;
        target.btn_topping_mango_pudding = null;
        target.btn_topping_aloe_vera = null;
        target.btn_topping_red_bean = null;
        target.btn_topping_ice_cream = null;
        target.btn_topping_oreo = null;
        target.btn_ice_normal = null;
        target.btn_ice_less = null;
        target.btn_ice_more = null;
        target.btn_ice_filter = null;
        target.btn_ice_water_room_temperature = null;
        target.btn_ice_water_warm = null;
        target.btn_ice_filter_price = null;
        target.btn_add_cart = null;
        target.btn_pay = null;
        target.show_qball_selection = null;
        target.qball_no_ice = null;
        target.qball_no_bean = null;
        target.tv_chinese_name = null;
        target.add_minus_quantity = null;
        target.q_split = null;
        target.icon_minus = null;
        target.icon_add = null;
        target.tv_description = null;
        target.show_size_level = null;
        target.show_sugar_level = null;
        target.show_honey_level = null;
        target.show_ice_level = null;
        target.ed_remark = null;
        target.ll_topping_list = null;
        target.ll_show_topping_list = null;
        target.show_group_list = null;
        target.group_recycler_list = null;
    }
}
