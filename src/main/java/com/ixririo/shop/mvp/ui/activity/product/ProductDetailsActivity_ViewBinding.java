/*
 * Binds the views of a ProductDetailsActivity layout to fields of that activity and releases them
 * again. The constructor checks and assigns fifty views under source in a fixed order. An absent
 * id or a wrong class throws IllegalStateException and skips the remaining lookups. unbind nulls
 * the stored activity, which makes a second call throw, and then nulls each field the constructor
 * set. Forty-seven of these ids are also used by CakeItemModifyActivity's binding under other
 * field names, so an id renamed in resources must be changed in both.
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
import com.ixririo.shop.R;
import com.zhouyou.view.seekbar.SignSeekBar;

public class ProductDetailsActivity_ViewBinding implements Unbinder {
    private ProductDetailsActivity target;

    /**
     * Fields are assigned one at a time. If, say, info_text is missing, the exception names
     * 'qballView', and the views bound before it stay on the activity with no binding object
     * returned to clear them.
     */
    public ProductDetailsActivity_ViewBinding(ProductDetailsActivity target, View source) {
        this.target = target;

        // Types are checked on every lookup: the toolbar must be androidx.appcompat.widget.Toolbar
        // or a subclass, and the two range bars must be RangeSeekBar.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // rangeSeekBar2 goes to priceRangeBar and rangeSeekBar1 to rangeSeekTwo.
        // CakeItemModifyActivity's binding uses the same pairing for priceSeekBar and
        // weightSeekBar.
        target.priceRangeBar = Utils.findRequiredViewAsType(source, R.id.rangeSeekBar2, "field 'priceRangeBar'", RangeSeekBar.class);
        target.rangeSeekTwo = Utils.findRequiredViewAsType(source, R.id.rangeSeekBar1, "field 'rangeSeekTwo'", RangeSeekBar.class);
        target.backImage = Utils.findRequiredViewAsType(source, R.id.icon_right, "field 'backImage'", ImageView.class);
        target.priceText = Utils.findRequiredViewAsType(source, R.id.hint_text, "field 'priceText'", TextView.class);
        target.nameText = Utils.findRequiredViewAsType(source, R.id.status_text, "field 'nameText'", TextView.class);
        // The field toppingRecyclerView is looked up under grid_list. Renaming one side requires
        // renaming the other.
        target.toppingRecyclerView = Utils.findRequiredViewAsType(source, R.id.grid_list, "field 'toppingRecyclerView'", RecyclerView.class);
        // tab_button2, tab_button1 and tab_button3 fill mediumButton, largeButton and tallButton.
        // In CakeItemModifyActivity's binding the same ids fill the spicy buttons, so one id backs
        // different fields in each activity.
        target.mediumButton = Utils.findRequiredViewAsType(source, R.id.tab_button2, "field 'mediumButton'", Button.class);
        target.largeButton = Utils.findRequiredViewAsType(source, R.id.tab_button1, "field 'largeButton'", Button.class);
        target.tallButton = Utils.findRequiredViewAsType(source, R.id.tab_button3, "field 'tallButton'", Button.class);
        // The higher-numbered id comes first here too. SignSeekBar is not RangeSeekBar, so
        // crossing these ids with the range bar ids fails the type check.
        target.signSeekOne = Utils.findRequiredViewAsType(source, R.id.signSeekBar2, "field 'signSeekOne'", SignSeekBar.class);
        target.signSeekTwo = Utils.findRequiredViewAsType(source, R.id.signSeekBar1, "field 'signSeekTwo'", SignSeekBar.class);
        // Eleven buttons follow, drawn from keypad_button and grid_button ids in no numeric order.
        // Each id is used once, so no two fields share a view.
        target.pearlButton = Utils.findRequiredViewAsType(source, R.id.keypad_button5, "field 'pearlButton'", Button.class);
        target.whitePearlButton = Utils.findRequiredViewAsType(source, R.id.keypad_button7, "field 'whitePearlButton'", Button.class);
        target.aiYuJellyButton = Utils.findRequiredViewAsType(source, R.id.grid_button5, "field 'aiYuJellyButton'", Button.class);
        target.grassJellyButton = Utils.findRequiredViewAsType(source, R.id.grid_button8, "field 'grassJellyButton'", Button.class);
        target.greenAppleJellyButton = Utils.findRequiredViewAsType(source, R.id.keypad_button1, "field 'greenAppleJellyButton'", Button.class);
        target.coconutJellyButton = Utils.findRequiredViewAsType(source, R.id.grid_button7, "field 'coconutJellyButton'", Button.class);
        target.mangoPuddingButton = Utils.findRequiredViewAsType(source, R.id.keypad_button3, "field 'mangoPuddingButton'", Button.class);
        target.aloeVeraButton = Utils.findRequiredViewAsType(source, R.id.grid_button6, "field 'aloeVeraButton'", Button.class);
        target.redBeanButton = Utils.findRequiredViewAsType(source, R.id.keypad_button6, "field 'redBeanButton'", Button.class);
        target.iceCreamButton = Utils.findRequiredViewAsType(source, R.id.keypad_button2, "field 'iceCreamButton'", Button.class);
        target.oreoButton = Utils.findRequiredViewAsType(source, R.id.keypad_button4, "field 'oreoButton'", Button.class);
        // The seven action_button ids fill these fields in the order 5, 3, 4, 1, 6, 7, 2, the same
        // order as in CakeItemModifyActivity's binding.
        target.iceNormalButton = Utils.findRequiredViewAsType(source, R.id.action_button5, "field 'iceNormalButton'", Button.class);
        target.iceLessButton = Utils.findRequiredViewAsType(source, R.id.action_button3, "field 'iceLessButton'", Button.class);
        target.iceMoreButton = Utils.findRequiredViewAsType(source, R.id.action_button4, "field 'iceMoreButton'", Button.class);
        target.iceFilterButton = Utils.findRequiredViewAsType(source, R.id.action_button1, "field 'iceFilterButton'", Button.class);
        target.iceRoomTempButton = Utils.findRequiredViewAsType(source, R.id.action_button6, "field 'iceRoomTempButton'", Button.class);
        target.iceWarmButton = Utils.findRequiredViewAsType(source, R.id.action_button7, "field 'iceWarmButton'", Button.class);
        target.iceFilterPriceButton = Utils.findRequiredViewAsType(source, R.id.action_button2, "field 'iceFilterPriceButton'", Button.class);
        // back_button becomes addToCartButton and btnPay becomes confirmButton. Only the id links
        // a field to its view, so swapping these ids in the layout would swap the two buttons
        // without any error.
        target.addToCartButton = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'addToCartButton'", Button.class);
        target.confirmButton = Utils.findRequiredViewAsType(source, R.id.btnPay, "field 'confirmButton'", Button.class);
        target.bottomPanel = Utils.findRequiredViewAsType(source, R.id.row_f, "field 'bottomPanel'", LinearLayout.class);
        target.noIceButton = Utils.findRequiredViewAsType(source, R.id.option_button2, "field 'noIceButton'", Button.class);
        target.noBeanButton = Utils.findRequiredViewAsType(source, R.id.option_button1, "field 'noBeanButton'", Button.class);
        target.nameText2 = Utils.findRequiredViewAsType(source, R.id.label_one, "field 'nameText2'", TextView.class);
        target.quantityText = Utils.findRequiredViewAsType(source, R.id.main_title_view, "field 'quantityText'", TextView.class);
        // qballView is required by this binding only. CakeItemModifyActivity's binding does not look
        // it up.
        target.qballView = Utils.findRequiredViewAsType(source, R.id.info_text, "field 'qballView'", TextView.class);
        // icon_center is bound as shareImage and icon_left as arrowImage, while icon_right was
        // already taken above as backImage. All three must be ImageView or a subclass.
        target.shareImage = Utils.findRequiredViewAsType(source, R.id.icon_center, "field 'shareImage'", ImageView.class);
        target.arrowImage = Utils.findRequiredViewAsType(source, R.id.icon_left, "field 'arrowImage'", ImageView.class);
        target.descriptionText = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'descriptionText'", TextView.class);
        // row_g, row_h, row_d and row_e are each cast-checked as LinearLayout. A layout that
        // changes one of them to another ViewGroup fails here rather than at first use.
        target.sizeContainer = Utils.findRequiredViewAsType(source, R.id.row_g, "field 'sizeContainer'", LinearLayout.class);
        target.sugarLayout = Utils.findRequiredViewAsType(source, R.id.row_h, "field 'sugarLayout'", LinearLayout.class);
        target.honeyLayout = Utils.findRequiredViewAsType(source, R.id.row_d, "field 'honeyLayout'", LinearLayout.class);
        target.icePanel = Utils.findRequiredViewAsType(source, R.id.row_e, "field 'icePanel'", LinearLayout.class);
        // noteEditText comes before qtyLayout here, the reverse of CakeItemModifyActivity's
        // binding. Order only affects which missing view is reported first.
        target.noteEditText = Utils.findRequiredViewAsType(source, R.id.search_input, "field 'noteEditText'", EditText.class);
        target.qtyLayout = Utils.findRequiredViewAsType(source, R.id.section_b, "field 'qtyLayout'", LinearLayout.class);
        // bottom_bar is a separate id from section_b, and both must exist.
        target.toppingPanel = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'toppingPanel'", LinearLayout.class);
        // row_c is checked as LinearLayout and item_list as RecyclerView, the same types
        // CakeItemModifyActivity's binding expects for those ids.
        target.extraLayout = Utils.findRequiredViewAsType(source, R.id.row_c, "field 'extraLayout'", LinearLayout.class);
        // The last lookup. Once it returns, all fifty fields hold views. No adapter is set on
        // either RecyclerView by this binding.
        target.attributeRecyclerView = Utils.findRequiredViewAsType(source, R.id.item_list, "field 'attributeRecyclerView'", RecyclerView.class);
    }

    /**
     * Clears the activity's view fields, so the activity no longer holds references to the bound
     * views and any later read of them gets null.
     */
    @Override
    public void unbind() {
        // Copied into a local so the instance field can be nulled before the per-field clearing.
        ProductDetailsActivity target = this.target;
        // Throws on a second call, because the first one already set this.target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // One null for each constructor assignment, fifty in total. A field added to the
        // constructor without a matching line here would keep its view after unbind.
        target.toolbar = null;
        target.priceRangeBar = null;
        target.rangeSeekTwo = null;
        target.backImage = null;
        target.priceText = null;
        target.nameText = null;
        target.toppingRecyclerView = null;
        target.mediumButton = null;
        target.largeButton = null;
        target.tallButton = null;
        target.signSeekOne = null;
        target.signSeekTwo = null;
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
        target.iceNormalButton = null;
        target.iceLessButton = null;
        target.iceMoreButton = null;
        target.iceFilterButton = null;
        target.iceRoomTempButton = null;
        target.iceWarmButton = null;
        target.iceFilterPriceButton = null;
        target.addToCartButton = null;
        target.confirmButton = null;
        target.bottomPanel = null;
        target.noIceButton = null;
        target.noBeanButton = null;
        target.nameText2 = null;
        target.quantityText = null;
        target.qballView = null;
        target.shareImage = null;
        target.arrowImage = null;
        target.descriptionText = null;
        target.sizeContainer = null;
        target.sugarLayout = null;
        target.honeyLayout = null;
        target.icePanel = null;
        target.noteEditText = null;
        target.qtyLayout = null;
        target.toppingPanel = null;
        target.extraLayout = null;
        target.attributeRecyclerView = null;
    }
}
