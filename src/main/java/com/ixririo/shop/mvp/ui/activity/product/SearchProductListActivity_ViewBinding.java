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
import com.zhouyou.view.seekbar.SignSeekBar;

/**
 * Binds the views of SearchProductListActivity's layout into the activity's fields, and clears
 * them in unbind. Each instance covers one bind/unbind cycle and cannot be reused after unbind.
 */
public class SearchProductListActivity_ViewBinding implements Unbinder {
  private SearchProductListActivity target;

  /**
   * All lookups are required. A missing id, or a view of another class, makes the library throw
   * IllegalStateException and leaves the fields bound so far set. The quoted text only names the
   * field in the error message.
   */
  public SearchProductListActivity_ViewBinding(SearchProductListActivity target, View source) {
    this.target = target;

    // For the fields both screens share, these ids match ProductDetailsModifyActivity_ViewBinding.
    // Changing a shared id in a layout affects both.
    target.toolbar = Utils.findRequiredViewAsType(source, 2131297309, "field 'toolbar'", Toolbar.class);
    target.seekbar_sugar = Utils.findRequiredViewAsType(source, 2131297156, "field 'seekbar_sugar'", RangeSeekBar.class);
    target.seekbar_honey = Utils.findRequiredViewAsType(source, 2131297154, "field 'seekbar_honey'", RangeSeekBar.class);
    target.product_close = Utils.findRequiredViewAsType(source, 2131296693, "field 'product_close'", ImageView.class);
    target.tea_price = Utils.findRequiredViewAsType(source, 2131297269, "field 'tea_price'", TextView.class);
    target.size_toping_line = Utils.findRequiredViewAsType(source, 2131297200, "field 'size_toping_line'", TextView.class);
    // The refresh layout, the two recycler lists and ll_top are bound only by this class. The
    // layout must supply each of them with exactly these classes.
    target.swipeRefresh = Utils.findRequiredViewAsType(source, 2131297251, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.veg_recycler_list = Utils.findRequiredViewAsType(source, 2131297538, "field 'veg_recycler_list'", RecyclerView.class);
    target.group_recycler_list = Utils.findRequiredViewAsType(source, 2131296635, "field 'group_recycler_list'", RecyclerView.class);
    target.ll_top = Utils.findRequiredViewAsType(source, 2131296856, "field 'll_top'", LinearLayout.class);
    target.btn_size_medium = Utils.findRequiredViewAsType(source, 2131297197, "field 'btn_size_medium'", Button.class);
    target.btn_size_large = Utils.findRequiredViewAsType(source, 2131297196, "field 'btn_size_large'", Button.class);
    target.btn_size_taller = Utils.findRequiredViewAsType(source, 2131297198, "field 'btn_size_taller'", Button.class);
    // The extra size button and the coriander and peanut choices exist only in this binding.
    // Unlike the other size buttons, they have no counterpart in the product details screen.
    target.btn_size_Extra = Utils.findRequiredViewAsType(source, 2131297195, "field 'btn_size_Extra'", Button.class);
    target.btn_coriander_choice = Utils.findRequiredViewAsType(source, 2131296501, "field 'btn_coriander_choice'", Button.class);
    target.btn_peanut_choice = Utils.findRequiredViewAsType(source, 2131297030, "field 'btn_peanut_choice'", Button.class);
    // The sugar and honey SignSeekBars sit beside the RangeSeekBars bound above. Both pairs are
    // required.
    target.signSeekBar_sugar = Utils.findRequiredViewAsType(source, 2131297157, "field 'signSeekBar_sugar'", SignSeekBar.class);
    target.signSeekBar_honey = Utils.findRequiredViewAsType(source, 2131297155, "field 'signSeekBar_honey'", SignSeekBar.class);
    target.btn_topping_pearl = Utils.findRequiredViewAsType(source, 2131297331, "field 'btn_topping_pearl'", Button.class);
    target.btn_topping_white_pearl = Utils.findRequiredViewAsType(source, 2131297334, "field 'btn_topping_white_pearl'", Button.class);
    target.btn_topping_ai_yu_jelly = Utils.findRequiredViewAsType(source, 2131297323, "field 'btn_topping_ai_yu_jelly'", Button.class);
    target.btn_topping_grass_jelly = Utils.findRequiredViewAsType(source, 2131297326, "field 'btn_topping_grass_jelly'", Button.class);
    target.btn_topping_green_apple_jelly = Utils.findRequiredViewAsType(source, 2131297327, "field 'btn_topping_green_apple_jelly'", Button.class);
    target.btn_topping_coconut_jelly = Utils.findRequiredViewAsType(source, 2131297325, "field 'btn_topping_coconut_jelly'", Button.class);
    target.btn_topping_mango_pudding = Utils.findRequiredViewAsType(source, 2131297329, "field 'btn_topping_mango_pudding'", Button.class);
    target.btn_topping_aloe_vera = Utils.findRequiredViewAsType(source, 2131297324, "field 'btn_topping_aloe_vera'", Button.class);
    target.btn_topping_red_bean = Utils.findRequiredViewAsType(source, 2131297333, "field 'btn_topping_red_bean'", Button.class);
    target.btn_topping_ice_cream = Utils.findRequiredViewAsType(source, 2131297328, "field 'btn_topping_ice_cream'", Button.class);
    target.btn_topping_oreo = Utils.findRequiredViewAsType(source, 2131297330, "field 'btn_topping_oreo'", Button.class);
    target.btn_ice_normal = Utils.findRequiredViewAsType(source, 2131296665, "field 'btn_ice_normal'", Button.class);
    target.btn_ice_less = Utils.findRequiredViewAsType(source, 2131296663, "field 'btn_ice_less'", Button.class);
    target.btn_ice_more = Utils.findRequiredViewAsType(source, 2131296664, "field 'btn_ice_more'", Button.class);
    target.btn_ice_filter = Utils.findRequiredViewAsType(source, 2131296661, "field 'btn_ice_filter'", Button.class);
    target.btn_ice_water_room_temperature = Utils.findRequiredViewAsType(source, 2131296666, "field 'btn_ice_water_room_temperature'", Button.class);
    target.btn_ice_water_warm = Utils.findRequiredViewAsType(source, 2131296667, "field 'btn_ice_water_warm'", Button.class);
    target.btn_ice_filter_price = Utils.findRequiredViewAsType(source, 2131296662, "field 'btn_ice_filter_price'", Button.class);
    target.btn_add_cart = Utils.findRequiredViewAsType(source, 2131296399, "field 'btn_add_cart'", Button.class);
    target.btn_pay = Utils.findRequiredViewAsType(source, 2131296413, "field 'btn_pay'", Button.class);
    target.show_qball_selection = Utils.findRequiredViewAsType(source, 2131297183, "field 'show_qball_selection'", LinearLayout.class);
    target.qball_no_ice = Utils.findRequiredViewAsType(source, 2131297064, "field 'qball_no_ice'", Button.class);
    target.qball_no_bean = Utils.findRequiredViewAsType(source, 2131297063, "field 'qball_no_bean'", Button.class);
    target.tv_chinese_name = Utils.findRequiredViewAsType(source, 2131297375, "field 'tv_chinese_name'", TextView.class);
    target.add_minus_quantity = Utils.findRequiredViewAsType(source, 2131296337, "field 'add_minus_quantity'", TextView.class);
    target.icon_minus = Utils.findRequiredViewAsType(source, 2131296671, "field 'icon_minus'", ImageView.class);
    target.icon_add = Utils.findRequiredViewAsType(source, 2131296669, "field 'icon_add'", ImageView.class);
    target.tv_description = Utils.findRequiredViewAsType(source, 2131297398, "field 'tv_description'", TextView.class);
    target.show_size_level = Utils.findRequiredViewAsType(source, 2131297185, "field 'show_size_level'", LinearLayout.class);
    // The group list and flavour level containers are bound only here. The product details binding
    // has neither.
    target.show_group_list = Utils.findRequiredViewAsType(source, 2131297177, "field 'show_group_list'", LinearLayout.class);
    target.show_flavour_level = Utils.findRequiredViewAsType(source, 2131297176, "field 'show_flavour_level'", LinearLayout.class);
    target.show_sugar_level = Utils.findRequiredViewAsType(source, 2131297186, "field 'show_sugar_level'", LinearLayout.class);
    target.show_honey_level = Utils.findRequiredViewAsType(source, 2131297178, "field 'show_honey_level'", LinearLayout.class);
    target.show_ice_level = Utils.findRequiredViewAsType(source, 2131297179, "field 'show_ice_level'", LinearLayout.class);
    // Each lookup is independent of the others, so the order of these assignments carries no
    // meaning. Only the ids and classes must match the layout.
    target.ll_topping_list = Utils.findRequiredViewAsType(source, 2131296859, "field 'll_topping_list'", LinearLayout.class);
    target.ed_remark = Utils.findRequiredViewAsType(source, 2131296557, "field 'ed_remark'", EditText.class);
  }

  /**
   * Nulls every field the constructor set, so the activity holds no views once unbound. A field
   * added to the constructor needs a matching null here.
   */
  @Override
  public void unbind() {
    SearchProductListActivity target = this.target;
    // Unbinding twice fails at once rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so any later call reaches the check
    // above.
    this.target = null;

    target.toolbar = null;
    target.seekbar_sugar = null;
    target.seekbar_honey = null;
    target.product_close = null;
    target.tea_price = null;
    target.size_toping_line = null;
    target.swipeRefresh = null;
    target.veg_recycler_list = null;
    target.group_recycler_list = null;
    target.ll_top = null;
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
    target.show_group_list = null;
    target.show_flavour_level = null;
    target.show_sugar_level = null;
    target.show_honey_level = null;
    target.show_ice_level = null;
    target.ll_topping_list = null;
    target.ed_remark = null;
  }
}
