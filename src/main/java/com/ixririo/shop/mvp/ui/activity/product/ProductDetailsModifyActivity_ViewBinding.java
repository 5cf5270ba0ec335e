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
import com.zhouyou.view.seekbar.SignSeekBar;

/**
 * Binds the views of ProductDetailsModifyActivity's layout into the activity's fields, and clears
 * them again in unbind. One instance serves one bind/unbind cycle. After unbind it cannot be used
 * again.
 */
public class ProductDetailsModifyActivity_ViewBinding implements Unbinder {
  private ProductDetailsModifyActivity target;

  /**
   * Every lookup is required. If source has no view with the given id, or the view is not of the
   * requested class, the library throws IllegalStateException and the constructor stops part-way,
   * leaving the earlier fields set. The quoted string only names the field in that error message.
   */
  public ProductDetailsModifyActivity_ViewBinding(ProductDetailsModifyActivity target,
      View source) {
    this.target = target;

    // For the fields both screens share, these ids are the same ones
    // SearchProductListActivity_ViewBinding uses. Changing one of them in a layout affects both
    // bindings.
    target.toolbar = Utils.findRequiredViewAsType(source, 2131297309, "field 'toolbar'", Toolbar.class);
    // Sugar and honey each bind two widgets: a RangeSeekBar here and a SignSeekBar further down.
    // The layout must contain all four, or binding fails.
    target.seekbar_sugar = Utils.findRequiredViewAsType(source, 2131297156, "field 'seekbar_sugar'", RangeSeekBar.class);
    target.seekbar_honey = Utils.findRequiredViewAsType(source, 2131297154, "field 'seekbar_honey'", RangeSeekBar.class);
    target.product_close = Utils.findRequiredViewAsType(source, 2131296693, "field 'product_close'", ImageView.class);
    target.tea_price = Utils.findRequiredViewAsType(source, 2131297269, "field 'tea_price'", TextView.class);
    target.size_toping_line = Utils.findRequiredViewAsType(source, 2131297200, "field 'size_toping_line'", TextView.class);
    target.recyclerRight = Utils.findRequiredViewAsType(source, 2131297332, "field 'recyclerRight'", RecyclerView.class);
    target.btn_size_medium = Utils.findRequiredViewAsType(source, 2131297197, "field 'btn_size_medium'", Button.class);
    target.btn_size_large = Utils.findRequiredViewAsType(source, 2131297196, "field 'btn_size_large'", Button.class);
    target.btn_size_taller = Utils.findRequiredViewAsType(source, 2131297198, "field 'btn_size_taller'", Button.class);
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
    // The q-ball section is a container plus two option buttons. All three are required, even when
    // the section is not shown.
    target.show_qball_selection = Utils.findRequiredViewAsType(source, 2131297183, "field 'show_qball_selection'", LinearLayout.class);
    target.qball_no_ice = Utils.findRequiredViewAsType(source, 2131297064, "field 'qball_no_ice'", Button.class);
    target.qball_no_bean = Utils.findRequiredViewAsType(source, 2131297063, "field 'qball_no_bean'", Button.class);
    target.tv_chinese_name = Utils.findRequiredViewAsType(source, 2131297375, "field 'tv_chinese_name'", TextView.class);
    target.add_minus_quantity = Utils.findRequiredViewAsType(source, 2131296337, "field 'add_minus_quantity'", TextView.class);
    target.q_split = Utils.findRequiredViewAsType(source, 2131297062, "field 'q_split'", TextView.class);
    target.icon_minus = Utils.findRequiredViewAsType(source, 2131296671, "field 'icon_minus'", ImageView.class);
    target.icon_add = Utils.findRequiredViewAsType(source, 2131296669, "field 'icon_add'", ImageView.class);
    target.tv_description = Utils.findRequiredViewAsType(source, 2131297398, "field 'tv_description'", TextView.class);
    target.show_size_level = Utils.findRequiredViewAsType(source, 2131297185, "field 'show_size_level'", LinearLayout.class);
    target.show_sugar_level = Utils.findRequiredViewAsType(source, 2131297186, "field 'show_sugar_level'", LinearLayout.class);
    target.show_honey_level = Utils.findRequiredViewAsType(source, 2131297178, "field 'show_honey_level'", LinearLayout.class);
    target.show_ice_level = Utils.findRequiredViewAsType(source, 2131297179, "field 'show_ice_level'", LinearLayout.class);
    target.ed_remark = Utils.findRequiredViewAsType(source, 2131296557, "field 'ed_remark'", EditText.class);
    target.ll_topping_list = Utils.findRequiredViewAsType(source, 2131296859, "field 'll_topping_list'", LinearLayout.class);
    target.ll_show_topping_list = Utils.findRequiredViewAsType(source, 2131297335, "field 'll_show_topping_list'", LinearLayout.class);
  }

  /**
   * Nulls every field bound in the constructor, so the activity keeps no view references after
   * unbinding. A field added to the constructor needs a matching null here, or its view outlives
   * the binding.
   */
  @Override
  public void unbind() {
    ProductDetailsModifyActivity target = this.target;
    // A second unbind fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first marks this binding as spent. Any later call stops at the check
    // above.
    this.target = null;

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
  }
}
