/*
 * Connects the views of a CakeItemModifyActivity layout to fields of that activity, and later
 * disconnects them. The constructor takes the activity and a root view. For each id it finds the
 * view under that root, checks the view's class and writes it straight into the activity field.
 * unbind drops the stored activity and sets every one of those fields back to null. Only the first
 * unbind on an instance succeeds, because a second call throws. The fields cleared in unbind
 * mirror the fields assigned in the constructor, so the two lists must change together.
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
import com.ixririo.shop.R;
import com.zhouyou.view.seekbar.SignSeekBar;

/**
 * Implements ButterKnife's Unbinder, so the caller holds this one object as the handle that later
 * releases every bound view.
 */
public class CakeItemModifyActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. It is non-null from construction until the first unbind call,
     * which sets it to null and uses that null to detect a repeated call.
     */
    private CakeItemModifyActivity target;

    /**
     * Runs every lookup eagerly and in the written order, searching only below source, so source
     * must contain the inflated layout. If a view is missing or has another class,
     * findRequiredViewAsType throws IllegalStateException and the constructor aborts. Fields
     * assigned before that point keep their views, and no binding object is returned whose unbind
     * could clear them.
     */
    public CakeItemModifyActivity_ViewBinding(CakeItemModifyActivity target, View source) {
        this.target = target;

        // Each field is written directly, so it must not be private in the activity, which sits in
        // the same package. The quoted text only labels the error; for example, a missing toolbar
        // id produces a message naming 'toolbar'. The class check rejects any view that is not
        // androidx.appcompat.widget.Toolbar or a subclass, such as the platform
        // android.widget.Toolbar.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // Two RangeSeekBars are bound here and two SignSeekBars
        // further down, under different ids. The layout must contain all four views.
        target.priceSeekBar = Utils.findRequiredViewAsType(source, R.id.rangeSeekBar2, "field 'priceSeekBar'", RangeSeekBar.class);
        // Field names need not match ids: priceSeekBar takes rangeSeekBar2 and weightSeekBar takes
        // rangeSeekBar1. Both are RangeSeekBar, so swapping the two ids in the layout swaps which
        // bar each field holds, and no error is raised.
        target.weightSeekBar = Utils.findRequiredViewAsType(source, R.id.rangeSeekBar1, "field 'weightSeekBar'", RangeSeekBar.class);
        target.closeImageView = Utils.findRequiredViewAsType(source, R.id.icon_right, "field 'closeImageView'", ImageView.class);
        target.priceText = Utils.findRequiredViewAsType(source, R.id.hint_text, "field 'priceText'", TextView.class);
        target.nameText = Utils.findRequiredViewAsType(source, R.id.status_text, "field 'nameText'", TextView.class);
        // The field name and the id differ here: the lookup uses swipeRefresh, while the quoted
        // label names the field refreshLayout. A rename on either side must be made on the other
        // too.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
        // Only the views are fetched. This binding sets no adapter or layout manager on either
        // RecyclerView.
        target.toppingRecyclerView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'toppingRecyclerView'", RecyclerView.class);
        target.attributeRecyclerView = Utils.findRequiredViewAsType(source, R.id.item_list, "field 'attributeRecyclerView'", RecyclerView.class);
        // Each LinearLayout is checked with a class cast. A layout that uses a different ViewGroup
        // for panelOne, row_c, sectionLower or sectionUpper therefore fails at bind time, not
        // later when the activity first touches the field.
        target.attributeLayout = Utils.findRequiredViewAsType(source, R.id.panelOne, "field 'attributeLayout'", LinearLayout.class);
        target.attributeContainer = Utils.findRequiredViewAsType(source, R.id.row_c, "field 'attributeContainer'", LinearLayout.class);
        target.toppingContainer = Utils.findRequiredViewAsType(source, R.id.sectionLower, "field 'toppingContainer'", LinearLayout.class);
        target.groupContainer = Utils.findRequiredViewAsType(source, R.id.sectionUpper, "field 'groupContainer'", LinearLayout.class);
        // tab_button2 goes to spicyNoneButton and tab_button1 to spicyMildButton. Only the id
        // decides which view a field receives, never the field name or the order of these lines.
        target.spicyNoneButton = Utils.findRequiredViewAsType(source, R.id.tab_button2, "field 'spicyNoneButton'", Button.class);
        target.spicyMildButton = Utils.findRequiredViewAsType(source, R.id.tab_button1, "field 'spicyMildButton'", Button.class);
        target.spicyHotButton = Utils.findRequiredViewAsType(source, R.id.tab_button3, "field 'spicyHotButton'", Button.class);
        // The capital A is part of the id. Ids are case sensitive, so the
        // layout must declare primaryAction exactly.
        target.spicyExtremeButton = Utils.findRequiredViewAsType(source, R.id.primaryAction, "field 'spicyExtremeButton'", Button.class);
        target.corianderButton = Utils.findRequiredViewAsType(source, R.id.tertiaryButton, "field 'corianderButton'", Button.class);
        target.peanutButton = Utils.findRequiredViewAsType(source, R.id.optionOne, "field 'peanutButton'", Button.class);
        // SignSeekBar is a different class from the RangeSeekBar fields above. Crossing a
        // signSeekBar id with a rangeSeekBar id in the layout is reported as a wrong type rather
        // than silently accepted.
        target.sugarSeekBar = Utils.findRequiredViewAsType(source, R.id.signSeekBar2, "field 'sugarSeekBar'", SignSeekBar.class);
        target.iceSeekBar = Utils.findRequiredViewAsType(source, R.id.signSeekBar1, "field 'iceSeekBar'", SignSeekBar.class);
        // The following lookups mix keypad_button, grid_button and action_button ids in no numeric
        // order. Each id appears exactly once in this constructor, so no two fields share a view.
        target.sizeSmallButton = Utils.findRequiredViewAsType(source, R.id.keypad_button5, "field 'sizeSmallButton'", Button.class);
        target.iceButtonTwo = Utils.findRequiredViewAsType(source, R.id.keypad_button7, "field 'iceButtonTwo'", Button.class);
        target.sizeLargeButton = Utils.findRequiredViewAsType(source, R.id.grid_button5, "field 'sizeLargeButton'", Button.class);
        target.sizeTallButton = Utils.findRequiredViewAsType(source, R.id.grid_button8, "field 'sizeTallButton'", Button.class);
        target.sizeMediumButton = Utils.findRequiredViewAsType(source, R.id.keypad_button1, "field 'sizeMediumButton'", Button.class);
        target.iceButtonThree = Utils.findRequiredViewAsType(source, R.id.grid_button7, "field 'iceButtonThree'", Button.class);
        target.iceButtonFour = Utils.findRequiredViewAsType(source, R.id.keypad_button3, "field 'iceButtonFour'", Button.class);
        target.iceButtonFive = Utils.findRequiredViewAsType(source, R.id.grid_button6, "field 'iceButtonFive'", Button.class);
        target.iceButtonSix = Utils.findRequiredViewAsType(source, R.id.keypad_button6, "field 'iceButtonSix'", Button.class);
        target.iceButtonSeven = Utils.findRequiredViewAsType(source, R.id.keypad_button2, "field 'iceButtonSeven'", Button.class);
        target.sugarButtonFour = Utils.findRequiredViewAsType(source, R.id.keypad_button4, "field 'sugarButtonFour'", Button.class);
        // The seven action_button ids are taken in the order 5, 3, 4, 1, 6, 7, 2. All are checked
        // only as Button.
        target.addButton = Utils.findRequiredViewAsType(source, R.id.action_button5, "field 'addButton'", Button.class);
        target.subtractButton = Utils.findRequiredViewAsType(source, R.id.action_button3, "field 'subtractButton'", Button.class);
        target.sizeButtonSix = Utils.findRequiredViewAsType(source, R.id.action_button4, "field 'sizeButtonSix'", Button.class);
        target.sizeButtonSeven = Utils.findRequiredViewAsType(source, R.id.action_button1, "field 'sizeButtonSeven'", Button.class);
        target.addCountButton = Utils.findRequiredViewAsType(source, R.id.action_button6, "field 'addCountButton'", Button.class);
        target.subtractCountButton = Utils.findRequiredViewAsType(source, R.id.action_button7, "field 'subtractCountButton'", Button.class);
        target.sizeButtonEight = Utils.findRequiredViewAsType(source, R.id.action_button2, "field 'sizeButtonEight'", Button.class);
        // back_button is assigned to cartAddButton and btnPay to cartMinusButton. If the layout
        // swapped these ids, the two buttons would swap silently, because both pass the Button
        // check.
        target.cartAddButton = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'cartAddButton'", Button.class);
        target.cartMinusButton = Utils.findRequiredViewAsType(source, R.id.btnPay, "field 'cartMinusButton'", Button.class);
        target.spicyLayout = Utils.findRequiredViewAsType(source, R.id.row_f, "field 'spicyLayout'", LinearLayout.class);
        target.sizeButtonNine = Utils.findRequiredViewAsType(source, R.id.option_button2, "field 'sizeButtonNine'", Button.class);
        target.sizeButtonTen = Utils.findRequiredViewAsType(source, R.id.option_button1, "field 'sizeButtonTen'", Button.class);
        target.productNameText = Utils.findRequiredViewAsType(source, R.id.label_one, "field 'productNameText'", TextView.class);
        target.quantityText = Utils.findRequiredViewAsType(source, R.id.main_title_view, "field 'quantityText'", TextView.class);
        target.productImageView = Utils.findRequiredViewAsType(source, R.id.icon_center, "field 'productImageView'", ImageView.class);
        target.decreaseImageView = Utils.findRequiredViewAsType(source, R.id.icon_left, "field 'decreaseImageView'", ImageView.class);
        target.groupHintText = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'groupHintText'", TextView.class);
        target.groupLayout = Utils.findRequiredViewAsType(source, R.id.row_g, "field 'groupLayout'", LinearLayout.class);
        target.toppingLayout = Utils.findRequiredViewAsType(source, R.id.row_h, "field 'toppingLayout'", LinearLayout.class);
        target.sizeLayout = Utils.findRequiredViewAsType(source, R.id.row_d, "field 'sizeLayout'", LinearLayout.class);
        target.iceLayout = Utils.findRequiredViewAsType(source, R.id.row_e, "field 'iceLayout'", LinearLayout.class);
        target.sugarLayout = Utils.findRequiredViewAsType(source, R.id.section_b, "field 'sugarLayout'", LinearLayout.class);
        // The last lookup. Once it returns, all fifty-five fields hold views of the expected
        // classes. No text watcher or input filter is attached to the EditText here.
        target.remarkEditText = Utils.findRequiredViewAsType(source, R.id.search_input, "field 'remarkEditText'", EditText.class);
    }

    /**
     * Sets every bound field to null, so any activity code that reads one of them after this call
     * gets null rather than a view.
     */
    @Override
    public void unbind() {
        // Copied into a local because the instance field is cleared before the per-field nulling
        // below.
        CakeItemModifyActivity target = this.target;
        // Guards against a second call: after the first unbind this.target is null, so calling
        // again throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the guard above trips on any later call while this method
        // goes on using the local copy.
        this.target = null;

        // Each line mirrors one assignment in the constructor, fifty-five in all. A field bound
        // there but not listed here would keep its view reachable from the activity after unbind.
        target.toolbar = null;
        target.priceSeekBar = null;
        target.weightSeekBar = null;
        target.closeImageView = null;
        target.priceText = null;
        target.nameText = null;
        target.refreshLayout = null;
        target.toppingRecyclerView = null;
        target.attributeRecyclerView = null;
        target.attributeLayout = null;
        target.attributeContainer = null;
        target.toppingContainer = null;
        target.groupContainer = null;
        target.spicyNoneButton = null;
        target.spicyMildButton = null;
        target.spicyHotButton = null;
        target.spicyExtremeButton = null;
        target.corianderButton = null;
        target.peanutButton = null;
        target.sugarSeekBar = null;
        target.iceSeekBar = null;
        target.sizeSmallButton = null;
        target.iceButtonTwo = null;
        target.sizeLargeButton = null;
        target.sizeTallButton = null;
        target.sizeMediumButton = null;
        target.iceButtonThree = null;
        target.iceButtonFour = null;
        target.iceButtonFive = null;
        target.iceButtonSix = null;
        target.iceButtonSeven = null;
        target.sugarButtonFour = null;
        target.addButton = null;
        target.subtractButton = null;
        target.sizeButtonSix = null;
        target.sizeButtonSeven = null;
        target.addCountButton = null;
        target.subtractCountButton = null;
        target.sizeButtonEight = null;
        target.cartAddButton = null;
        target.cartMinusButton = null;
        target.spicyLayout = null;
        target.sizeButtonNine = null;
        target.sizeButtonTen = null;
        target.productNameText = null;
        target.quantityText = null;
        target.productImageView = null;
        target.decreaseImageView = null;
        target.groupHintText = null;
        target.groupLayout = null;
        target.toppingLayout = null;
        target.sizeLayout = null;
        target.iceLayout = null;
        target.sugarLayout = null;
        target.remarkEditText = null;
    }
}
