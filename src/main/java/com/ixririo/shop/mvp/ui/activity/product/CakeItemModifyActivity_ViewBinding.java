package com.ixririo.shop.mvp.ui.activity.product;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaygoo.widget.RangeSeekBar;
import com.ixririo.shop.R;
import com.zhouyou.view.seekbar.SignSeekBar;

/**
 * Binds the views of CakeItemModifyActivity's layout to the activity's fields and clears them
 * again in unbind. Every id below must exist in the view tree passed as source, and the view must
 * be of the named class or a subclass. Otherwise construction throws IllegalStateException and the
 * activity cannot finish binding.
 */
public class CakeItemModifyActivity_ViewBinding implements Unbinder {
    private CakeItemModifyActivity target;

    /**
     * Ids are looked up in the order written. If one lookup throws, the fields assigned before it
     * stay set on target, and no binding object is returned that could unbind them.
     */
    public CakeItemModifyActivity_ViewBinding(CakeItemModifyActivity target, View source) {
        this.target = target;

        // This must be the androidx appcompat Toolbar. A platform android.widget.Toolbar with this
        // id fails the type check.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // Sugar and honey are each bound twice: as a RangeSeekBar here and as a SignSeekBar
        // further down, under different ids. The layout must contain all four views.
        target.seekbar_sugar = Utils.findRequiredViewAsType(source, R.id.seekbar_sugar, "field 'seekbar_sugar'", RangeSeekBar.class);
        target.seekbar_honey = Utils.findRequiredViewAsType(source, R.id.seekbar_honey, "field 'seekbar_honey'", RangeSeekBar.class);
        target.product_close = Utils.findRequiredViewAsType(source, R.id.product_close, "field 'product_close'", ImageView.class);
        target.tea_price = Utils.findRequiredViewAsType(source, R.id.tea_price, "field 'tea_price'", TextView.class);
        target.size_toping_line = Utils.findRequiredViewAsType(source, R.id.size_toping_line, "field 'size_toping_line'", TextView.class);
        // The field name and the id differ here: the lookup uses swipe_refresh, while the quoted
        // label names the field swipeRefresh. A rename on either side must be made on the other
        // too.
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
        target.veg_recycler_list = Utils.findRequiredViewAsType(source, R.id.veg_recycler_list, "field 'veg_recycler_list'", RecyclerView.class);
        target.group_recycler_list = Utils.findRequiredViewAsType(source, R.id.group_recycler_list, "field 'group_recycler_list'", RecyclerView.class);
        target.show_flavour_level = Utils.findRequiredViewAsType(source, R.id.show_flavour_level, "field 'show_flavour_level'", LinearLayout.class);
        target.show_group_list = Utils.findRequiredViewAsType(source, R.id.show_group_list, "field 'show_group_list'", LinearLayout.class);
        target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
        target.ll_space = Utils.findRequiredViewAsType(source, R.id.ll_space, "field 'll_space'", LinearLayout.class);
        target.btn_size_medium = Utils.findRequiredViewAsType(source, R.id.btn_size_medium, "field 'btn_size_medium'", Button.class);
        target.btn_size_large = Utils.findRequiredViewAsType(source, R.id.btn_size_large, "field 'btn_size_large'", Button.class);
        target.btn_size_taller = Utils.findRequiredViewAsType(source, R.id.btn_size_taller, "field 'btn_size_taller'", Button.class);
        // The capital E is part of both the field and the id. Ids are case sensitive, so the
        // layout must declare btn_size_Extra exactly.
        target.btn_size_Extra = Utils.findRequiredViewAsType(source, R.id.btn_size_Extra, "field 'btn_size_Extra'", Button.class);
        target.btn_coriander_choice = Utils.findRequiredViewAsType(source, R.id.btn_coriander_choice, "field 'btn_coriander_choice'", Button.class);
        target.btn_peanut_choice = Utils.findRequiredViewAsType(source, R.id.btn_peanut_choice, "field 'btn_peanut_choice'", Button.class);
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
        target.icon_minus = Utils.findRequiredViewAsType(source, R.id.icon_minus, "field 'icon_minus'", ImageView.class);
        target.icon_add = Utils.findRequiredViewAsType(source, R.id.icon_add, "field 'icon_add'", ImageView.class);
        target.tv_description = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tv_description'", TextView.class);
        target.show_size_level = Utils.findRequiredViewAsType(source, R.id.show_size_level, "field 'show_size_level'", LinearLayout.class);
        target.show_sugar_level = Utils.findRequiredViewAsType(source, R.id.show_sugar_level, "field 'show_sugar_level'", LinearLayout.class);
        target.show_honey_level = Utils.findRequiredViewAsType(source, R.id.show_honey_level, "field 'show_honey_level'", LinearLayout.class);
        target.show_ice_level = Utils.findRequiredViewAsType(source, R.id.show_ice_level, "field 'show_ice_level'", LinearLayout.class);
        target.ll_topping_list = Utils.findRequiredViewAsType(source, R.id.ll_topping_list, "field 'll_topping_list'", LinearLayout.class);
        // The quoted text only names the field in the exception message. It plays no part in
        // finding the view.
        target.ed_remark = Utils.findRequiredViewAsType(source, R.id.ed_remark, "field 'ed_remark'", EditText.class);
    }

    @Override
    public void unbind() {
        // The binding is read into a local so this.target can be cleared before the fields are
        // nulled.
        CakeItemModifyActivity target = this.target;
        // A binding may be unbound once. A second call throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing this.target first means any later unbind call hits the check above.
        this.target = null;

        // Every field assigned in the constructor is nulled here, so the activity no longer holds
        // its views after unbind. A field added to the constructor needs a matching line in this
        // list.
        target.toolbar = null;
        target.seekbar_sugar = null;
        target.seekbar_honey = null;
        target.product_close = null;
        target.tea_price = null;
        target.size_toping_line = null;
        target.swipeRefresh = null;
        target.veg_recycler_list = null;
        target.group_recycler_list = null;
        target.show_flavour_level = null;
        target.show_group_list = null;
        target.ll_top = null;
        target.ll_space = null;
        target.btn_size_medium = null;
        target.btn_size_large = null;
        target.btn_size_taller = null;
        target.btn_size_Extra = null;
        target.btn_coriander_choice = null;
        target.btn_peanut_choice = null;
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
        target.icon_minus = null;
        target.icon_add = null;
        target.tv_description = null;
        target.show_size_level = null;
        target.show_sugar_level = null;
        target.show_honey_level = null;
        target.show_ice_level = null;
        target.ll_topping_list = null;
        target.ed_remark = null;
    }
}
