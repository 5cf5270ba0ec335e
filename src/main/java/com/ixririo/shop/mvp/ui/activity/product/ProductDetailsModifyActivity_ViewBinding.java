/*
 * Binds the views of ProductDetailsModifyActivity's layout to its fields and later releases them.
 * The constructor looks up each view by resource id in the given source view, casts it to the
 * field's type and stores it on the activity. unbind sets every one of those fields back to null,
 * as well as the binding's own reference to the activity. The constructor has to run after the
 * layout is inflated, because each lookup is required and throws when its view is absent. unbind
 * works only once.
 */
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
 * Implements ButterKnife's Unbinder, so the binding can be held by that type and released through
 * a single unbind call.
 */
public class ProductDetailsModifyActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is non-null from construction until unbind, and
   * unbind uses it as the marker that the bindings are still live.
   */
  private ProductDetailsModifyActivity target;

  /**
   * Each lookup goes through Utils.findRequiredViewAsType, which searches source for the id and
   * casts the result. It throws IllegalStateException, naming the quoted field, if the view is
   * missing or of another class. Lookups run top to bottom, so when one fails, the fields assigned
   * above it stay set and the ones below stay unassigned.
   */
  public ProductDetailsModifyActivity_ViewBinding(ProductDetailsModifyActivity target,
      View source) {
    this.target = target;

    // The quoted strings only label error messages; the id alone decides which view is found. When
    // renaming a field, change both the assignment and its string so that failures still name the
    // right field.
    target.toolbar = Utils.findRequiredViewAsType(source, 2131297309, "field 'toolbar'", Toolbar.class);
    // Two seek bar libraries are mixed here: rangeSeekBar and rangeSeekBarTwo are RangeSeekBar,
    // while signSeekBar and signSeekBarTwo further down are SignSeekBar. Each view in the layout
    // must be of the matching library class, or the cast fails.
    target.rangeSeekBar = Utils.findRequiredViewAsType(source, 2131297156, "field 'rangeSeekBar'", RangeSeekBar.class);
    target.rangeSeekBarTwo = Utils.findRequiredViewAsType(source, 2131297154, "field 'rangeSeekBarTwo'", RangeSeekBar.class);
    target.imageView = Utils.findRequiredViewAsType(source, 2131296693, "field 'imageView'", ImageView.class);
    target.priceText = Utils.findRequiredViewAsType(source, 2131297269, "field 'priceText'", TextView.class);
    target.minorText = Utils.findRequiredViewAsType(source, 2131297200, "field 'minorText'", TextView.class);
    // toppingRecyclerView is the only RecyclerView bound here. This binding sets no adapter or
    // layout manager on it.
    target.toppingRecyclerView = Utils.findRequiredViewAsType(source, 2131297332, "field 'toppingRecyclerView'", RecyclerView.class);
    // The buttons from here on are bound as plain fields only. This class attaches no click
    // listeners to any of them.
    target.mediumSizeButton = Utils.findRequiredViewAsType(source, 2131297197, "field 'mediumSizeButton'", Button.class);
    target.largeSizeButton = Utils.findRequiredViewAsType(source, 2131297196, "field 'largeSizeButton'", Button.class);
    target.tallSizeButton = Utils.findRequiredViewAsType(source, 2131297198, "field 'tallSizeButton'", Button.class);
    target.signSeekBarTwo = Utils.findRequiredViewAsType(source, 2131297157, "field 'signSeekBarTwo'", SignSeekBar.class);
    target.signSeekBar = Utils.findRequiredViewAsType(source, 2131297155, "field 'signSeekBar'", SignSeekBar.class);
    target.pearlButton = Utils.findRequiredViewAsType(source, 2131297331, "field 'pearlButton'", Button.class);
    target.whitePearlButton = Utils.findRequiredViewAsType(source, 2131297334, "field 'whitePearlButton'", Button.class);
    target.aiYuJellyButton = Utils.findRequiredViewAsType(source, 2131297323, "field 'aiYuJellyButton'", Button.class);
    target.grassJellyButton = Utils.findRequiredViewAsType(source, 2131297326, "field 'grassJellyButton'", Button.class);
    target.greenAppleJellyButton = Utils.findRequiredViewAsType(source, 2131297327, "field 'greenAppleJellyButton'", Button.class);
    target.coconutJellyButton = Utils.findRequiredViewAsType(source, 2131297325, "field 'coconutJellyButton'", Button.class);
    target.mangoPuddingButton = Utils.findRequiredViewAsType(source, 2131297329, "field 'mangoPuddingButton'", Button.class);
    target.aloeVeraButton = Utils.findRequiredViewAsType(source, 2131297324, "field 'aloeVeraButton'", Button.class);
    target.redBeanButton = Utils.findRequiredViewAsType(source, 2131297333, "field 'redBeanButton'", Button.class);
    target.iceCreamButton = Utils.findRequiredViewAsType(source, 2131297328, "field 'iceCreamButton'", Button.class);
    target.oreoButton = Utils.findRequiredViewAsType(source, 2131297330, "field 'oreoButton'", Button.class);
    target.normalIceButton = Utils.findRequiredViewAsType(source, 2131296665, "field 'normalIceButton'", Button.class);
    target.lessIceButton = Utils.findRequiredViewAsType(source, 2131296663, "field 'lessIceButton'", Button.class);
    target.moreIceButton = Utils.findRequiredViewAsType(source, 2131296664, "field 'moreIceButton'", Button.class);
    target.filterIceButton = Utils.findRequiredViewAsType(source, 2131296661, "field 'filterIceButton'", Button.class);
    target.roomTempIceButton = Utils.findRequiredViewAsType(source, 2131296666, "field 'roomTempIceButton'", Button.class);
    target.warmWaterButton = Utils.findRequiredViewAsType(source, 2131296667, "field 'warmWaterButton'", Button.class);
    target.filterPriceButton = Utils.findRequiredViewAsType(source, 2131296662, "field 'filterPriceButton'", Button.class);
    target.thirdButton = Utils.findRequiredViewAsType(source, 2131296399, "field 'thirdButton'", Button.class);
    target.quantityButton = Utils.findRequiredViewAsType(source, 2131296413, "field 'quantityButton'", Button.class);
    target.qballLayout = Utils.findRequiredViewAsType(source, 2131297183, "field 'qballLayout'", LinearLayout.class);
    target.noIceButton = Utils.findRequiredViewAsType(source, 2131297064, "field 'noIceButton'", Button.class);
    target.noBeanButton = Utils.findRequiredViewAsType(source, 2131297063, "field 'noBeanButton'", Button.class);
    target.productNameText = Utils.findRequiredViewAsType(source, 2131297375, "field 'productNameText'", TextView.class);
    target.quantityText = Utils.findRequiredViewAsType(source, 2131296337, "field 'quantityText'", TextView.class);
    target.qballText = Utils.findRequiredViewAsType(source, 2131297062, "field 'qballText'", TextView.class);
    target.imageTwo = Utils.findRequiredViewAsType(source, 2131296671, "field 'imageTwo'", ImageView.class);
    target.imageOne = Utils.findRequiredViewAsType(source, 2131296669, "field 'imageOne'", ImageView.class);
    target.labelTwo = Utils.findRequiredViewAsType(source, 2131297398, "field 'labelTwo'", TextView.class);
    target.sizeLayout = Utils.findRequiredViewAsType(source, 2131297185, "field 'sizeLayout'", LinearLayout.class);
    target.sugarLayout = Utils.findRequiredViewAsType(source, 2131297186, "field 'sugarLayout'", LinearLayout.class);
    target.honeyLayout = Utils.findRequiredViewAsType(source, 2131297178, "field 'honeyLayout'", LinearLayout.class);
    target.iceLayout = Utils.findRequiredViewAsType(source, 2131297179, "field 'iceLayout'", LinearLayout.class);
    target.remarkEdit = Utils.findRequiredViewAsType(source, 2131296557, "field 'remarkEdit'", EditText.class);
    // linearTwo and toppingLayout are separate LinearLayouts with their own ids.
    // SearchProductListActivity_ViewBinding binds linearTwo's id to a field it calls
    // toppingLayout, so the same field name points at different views in the two activities.
    target.linearTwo = Utils.findRequiredViewAsType(source, 2131296859, "field 'linearTwo'", LinearLayout.class);
    target.toppingLayout = Utils.findRequiredViewAsType(source, 2131297335, "field 'toppingLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copies target to a local before clearing the field, so the nulling below can still reach the
    // activity after the binding is marked as released.
    ProductDetailsModifyActivity target = this.target;
    // A second call finds target already null and throws instead of doing nothing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views, so any code that reads
    // these fields after unbind gets null. Every field assigned in the constructor is cleared
    // here, in the same order.
    target.toolbar = null;
    target.rangeSeekBar = null;
    target.rangeSeekBarTwo = null;
    target.imageView = null;
    target.priceText = null;
    target.minorText = null;
    target.toppingRecyclerView = null;
    target.mediumSizeButton = null;
    target.largeSizeButton = null;
    target.tallSizeButton = null;
    target.signSeekBarTwo = null;
    target.signSeekBar = null;
    target.pearlButton = null;
    target.whitePearlButton = null;
    target.aiYuJellyButton = null;
    target.grassJellyButton = null;
    target.greenAppleJellyButton = null;
    target.coconutJellyButton = null;
    target.mangoPuddingButton = null;
    target.aloeVeraButton = null;
    target.redBeanButton = null;
    target.iceCreamButton = null;
    target.oreoButton = null;
    target.normalIceButton = null;
    target.lessIceButton = null;
    target.moreIceButton = null;
    target.filterIceButton = null;
    target.roomTempIceButton = null;
    target.warmWaterButton = null;
    target.filterPriceButton = null;
    target.thirdButton = null;
    target.quantityButton = null;
    target.qballLayout = null;
    target.noIceButton = null;
    target.noBeanButton = null;
    target.productNameText = null;
    target.quantityText = null;
    target.qballText = null;
    target.imageTwo = null;
    target.imageOne = null;
    target.labelTwo = null;
    target.sizeLayout = null;
    target.sugarLayout = null;
    target.honeyLayout = null;
    target.iceLayout = null;
    target.remarkEdit = null;
    target.linearTwo = null;
    target.toppingLayout = null;
  }
}
