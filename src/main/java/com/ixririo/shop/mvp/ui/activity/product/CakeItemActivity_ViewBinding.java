/*
 * Binds the fifty-five view fields of CakeItemActivity against a root view and clears them in
 * unbind; the fields run from the toolbar and seek bars to buttons, layouts and a remark field.
 * The constructor stores the activity, then resolves each field by id in the written order through
 * findRequiredViewAsType, which returns the view already cast to the class given. unbind drops the
 * stored activity first and then nulls the same fifty-five fields, so it works once and throws on
 * a second call.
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

public class CakeItemActivity_ViewBinding implements Unbinder {
  private CakeItemActivity target;

  public CakeItemActivity_ViewBinding(CakeItemActivity target, View source) {
    this.target = target;

    // toolbar is the androidx Toolbar, not android.widget.Toolbar, so the activity field must
    // accept that class. If any lookup from here on fails, the constructor throws with the quoted
    // field name in the message and no Unbinder reaches the caller. Fields assigned before the
    // failing one stay set.
    target.toolbar = Utils.findRequiredViewAsType(source, 2131297309, "field 'toolbar'", Toolbar.class);
    // priceRangeBar and weightRangeBar are RangeSeekBar views, while sugarSeekBar and
    // honeySeekBar below are SignSeekBar views. Each pair needs its own ids, and changing a
    // view's class in the layout makes its lookup throw.
    target.priceRangeBar = Utils.findRequiredViewAsType(source, 2131297156, "field 'priceRangeBar'", RangeSeekBar.class);
    target.weightRangeBar = Utils.findRequiredViewAsType(source, 2131297154, "field 'weightRangeBar'", RangeSeekBar.class);
    target.backImage = Utils.findRequiredViewAsType(source, 2131296693, "field 'backImage'", ImageView.class);
    target.priceText = Utils.findRequiredViewAsType(source, 2131297269, "field 'priceText'", TextView.class);
    target.tagText = Utils.findRequiredViewAsType(source, 2131297200, "field 'tagText'", TextView.class);
    // refreshLayout must be a SwipeRefreshLayout. The two RecyclerViews after it are only looked
    // up, with no adapter or layout manager set here.
    target.refreshLayout = Utils.findRequiredViewAsType(source, 2131297251, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.toppingRecycler = Utils.findRequiredViewAsType(source, 2131297538, "field 'toppingRecycler'", RecyclerView.class);
    target.attributeRecycler = Utils.findRequiredViewAsType(source, 2131296635, "field 'attributeRecycler'", RecyclerView.class);
    target.toppingContainer = Utils.findRequiredViewAsType(source, 2131296856, "field 'toppingContainer'", LinearLayout.class);
    // The size buttons, like every Button bound here, are only looked up and assigned; this class
    // attaches no click listener to any of them.
    target.regularSizeButton = Utils.findRequiredViewAsType(source, 2131297197, "field 'regularSizeButton'", Button.class);
    target.largeSizeButton = Utils.findRequiredViewAsType(source, 2131297196, "field 'largeSizeButton'", Button.class);
    target.tallSizeButton = Utils.findRequiredViewAsType(source, 2131297198, "field 'tallSizeButton'", Button.class);
    target.smallSizeButtonA = Utils.findRequiredViewAsType(source, 2131297195, "field 'smallSizeButtonA'", Button.class);
    target.corianderButton = Utils.findRequiredViewAsType(source, 2131296501, "field 'corianderButton'", Button.class);
    target.peanutButton = Utils.findRequiredViewAsType(source, 2131297030, "field 'peanutButton'", Button.class);
    target.sugarSeekBar = Utils.findRequiredViewAsType(source, 2131297157, "field 'sugarSeekBar'", SignSeekBar.class);
    target.honeySeekBar = Utils.findRequiredViewAsType(source, 2131297155, "field 'honeySeekBar'", SignSeekBar.class);
    // groupLayout, toppingContainer and the other LinearLayouts are only assigned; nothing in this
    // class shows or hides them.
    target.groupLayout = Utils.findRequiredViewAsType(source, 2131296853, "field 'groupLayout'", LinearLayout.class);
    target.confirmButton = Utils.findRequiredViewAsType(source, 2131297331, "field 'confirmButton'", Button.class);
    target.buyNowButton = Utils.findRequiredViewAsType(source, 2131297334, "field 'buyNowButton'", Button.class);
    // This run of Buttons has closely grouped ids, but each is resolved independently. Reordering
    // these lines changes only which missing view is reported first.
    target.addButton = Utils.findRequiredViewAsType(source, 2131297323, "field 'addButton'", Button.class);
    target.toppingButton = Utils.findRequiredViewAsType(source, 2131297326, "field 'toppingButton'", Button.class);
    target.discountButton = Utils.findRequiredViewAsType(source, 2131297327, "field 'discountButton'", Button.class);
    target.cartCountButton = Utils.findRequiredViewAsType(source, 2131297325, "field 'cartCountButton'", Button.class);
    target.shareButton = Utils.findRequiredViewAsType(source, 2131297329, "field 'shareButton'", Button.class);
    target.shopButton = Utils.findRequiredViewAsType(source, 2131297324, "field 'shopButton'", Button.class);
    target.zoomButton = Utils.findRequiredViewAsType(source, 2131297333, "field 'zoomButton'", Button.class);
    target.refreshButton = Utils.findRequiredViewAsType(source, 2131297328, "field 'refreshButton'", Button.class);
    target.rangeButton = Utils.findRequiredViewAsType(source, 2131297330, "field 'rangeButton'", Button.class);
    target.detailButton = Utils.findRequiredViewAsType(source, 2131296665, "field 'detailButton'", Button.class);
    target.favoriteButton = Utils.findRequiredViewAsType(source, 2131296663, "field 'favoriteButton'", Button.class);
    target.cartButton = Utils.findRequiredViewAsType(source, 2131296664, "field 'cartButton'", Button.class);
    target.backButton = Utils.findRequiredViewAsType(source, 2131296661, "field 'backButton'", Button.class);
    target.cartIconButton = Utils.findRequiredViewAsType(source, 2131296666, "field 'cartIconButton'", Button.class);
    target.orderButton = Utils.findRequiredViewAsType(source, 2131296667, "field 'orderButton'", Button.class);
    target.minusButton = Utils.findRequiredViewAsType(source, 2131296662, "field 'minusButton'", Button.class);
    target.addToCartButton = Utils.findRequiredViewAsType(source, 2131296399, "field 'addToCartButton'", Button.class);
    // buyNowButtonAlt reuses the id that TopupActivity_ViewBinding gives btn_pay and
    // WalletActivity_ViewBinding gives payButton, so this layout must carry a Button with that id
    // as well.
    target.buyNowButtonAlt = Utils.findRequiredViewAsType(source, 2131296413, "field 'buyNowButtonAlt'", Button.class);
    target.priceContainer = Utils.findRequiredViewAsType(source, 2131297183, "field 'priceContainer'", LinearLayout.class);
    // iceButton and coldButton are Buttons, separate from iceLayout further down; each lookup
    // checks only its own id and class.
    target.iceButton = Utils.findRequiredViewAsType(source, 2131297064, "field 'iceButton'", Button.class);
    target.coldButton = Utils.findRequiredViewAsType(source, 2131297063, "field 'coldButton'", Button.class);
    target.nameText = Utils.findRequiredViewAsType(source, 2131297375, "field 'nameText'", TextView.class);
    // This lookup succeeds only if the view at that id is a TextView or a subclass of it, such as
    // a Button.
    target.quantityText = Utils.findRequiredViewAsType(source, 2131296337, "field 'quantityText'", TextView.class);
    // The minus and add controls are ImageViews, not Buttons, while quantityText between
    // them is a TextView.
    target.minusImage = Utils.findRequiredViewAsType(source, 2131296671, "field 'minusImage'", ImageView.class);
    target.plusImage = Utils.findRequiredViewAsType(source, 2131296669, "field 'plusImage'", ImageView.class);
    target.descriptionText = Utils.findRequiredViewAsType(source, 2131297398, "field 'descriptionText'", TextView.class);
    // emptyGroupLayout, attributeContainer, attributeEmptyLayout and the sugar, honey and ice
    // layouts are six LinearLayouts found one by one. If any of them is missing from the layout,
    // binding stops at that line.
    target.emptyGroupLayout = Utils.findRequiredViewAsType(source, 2131297185, "field 'emptyGroupLayout'", LinearLayout.class);
    target.attributeContainer = Utils.findRequiredViewAsType(source, 2131297177, "field 'attributeContainer'", LinearLayout.class);
    target.attributeEmptyLayout = Utils.findRequiredViewAsType(source, 2131297176, "field 'attributeEmptyLayout'", LinearLayout.class);
    target.sugarLayout = Utils.findRequiredViewAsType(source, 2131297186, "field 'sugarLayout'", LinearLayout.class);
    target.honeyLayout = Utils.findRequiredViewAsType(source, 2131297178, "field 'honeyLayout'", LinearLayout.class);
    target.iceLayout = Utils.findRequiredViewAsType(source, 2131297179, "field 'iceLayout'", LinearLayout.class);
    // remarkLayout and remarkEdit are the last lookups, so they are the fields left unset if any
    // earlier lookup throws.
    target.remarkLayout = Utils.findRequiredViewAsType(source, 2131296859, "field 'remarkLayout'", LinearLayout.class);
    // remarkEdit is the only EditText bound here.
    target.remarkEdit = Utils.findRequiredViewAsType(source, 2131296557, "field 'remarkEdit'", EditText.class);
  }

  @Override
  public void unbind() {
    CakeItemActivity target = this.target;
    // Checking and then clearing this.target makes the binding single use: after the first unbind,
    // this line throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each of the fifty-five fields set in the constructor is nulled here, in the same order, so
    // the activity keeps no reference to the views once unbound. Any lookup added above needs a
    // matching line here.
    target.toolbar = null;
    target.priceRangeBar = null;
    target.weightRangeBar = null;
    target.backImage = null;
    target.priceText = null;
    target.tagText = null;
    target.refreshLayout = null;
    target.toppingRecycler = null;
    target.attributeRecycler = null;
    target.toppingContainer = null;
    target.regularSizeButton = null;
    target.largeSizeButton = null;
    target.tallSizeButton = null;
    target.smallSizeButtonA = null;
    target.corianderButton = null;
    target.peanutButton = null;
    target.sugarSeekBar = null;
    target.honeySeekBar = null;
    target.groupLayout = null;
    target.confirmButton = null;
    target.buyNowButton = null;
    target.addButton = null;
    target.toppingButton = null;
    target.discountButton = null;
    target.cartCountButton = null;
    target.shareButton = null;
    target.shopButton = null;
    target.zoomButton = null;
    target.refreshButton = null;
    target.rangeButton = null;
    target.detailButton = null;
    target.favoriteButton = null;
    target.cartButton = null;
    target.backButton = null;
    target.cartIconButton = null;
    target.orderButton = null;
    target.minusButton = null;
    target.addToCartButton = null;
    target.buyNowButtonAlt = null;
    target.priceContainer = null;
    target.iceButton = null;
    target.coldButton = null;
    target.nameText = null;
    target.quantityText = null;
    target.minusImage = null;
    target.plusImage = null;
    target.descriptionText = null;
    target.emptyGroupLayout = null;
    target.attributeContainer = null;
    target.attributeEmptyLayout = null;
    target.sugarLayout = null;
    target.honeyLayout = null;
    target.iceLayout = null;
    target.remarkLayout = null;
    target.remarkEdit = null;
  }
}
