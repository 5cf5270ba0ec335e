/*
 * Binds the views of SearchProductListActivity's layout to its fields and releases them again. The
 * constructor looks up each view by resource id in source, casts it to the declared class and
 * assigns it to the activity. unbind nulls those same fields and the binding's reference to the
 * activity. Every lookup is required, so the layout must contain each id with a compatible class
 * or construction throws. No listeners are attached, so releasing the binding only needs the
 * fields cleared. unbind can be called only once.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaygoo.widget.RangeSeekBar;
import com.zhouyou.view.seekbar.SignSeekBar;

/**
 * Implements ButterKnife's Unbinder, so the binding can be released through a single unbind call.
 */
public class SearchProductListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind checks it to detect a repeated call.
   */
  private SearchProductListActivity target;

  /**
   * Lookups run in order through Utils.findRequiredViewAsType, which throws IllegalStateException
   * naming the quoted field if a view is missing or of the wrong class. A failure partway through
   * leaves the earlier fields assigned.
   */
  public SearchProductListActivity_ViewBinding(SearchProductListActivity target, View source) {
    this.target = target;

    // Many ids here are also bound by ProductDetailsModifyActivity_ViewBinding, but under other
    // field names. For example, 2131297156 is priceSeekBar here and rangeSeekBar there, and
    // 2131297197 is sizeSmallButton here and mediumSizeButton there. Changing the class of such a
    // view affects both bindings.
    target.toolbar = Utils.findRequiredViewAsType(source, 2131297309, "field 'toolbar'", Toolbar.class);
    target.priceSeekBar = Utils.findRequiredViewAsType(source, 2131297156, "field 'priceSeekBar'", RangeSeekBar.class);
    target.weightSeekBar = Utils.findRequiredViewAsType(source, 2131297154, "field 'weightSeekBar'", RangeSeekBar.class);
    target.backImage = Utils.findRequiredViewAsType(source, 2131296693, "field 'backImage'", ImageView.class);
    target.priceText = Utils.findRequiredViewAsType(source, 2131297269, "field 'priceText'", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, 2131297200, "field 'titleText'", TextView.class);
    // The refresh layout, the two recycler lists and scrollHintLayout are bound only by this
    // class. The layout must supply each of them with exactly these classes.
    target.refreshLayout = Utils.findRequiredViewAsType(source, 2131297251, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.toppingRecycler = Utils.findRequiredViewAsType(source, 2131297538, "field 'toppingRecycler'", RecyclerView.class);
    target.groupRecycler = Utils.findRequiredViewAsType(source, 2131296635, "field 'groupRecycler'", RecyclerView.class);
    target.scrollHintLayout = Utils.findRequiredViewAsType(source, 2131296856, "field 'scrollHintLayout'", LinearLayout.class);
    // The four size buttons take ids 2131297195 through 2131297198. Of these, only 2131297195 is
    // not also bound by ProductDetailsModifyActivity_ViewBinding.
    target.sizeSmallButton = Utils.findRequiredViewAsType(source, 2131297197, "field 'sizeSmallButton'", Button.class);
    target.sizeMediumButton = Utils.findRequiredViewAsType(source, 2131297196, "field 'sizeMediumButton'", Button.class);
    target.sizeLargeButton = Utils.findRequiredViewAsType(source, 2131297198, "field 'sizeLargeButton'", Button.class);
    target.sizeTallButton = Utils.findRequiredViewAsType(source, 2131297195, "field 'sizeTallButton'", Button.class);
    // The ids of corianderButton and peanutButton appear only in this binding.
    target.corianderButton = Utils.findRequiredViewAsType(source, 2131296501, "field 'corianderButton'", Button.class);
    target.peanutButton = Utils.findRequiredViewAsType(source, 2131297030, "field 'peanutButton'", Button.class);
    // The sugar and ice bars are SignSeekBar, while the price and weight bars above are
    // RangeSeekBar, so each view must be of the matching class.
    target.sugarSeekBar = Utils.findRequiredViewAsType(source, 2131297157, "field 'sugarSeekBar'", SignSeekBar.class);
    target.iceSeekBar = Utils.findRequiredViewAsType(source, 2131297155, "field 'iceSeekBar'", SignSeekBar.class);
    // These buttons are bound as fields only. This class attaches no click listeners, so any tap
    // handling has to be set on the fields elsewhere.
    target.addButton = Utils.findRequiredViewAsType(source, 2131297331, "field 'addButton'", Button.class);
    target.checkoutButton = Utils.findRequiredViewAsType(source, 2131297334, "field 'checkoutButton'", Button.class);
    target.removeButton = Utils.findRequiredViewAsType(source, 2131297323, "field 'removeButton'", Button.class);
    target.buyNowButton = Utils.findRequiredViewAsType(source, 2131297326, "field 'buyNowButton'", Button.class);
    target.confirmButton = Utils.findRequiredViewAsType(source, 2131297327, "field 'confirmButton'", Button.class);
    target.plusButton = Utils.findRequiredViewAsType(source, 2131297325, "field 'plusButton'", Button.class);
    target.minusButton = Utils.findRequiredViewAsType(source, 2131297329, "field 'minusButton'", Button.class);
    target.cancelButton = Utils.findRequiredViewAsType(source, 2131297324, "field 'cancelButton'", Button.class);
    target.portionButton = Utils.findRequiredViewAsType(source, 2131297333, "field 'portionButton'", Button.class);
    target.priceButton = Utils.findRequiredViewAsType(source, 2131297328, "field 'priceButton'", Button.class);
    target.spicyButton = Utils.findRequiredViewAsType(source, 2131297330, "field 'spicyButton'", Button.class);
    target.optionButton = Utils.findRequiredViewAsType(source, 2131296665, "field 'optionButton'", Button.class);
    // smallSizeButton, tallSizeButton and mediumSizeButton are distinct from the sizeSmallButton
    // group above, each with its own id, so the layout must supply both sets.
    target.smallSizeButton = Utils.findRequiredViewAsType(source, 2131296663, "field 'smallSizeButton'", Button.class);
    target.tallSizeButton = Utils.findRequiredViewAsType(source, 2131296664, "field 'tallSizeButton'", Button.class);
    target.sizeButton = Utils.findRequiredViewAsType(source, 2131296661, "field 'sizeButton'", Button.class);
    target.discountButton = Utils.findRequiredViewAsType(source, 2131296666, "field 'discountButton'", Button.class);
    target.shareButton = Utils.findRequiredViewAsType(source, 2131296667, "field 'shareButton'", Button.class);
    target.sugarButton = Utils.findRequiredViewAsType(source, 2131296662, "field 'sugarButton'", Button.class);
    target.categoryButton = Utils.findRequiredViewAsType(source, 2131296399, "field 'categoryButton'", Button.class);
    target.mediumSizeButton = Utils.findRequiredViewAsType(source, 2131296413, "field 'mediumSizeButton'", Button.class);
    target.qballLayout = Utils.findRequiredViewAsType(source, 2131297183, "field 'qballLayout'", LinearLayout.class);
    target.qballButton = Utils.findRequiredViewAsType(source, 2131297064, "field 'qballButton'", Button.class);
    target.honeyButton = Utils.findRequiredViewAsType(source, 2131297063, "field 'honeyButton'", Button.class);
    target.nameText = Utils.findRequiredViewAsType(source, 2131297375, "field 'nameText'", TextView.class);
    target.quantityText = Utils.findRequiredViewAsType(source, 2131296337, "field 'quantityText'", TextView.class);
    target.favoriteImage = Utils.findRequiredViewAsType(source, 2131296671, "field 'favoriteImage'", ImageView.class);
    target.productImage = Utils.findRequiredViewAsType(source, 2131296669, "field 'productImage'", ImageView.class);
    target.descriptionText = Utils.findRequiredViewAsType(source, 2131297398, "field 'descriptionText'", TextView.class);
    // emptyGroupLayout, groupListLayout and noGroupLayout are three distinct LinearLayouts. The
    // ids of the last two appear only in this binding.
    target.emptyGroupLayout = Utils.findRequiredViewAsType(source, 2131297185, "field 'emptyGroupLayout'", LinearLayout.class);
    target.groupListLayout = Utils.findRequiredViewAsType(source, 2131297177, "field 'groupListLayout'", LinearLayout.class);
    target.noGroupLayout = Utils.findRequiredViewAsType(source, 2131297176, "field 'noGroupLayout'", LinearLayout.class);
    target.sugarLevelLayout = Utils.findRequiredViewAsType(source, 2131297186, "field 'sugarLevelLayout'", LinearLayout.class);
    target.honeyLevelLayout = Utils.findRequiredViewAsType(source, 2131297178, "field 'honeyLevelLayout'", LinearLayout.class);
    target.iceLevelLayout = Utils.findRequiredViewAsType(source, 2131297179, "field 'iceLevelLayout'", LinearLayout.class);
    // This field takes the id that ProductDetailsModifyActivity_ViewBinding assigns to linearTwo,
    // not the one it assigns to its own toppingLayout.
    target.toppingLayout = Utils.findRequiredViewAsType(source, 2131296859, "field 'toppingLayout'", LinearLayout.class);
    target.remarkEdit = Utils.findRequiredViewAsType(source, 2131296557, "field 'remarkEdit'", EditText.class);
  }

  @Override
  public void unbind() {
    // Reads target into a local before clearing it, so the fields can still be nulled after the
    // binding is marked as released.
    SearchProductListActivity target = this.target;
    // A second unbind throws here instead of passing unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled in the same order, including the four bound
    // only by this class. Code that reads these fields after unbind gets null.
    target.toolbar = null;
    target.priceSeekBar = null;
    target.weightSeekBar = null;
    target.backImage = null;
    target.priceText = null;
    target.titleText = null;
    target.refreshLayout = null;
    target.toppingRecycler = null;
    target.groupRecycler = null;
    target.scrollHintLayout = null;
    target.sizeSmallButton = null;
    target.sizeMediumButton = null;
    target.sizeLargeButton = null;
    target.sizeTallButton = null;
    target.corianderButton = null;
    target.peanutButton = null;
    target.sugarSeekBar = null;
    target.iceSeekBar = null;
    target.addButton = null;
    target.checkoutButton = null;
    target.removeButton = null;
    target.buyNowButton = null;
    target.confirmButton = null;
    target.plusButton = null;
    target.minusButton = null;
    target.cancelButton = null;
    target.portionButton = null;
    target.priceButton = null;
    target.spicyButton = null;
    target.optionButton = null;
    target.smallSizeButton = null;
    target.tallSizeButton = null;
    target.sizeButton = null;
    target.discountButton = null;
    target.shareButton = null;
    target.sugarButton = null;
    target.categoryButton = null;
    target.mediumSizeButton = null;
    target.qballLayout = null;
    target.qballButton = null;
    target.honeyButton = null;
    target.nameText = null;
    target.quantityText = null;
    target.favoriteImage = null;
    target.productImage = null;
    target.descriptionText = null;
    target.emptyGroupLayout = null;
    target.groupListLayout = null;
    target.noGroupLayout = null;
    target.sugarLevelLayout = null;
    target.honeyLevelLayout = null;
    target.iceLevelLayout = null;
    target.toppingLayout = null;
    target.remarkEdit = null;
  }
}
