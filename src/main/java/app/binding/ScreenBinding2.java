/*
 * Gives callers direct references to the views of the screen layout, so they need no findViewById
 * calls of their own. Both inflate overloads build R.layout.screen into a view tree and hand its
 * root to bind. bind looks up each required child by id in a fixed order. If one is absent it
 * stops and throws NullPointerException naming that id; otherwise it passes every found view to
 * the private constructor. The resulting object keeps the root LinearLayout plus one public final
 * field per child, and those fields point into that one view tree, so they are only meaningful
 * while that tree is in use.
 */
package app.binding;

import com.ixririo.shop.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jaygoo.widget.RangeSeekBar;
import com.zhouyou.view.seekbar.SignSeekBar;

import androidx.viewbinding.ViewBindings;

/**
 * The constructor is private and its one call in this class sits in bind after every null check,
 * so an instance made here never holds a null view. Field names do not follow the ids they are
 * bound to; the comment on each field gives the id that bind uses for it.
 */
public final class ScreenBinding2 {
    /**
     * Root of the inflated tree, reachable only through getRoot; it is the view bind received,
     * cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Bound to main_title_view, the first id bind checks. A root with no matching children, or one
     * that is not a ViewGroup at all, is therefore reported under this id.
     */
    @NonNull
    public final TextView quantityText;

    /**
     * Bound to back_button.
     */
    @NonNull
    public final Button cartAddButton;

    /**
     * Bound to btnPay.
     */
    @NonNull
    public final Button cartMinusButton;

    /**
     * Bound to tertiaryButton.
     */
    @NonNull
    public final Button corianderButton;

    /**
     * Bound to search_input. The typed text lives in the view, not in this binding, so read it
     * with getText() each time it is needed.
     */
    @NonNull
    public final EditText remarkEditText;

    /**
     * Bound to item_list. The binding sets no adapter or layout manager, and a RecyclerView shows
     * nothing until a caller supplies both.
     */
    @NonNull
    public final RecyclerView attributeRecyclerView;

    /**
     * Bound to action_button1. The seven fields from here through subtractCountButton map to
     * action_button1 to action_button7 in declaration order.
     */
    @NonNull
    public final Button sizeButtonSeven;

    /**
     * Bound to action_button2.
     */
    @NonNull
    public final Button sizeButtonEight;

    /**
     * Bound to action_button3.
     */
    @NonNull
    public final Button subtractButton;

    /**
     * Bound to action_button4.
     */
    @NonNull
    public final Button sizeButtonSix;

    /**
     * Bound to action_button5.
     */
    @NonNull
    public final Button addButton;

    /**
     * Bound to action_button6.
     */
    @NonNull
    public final Button addCountButton;

    /**
     * Bound to action_button7.
     */
    @NonNull
    public final Button subtractCountButton;

    /**
     * Bound to icon_left; this field and the next two follow icon_left, icon_center and icon_right
     * in that order.
     */
    @NonNull
    public final ImageView decreaseImageView;

    /**
     * Bound to icon_center.
     */
    @NonNull
    public final ImageView productImageView;

    /**
     * Bound to icon_right.
     */
    @NonNull
    public final ImageView closeImageView;

    /**
     * Bound to panel_top, which must be a RelativeLayout in the layout or the cast in bind fails.
     */
    @NonNull
    public final RelativeLayout firstRow;

    /**
     * Bound to panel_bottom, also required to be a RelativeLayout.
     */
    @NonNull
    public final RelativeLayout secondRow;

    /**
     * Bound to section_a.
     */
    @NonNull
    public final LinearLayout firstPanel;

    /**
     * Bound to sectionUpper.
     */
    @NonNull
    public final LinearLayout groupContainer;

    /**
     * Bound to sectionLower.
     */
    @NonNull
    public final LinearLayout toppingContainer;

    /**
     * Bound to section_b.
     */
    @NonNull
    public final LinearLayout sugarLayout;

    /**
     * Bound to optionOne.
     */
    @NonNull
    public final Button peanutButton;

    /**
     * Bound to option_button1.
     */
    @NonNull
    public final Button sizeButtonTen;

    /**
     * Bound to option_button2.
     */
    @NonNull
    public final Button sizeButtonNine;

    /**
     * Bound to captionText.
     */
    @NonNull
    public final TextView infoText;

    /**
     * Bound to rangeSeekBar1. It is a com.jaygoo RangeSeekBar, so the layout element must be that
     * class or a subclass of it.
     */
    @NonNull
    public final RangeSeekBar weightSeekBar;

    /**
     * Bound to signSeekBar1, a com.zhouyou SignSeekBar.
     */
    @NonNull
    public final SignSeekBar iceSeekBar;

    /**
     * Bound to rangeSeekBar2. It has the same type as weightSeekBar, so exchanging the two ids in
     * bind would still compile.
     */
    @NonNull
    public final RangeSeekBar priceSeekBar;

    /**
     * Bound to signSeekBar2. It has the same type as iceSeekBar, and the same caution about
     * exchanging ids applies.
     */
    @NonNull
    public final SignSeekBar sugarSeekBar;

    /**
     * Bound to panelOne.
     */
    @NonNull
    public final LinearLayout attributeLayout;

    /**
     * Bound to row_c. The eight fields from here through panelI follow row_c to row_j in
     * declaration order.
     */
    @NonNull
    public final LinearLayout attributeContainer;

    /**
     * Bound to row_d.
     */
    @NonNull
    public final LinearLayout sizeLayout;

    /**
     * Bound to row_e.
     */
    @NonNull
    public final LinearLayout iceLayout;

    /**
     * Bound to row_f.
     */
    @NonNull
    public final LinearLayout spicyLayout;

    /**
     * Bound to row_g.
     */
    @NonNull
    public final LinearLayout groupLayout;

    /**
     * Bound to row_h.
     */
    @NonNull
    public final LinearLayout toppingLayout;

    /**
     * Bound to row_i.
     */
    @NonNull
    public final LinearLayout panelH;

    /**
     * Bound to row_j.
     */
    @NonNull
    public final LinearLayout panelI;

    /**
     * Bound to panelTen.
     */
    @NonNull
    public final LinearLayout panelJ;

    /**
     * Bound to primaryAction.
     */
    @NonNull
    public final Button spicyExtremeButton;

    /**
     * Bound to tab_button1; this field and the next two follow tab_button1 to tab_button3.
     */
    @NonNull
    public final Button spicyMildButton;

    /**
     * Bound to tab_button2.
     */
    @NonNull
    public final Button spicyNoneButton;

    /**
     * Bound to tab_button3.
     */
    @NonNull
    public final Button spicyHotButton;

    /**
     * Bound to labelOne, a different id from label_one, which productNameText uses.
     */
    @NonNull
    public final TextView optionTextA;

    /**
     * Bound to status_text.
     */
    @NonNull
    public final TextView nameText;

    /**
     * Bound to swipeRefresh. The binding attaches no refresh listener, and the spinner stays
     * visible until setRefreshing(false) is called on it.
     */
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    /**
     * Bound to badgeIcon.
     */
    @NonNull
    public final ImageView logoImage;

    /**
     * Bound to hint_text.
     */
    @NonNull
    public final TextView priceText;

    /**
     * Bound to toolbar. This is the androidx.appcompat Toolbar, so a layout that declares the
     * platform android.widget.Toolbar fails the cast in bind.
     */
    @NonNull
    public final Toolbar toolbar;

    /**
     * Bound to toolbar_title_layout, required to be a RelativeLayout.
     */
    @NonNull
    public final RelativeLayout toolbarLayout;

    /**
     * Bound to grid_button1; the four menu buttons follow grid_button1 to grid_button4.
     */
    @NonNull
    public final Button menuButtonA;

    /**
     * Bound to grid_button2.
     */
    @NonNull
    public final Button menuButtonB;

    /**
     * Bound to grid_button3.
     */
    @NonNull
    public final Button menuButtonC;

    /**
     * Bound to grid_button4.
     */
    @NonNull
    public final Button menuButtonD;

    /**
     * Bound to grid_row.
     */
    @NonNull
    public final LinearLayout menuRow;

    /**
     * Bound to grid_button5; this field and the next three take grid_button5 to grid_button8.
     */
    @NonNull
    public final Button sizeLargeButton;

    /**
     * Bound to grid_button6.
     */
    @NonNull
    public final Button iceButtonFive;

    /**
     * Bound to grid_button7.
     */
    @NonNull
    public final Button iceButtonThree;

    /**
     * Bound to grid_button8.
     */
    @NonNull
    public final Button sizeTallButton;

    /**
     * Bound to keypad_button1; the seven fields from here through iceButtonTwo follow
     * keypad_button1 to keypad_button7.
     */
    @NonNull
    public final Button sizeMediumButton;

    /**
     * Bound to keypad_button2.
     */
    @NonNull
    public final Button iceButtonSeven;

    /**
     * Bound to keypad_button3.
     */
    @NonNull
    public final Button iceButtonFour;

    /**
     * Bound to keypad_button4.
     */
    @NonNull
    public final Button sugarButtonFour;

    /**
     * Bound to keypad_button5.
     */
    @NonNull
    public final Button sizeSmallButton;

    /**
     * Bound to keypad_button6.
     */
    @NonNull
    public final Button iceButtonSix;

    /**
     * Bound to keypad_button7.
     */
    @NonNull
    public final Button iceButtonTwo;

    /**
     * Bound to label_one, distinct from labelOne above.
     */
    @NonNull
    public final TextView productNameText;

    /**
     * Bound to title_view, a different id from main_title_view, which quantityText uses.
     */
    @NonNull
    public final TextView groupHintText;

    /**
     * Bound to label_three.
     */
    @NonNull
    public final TextView statusTextC;

    /**
     * Bound to listView, the second RecyclerView. Like attributeRecyclerView, it gets no adapter
     * or layout manager from this class.
     */
    @NonNull
    public final RecyclerView toppingRecyclerView;

    /**
     * Only stores its arguments; every lookup and check happens in bind. The parameter order here,
     * the assignments below and the argument list in bind must all agree, because nothing else
     * ties a parameter to its view.
     */
    private ScreenBinding2(
            @NonNull LinearLayout rootView,
            @NonNull TextView quantityText,
            @NonNull Button cartAddButton,
            @NonNull Button cartMinusButton,
            @NonNull Button corianderButton,
            @NonNull EditText remarkEditText,
            @NonNull RecyclerView attributeRecyclerView,
            @NonNull Button sizeButtonSeven,
            @NonNull Button sizeButtonEight,
            @NonNull Button subtractButton,
            @NonNull Button sizeButtonSix,
            @NonNull Button addButton,
            @NonNull Button addCountButton,
            @NonNull Button subtractCountButton,
            @NonNull ImageView decreaseImageView,
            @NonNull ImageView productImageView,
            @NonNull ImageView closeImageView,
            @NonNull RelativeLayout firstRow,
            @NonNull RelativeLayout secondRow,
            @NonNull LinearLayout firstPanel,
            @NonNull LinearLayout groupContainer,
            @NonNull LinearLayout toppingContainer,
            @NonNull LinearLayout sugarLayout,
            @NonNull Button peanutButton,
            @NonNull Button sizeButtonTen,
            @NonNull Button sizeButtonNine,
            @NonNull TextView infoText,
            @NonNull RangeSeekBar weightSeekBar,
            @NonNull SignSeekBar iceSeekBar,
            @NonNull RangeSeekBar priceSeekBar,
            @NonNull SignSeekBar sugarSeekBar,
            @NonNull LinearLayout attributeLayout,
            @NonNull LinearLayout attributeContainer,
            @NonNull LinearLayout sizeLayout,
            @NonNull LinearLayout iceLayout,
            @NonNull LinearLayout spicyLayout,
            @NonNull LinearLayout groupLayout,
            @NonNull LinearLayout toppingLayout,
            @NonNull LinearLayout panelH,
            @NonNull LinearLayout panelI,
            @NonNull LinearLayout panelJ,
            @NonNull Button spicyExtremeButton,
            @NonNull Button spicyMildButton,
            @NonNull Button spicyNoneButton,
            @NonNull Button spicyHotButton,
            @NonNull TextView optionTextA,
            @NonNull TextView nameText,
            @NonNull SwipeRefreshLayout refreshLayout,
            @NonNull ImageView logoImage,
            @NonNull TextView priceText,
            @NonNull Toolbar toolbar,
            @NonNull RelativeLayout toolbarLayout,
            @NonNull Button menuButtonA,
            @NonNull Button menuButtonB,
            @NonNull Button menuButtonC,
            @NonNull Button menuButtonD,
            @NonNull LinearLayout menuRow,
            @NonNull Button sizeLargeButton,
            @NonNull Button iceButtonFive,
            @NonNull Button iceButtonThree,
            @NonNull Button sizeTallButton,
            @NonNull Button sizeMediumButton,
            @NonNull Button iceButtonSeven,
            @NonNull Button iceButtonFour,
            @NonNull Button sugarButtonFour,
            @NonNull Button sizeSmallButton,
            @NonNull Button iceButtonSix,
            @NonNull Button iceButtonTwo,
            @NonNull TextView productNameText,
            @NonNull TextView groupHintText,
            @NonNull TextView statusTextC,
            @NonNull RecyclerView toppingRecyclerView
    ) {
        // Plain assignments with no runtime checks. The @NonNull annotations guide tools only, so
        // a null argument would be stored as is; bind's checks are what keep the fields non-null.
        this.rootView = rootView;
        this.quantityText = quantityText;
        this.cartAddButton = cartAddButton;
        this.cartMinusButton = cartMinusButton;
        this.corianderButton = corianderButton;
        this.remarkEditText = remarkEditText;
        this.attributeRecyclerView = attributeRecyclerView;
        this.sizeButtonSeven = sizeButtonSeven;
        this.sizeButtonEight = sizeButtonEight;
        this.subtractButton = subtractButton;
        this.sizeButtonSix = sizeButtonSix;
        this.addButton = addButton;
        this.addCountButton = addCountButton;
        this.subtractCountButton = subtractCountButton;
        this.decreaseImageView = decreaseImageView;
        this.productImageView = productImageView;
        this.closeImageView = closeImageView;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.firstPanel = firstPanel;
        this.groupContainer = groupContainer;
        this.toppingContainer = toppingContainer;
        this.sugarLayout = sugarLayout;
        this.peanutButton = peanutButton;
        this.sizeButtonTen = sizeButtonTen;
        this.sizeButtonNine = sizeButtonNine;
        this.infoText = infoText;
        this.weightSeekBar = weightSeekBar;
        this.iceSeekBar = iceSeekBar;
        this.priceSeekBar = priceSeekBar;
        this.sugarSeekBar = sugarSeekBar;
        this.attributeLayout = attributeLayout;
        this.attributeContainer = attributeContainer;
        this.sizeLayout = sizeLayout;
        this.iceLayout = iceLayout;
        this.spicyLayout = spicyLayout;
        this.groupLayout = groupLayout;
        this.toppingLayout = toppingLayout;
        this.panelH = panelH;
        this.panelI = panelI;
        this.panelJ = panelJ;
        this.spicyExtremeButton = spicyExtremeButton;
        this.spicyMildButton = spicyMildButton;
        this.spicyNoneButton = spicyNoneButton;
        this.spicyHotButton = spicyHotButton;
        this.optionTextA = optionTextA;
        this.nameText = nameText;
        this.refreshLayout = refreshLayout;
        this.logoImage = logoImage;
        this.priceText = priceText;
        this.toolbar = toolbar;
        this.toolbarLayout = toolbarLayout;
        this.menuButtonA = menuButtonA;
        this.menuButtonB = menuButtonB;
        this.menuButtonC = menuButtonC;
        this.menuButtonD = menuButtonD;
        this.menuRow = menuRow;
        this.sizeLargeButton = sizeLargeButton;
        this.iceButtonFive = iceButtonFive;
        this.iceButtonThree = iceButtonThree;
        this.sizeTallButton = sizeTallButton;
        this.sizeMediumButton = sizeMediumButton;
        this.iceButtonSeven = iceButtonSeven;
        this.iceButtonFour = iceButtonFour;
        this.sugarButtonFour = sugarButtonFour;
        this.sizeSmallButton = sizeSmallButton;
        this.iceButtonSix = iceButtonSix;
        this.iceButtonTwo = iceButtonTwo;
        this.productNameText = productNameText;
        this.groupHintText = groupHintText;
        this.statusTextC = statusTextC;
        this.toppingRecyclerView = toppingRecyclerView;
    }

    /**
     * Binds an already inflated tree, which inflate or a caller's own inflation can supply. It
     * inflates nothing, and calling it twice on one root yields two objects holding the same view
     * references.
     */
    @NonNull
    public static ScreenBinding2 bind(@NonNull View rootView) {
        // Every child view is required; the id of the first missing one is reported.
        int id;
        // Each break missingId jumps past this block with id still holding the id just searched,
        // so the code after the block can name the view that failed. Normal exit from the method
        // happens only through the return at the end of the block.
        missingId: {
            // id is reassigned before every lookup so that it is current whenever a break occurs.
            id = R.id.main_title_view;
            // findChildViewById searches rootView's children and their subtrees, not rootView
            // itself. Java allows casting null, so the cast runs safely before the null test and
            // throws ClassCastException only when a view with this id exists but has another type.
            TextView quantityText = (TextView) ViewBindings.findChildViewById(rootView, R.id.main_title_view);
            if (quantityText == null) {
                break missingId;
            }

            id = R.id.back_button;
            // Example: if back_button and btnPay are both absent, the search stops here with id
            // equal to R.id.back_button. btnPay is never looked up, and only back_button appears
            // in the message.
            Button cartAddButton = (Button) ViewBindings.findChildViewById(rootView, R.id.back_button);
            if (cartAddButton == null) {
                break missingId;
            }

            id = R.id.btnPay;
            Button cartMinusButton = (Button) ViewBindings.findChildViewById(rootView, R.id.btnPay);
            if (cartMinusButton == null) {
                break missingId;
            }

            id = R.id.tertiaryButton;
            Button corianderButton = (Button) ViewBindings.findChildViewById(rootView, R.id.tertiaryButton);
            if (corianderButton == null) {
                break missingId;
            }

            id = R.id.search_input;
            // EditText is a subclass of TextView, so a plain TextView under search_input is found
            // but then fails this cast.
            EditText remarkEditText = (EditText) ViewBindings.findChildViewById(rootView, R.id.search_input);
            if (remarkEditText == null) {
                break missingId;
            }

            id = R.id.item_list;
            // A view with this id that is not a RecyclerView throws ClassCastException here,
            // rather than producing the missing-view error below.
            RecyclerView attributeRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.item_list);
            if (attributeRecyclerView == null) {
                break missingId;
            }

            id = R.id.action_button1;
            Button sizeButtonSeven = (Button) ViewBindings.findChildViewById(rootView, R.id.action_button1);
            if (sizeButtonSeven == null) {
                break missingId;
            }

            id = R.id.action_button2;
            Button sizeButtonEight = (Button) ViewBindings.findChildViewById(rootView, R.id.action_button2);
            if (sizeButtonEight == null) {
                break missingId;
            }

            id = R.id.action_button3;
            Button subtractButton = (Button) ViewBindings.findChildViewById(rootView, R.id.action_button3);
            if (subtractButton == null) {
                break missingId;
            }

            id = R.id.action_button4;
            Button sizeButtonSix = (Button) ViewBindings.findChildViewById(rootView, R.id.action_button4);
            if (sizeButtonSix == null) {
                break missingId;
            }

            id = R.id.action_button5;
            Button addButton = (Button) ViewBindings.findChildViewById(rootView, R.id.action_button5);
            if (addButton == null) {
                break missingId;
            }

            id = R.id.action_button6;
            Button addCountButton = (Button) ViewBindings.findChildViewById(rootView, R.id.action_button6);
            if (addCountButton == null) {
                break missingId;
            }

            id = R.id.action_button7;
            Button subtractCountButton = (Button) ViewBindings.findChildViewById(rootView, R.id.action_button7);
            if (subtractCountButton == null) {
                break missingId;
            }

            id = R.id.icon_left;
            ImageView decreaseImageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.icon_left);
            if (decreaseImageView == null) {
                break missingId;
            }

            id = R.id.icon_center;
            ImageView productImageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.icon_center);
            if (productImageView == null) {
                break missingId;
            }

            id = R.id.icon_right;
            ImageView closeImageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.icon_right);
            if (closeImageView == null) {
                break missingId;
            }

            id = R.id.panel_top;
            RelativeLayout firstRow = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.panel_top);
            if (firstRow == null) {
                break missingId;
            }

            id = R.id.panel_bottom;
            RelativeLayout secondRow = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.panel_bottom);
            if (secondRow == null) {
                break missingId;
            }

            id = R.id.section_a;
            LinearLayout firstPanel = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.section_a);
            if (firstPanel == null) {
                break missingId;
            }

            id = R.id.sectionUpper;
            LinearLayout groupContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.sectionUpper);
            if (groupContainer == null) {
                break missingId;
            }

            id = R.id.sectionLower;
            LinearLayout toppingContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.sectionLower);
            if (toppingContainer == null) {
                break missingId;
            }

            id = R.id.section_b;
            LinearLayout sugarLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.section_b);
            if (sugarLayout == null) {
                break missingId;
            }

            id = R.id.optionOne;
            Button peanutButton = (Button) ViewBindings.findChildViewById(rootView, R.id.optionOne);
            if (peanutButton == null) {
                break missingId;
            }

            id = R.id.option_button1;
            Button sizeButtonTen = (Button) ViewBindings.findChildViewById(rootView, R.id.option_button1);
            if (sizeButtonTen == null) {
                break missingId;
            }

            id = R.id.option_button2;
            Button sizeButtonNine = (Button) ViewBindings.findChildViewById(rootView, R.id.option_button2);
            if (sizeButtonNine == null) {
                break missingId;
            }

            id = R.id.captionText;
            TextView infoText = (TextView) ViewBindings.findChildViewById(rootView, R.id.captionText);
            if (infoText == null) {
                break missingId;
            }

            id = R.id.rangeSeekBar1;
            // The element under rangeSeekBar1 must be the com.jaygoo RangeSeekBar class or a
            // subclass of it; a seek bar from another library fails this cast.
            RangeSeekBar weightSeekBar = (RangeSeekBar) ViewBindings.findChildViewById(rootView, R.id.rangeSeekBar1);
            if (weightSeekBar == null) {
                break missingId;
            }

            id = R.id.signSeekBar1;
            // The SignSeekBar lookups follow the same rule, so signSeekBar1 must be the
            // com.zhouyou class.
            SignSeekBar iceSeekBar = (SignSeekBar) ViewBindings.findChildViewById(rootView, R.id.signSeekBar1);
            if (iceSeekBar == null) {
                break missingId;
            }

            id = R.id.rangeSeekBar2;
            RangeSeekBar priceSeekBar = (RangeSeekBar) ViewBindings.findChildViewById(rootView, R.id.rangeSeekBar2);
            if (priceSeekBar == null) {
                break missingId;
            }

            id = R.id.signSeekBar2;
            SignSeekBar sugarSeekBar = (SignSeekBar) ViewBindings.findChildViewById(rootView, R.id.signSeekBar2);
            if (sugarSeekBar == null) {
                break missingId;
            }

            id = R.id.panelOne;
            LinearLayout attributeLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.panelOne);
            if (attributeLayout == null) {
                break missingId;
            }

            id = R.id.row_c;
            LinearLayout attributeContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.row_c);
            if (attributeContainer == null) {
                break missingId;
            }

            id = R.id.row_d;
            LinearLayout sizeLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.row_d);
            if (sizeLayout == null) {
                break missingId;
            }

            id = R.id.row_e;
            LinearLayout iceLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.row_e);
            if (iceLayout == null) {
                break missingId;
            }

            id = R.id.row_f;
            LinearLayout spicyLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.row_f);
            if (spicyLayout == null) {
                break missingId;
            }

            id = R.id.row_g;
            LinearLayout groupLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.row_g);
            if (groupLayout == null) {
                break missingId;
            }

            id = R.id.row_h;
            LinearLayout toppingLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.row_h);
            if (toppingLayout == null) {
                break missingId;
            }

            id = R.id.row_i;
            LinearLayout panelH = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.row_i);
            if (panelH == null) {
                break missingId;
            }

            id = R.id.row_j;
            LinearLayout panelI = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.row_j);
            if (panelI == null) {
                break missingId;
            }

            id = R.id.panelTen;
            LinearLayout panelJ = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.panelTen);
            if (panelJ == null) {
                break missingId;
            }

            id = R.id.primaryAction;
            Button spicyExtremeButton = (Button) ViewBindings.findChildViewById(rootView, R.id.primaryAction);
            if (spicyExtremeButton == null) {
                break missingId;
            }

            id = R.id.tab_button1;
            Button spicyMildButton = (Button) ViewBindings.findChildViewById(rootView, R.id.tab_button1);
            if (spicyMildButton == null) {
                break missingId;
            }

            id = R.id.tab_button2;
            Button spicyNoneButton = (Button) ViewBindings.findChildViewById(rootView, R.id.tab_button2);
            if (spicyNoneButton == null) {
                break missingId;
            }

            id = R.id.tab_button3;
            Button spicyHotButton = (Button) ViewBindings.findChildViewById(rootView, R.id.tab_button3);
            if (spicyHotButton == null) {
                break missingId;
            }

            id = R.id.labelOne;
            TextView optionTextA = (TextView) ViewBindings.findChildViewById(rootView, R.id.labelOne);
            if (optionTextA == null) {
                break missingId;
            }

            id = R.id.status_text;
            TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, R.id.status_text);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.swipeRefresh;
            // The SwipeRefreshLayout is looked up like any other child, so the search reaches
            // views nested inside it as well as the layout itself.
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, R.id.swipeRefresh);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.badgeIcon;
            ImageView logoImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.badgeIcon);
            if (logoImage == null) {
                break missingId;
            }

            id = R.id.hint_text;
            TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, R.id.hint_text);
            if (priceText == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // This cast targets androidx.appcompat.widget.Toolbar, matching the field type.
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.toolbar_title_layout;
            RelativeLayout toolbarLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.toolbar_title_layout);
            if (toolbarLayout == null) {
                break missingId;
            }

            id = R.id.grid_button1;
            Button menuButtonA = (Button) ViewBindings.findChildViewById(rootView, R.id.grid_button1);
            if (menuButtonA == null) {
                break missingId;
            }

            id = R.id.grid_button2;
            Button menuButtonB = (Button) ViewBindings.findChildViewById(rootView, R.id.grid_button2);
            if (menuButtonB == null) {
                break missingId;
            }

            id = R.id.grid_button3;
            Button menuButtonC = (Button) ViewBindings.findChildViewById(rootView, R.id.grid_button3);
            if (menuButtonC == null) {
                break missingId;
            }

            id = R.id.grid_button4;
            Button menuButtonD = (Button) ViewBindings.findChildViewById(rootView, R.id.grid_button4);
            if (menuButtonD == null) {
                break missingId;
            }

            id = R.id.grid_row;
            LinearLayout menuRow = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.grid_row);
            if (menuRow == null) {
                break missingId;
            }

            id = R.id.grid_button5;
            Button sizeLargeButton = (Button) ViewBindings.findChildViewById(rootView, R.id.grid_button5);
            if (sizeLargeButton == null) {
                break missingId;
            }

            id = R.id.grid_button6;
            Button iceButtonFive = (Button) ViewBindings.findChildViewById(rootView, R.id.grid_button6);
            if (iceButtonFive == null) {
                break missingId;
            }

            id = R.id.grid_button7;
            Button iceButtonThree = (Button) ViewBindings.findChildViewById(rootView, R.id.grid_button7);
            if (iceButtonThree == null) {
                break missingId;
            }

            id = R.id.grid_button8;
            Button sizeTallButton = (Button) ViewBindings.findChildViewById(rootView, R.id.grid_button8);
            if (sizeTallButton == null) {
                break missingId;
            }

            id = R.id.keypad_button1;
            Button sizeMediumButton = (Button) ViewBindings.findChildViewById(rootView, R.id.keypad_button1);
            if (sizeMediumButton == null) {
                break missingId;
            }

            id = R.id.keypad_button2;
            Button iceButtonSeven = (Button) ViewBindings.findChildViewById(rootView, R.id.keypad_button2);
            if (iceButtonSeven == null) {
                break missingId;
            }

            id = R.id.keypad_button3;
            Button iceButtonFour = (Button) ViewBindings.findChildViewById(rootView, R.id.keypad_button3);
            if (iceButtonFour == null) {
                break missingId;
            }

            id = R.id.keypad_button4;
            Button sugarButtonFour = (Button) ViewBindings.findChildViewById(rootView, R.id.keypad_button4);
            if (sugarButtonFour == null) {
                break missingId;
            }

            id = R.id.keypad_button5;
            Button sizeSmallButton = (Button) ViewBindings.findChildViewById(rootView, R.id.keypad_button5);
            if (sizeSmallButton == null) {
                break missingId;
            }

            id = R.id.keypad_button6;
            Button iceButtonSix = (Button) ViewBindings.findChildViewById(rootView, R.id.keypad_button6);
            if (iceButtonSix == null) {
                break missingId;
            }

            id = R.id.keypad_button7;
            Button iceButtonTwo = (Button) ViewBindings.findChildViewById(rootView, R.id.keypad_button7);
            if (iceButtonTwo == null) {
                break missingId;
            }

            id = R.id.label_one;
            // label_one and labelOne are separate ids, and each must be present for bind to
            // succeed.
            TextView productNameText = (TextView) ViewBindings.findChildViewById(rootView, R.id.label_one);
            if (productNameText == null) {
                break missingId;
            }

            id = R.id.title_view;
            // title_view is checked separately from main_title_view; both have to exist.
            TextView groupHintText = (TextView) ViewBindings.findChildViewById(rootView, R.id.title_view);
            if (groupHintText == null) {
                break missingId;
            }

            id = R.id.label_three;
            TextView statusTextC = (TextView) ViewBindings.findChildViewById(rootView, R.id.label_three);
            if (statusTextC == null) {
                break missingId;
            }

            id = R.id.listView;
            // This is the second RecyclerView, of the same type as attributeRecyclerView. Swapping their ids
            // compiles and binds each field to the other list.
            RecyclerView toppingRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.listView);
            if (toppingRecyclerView == null) {
                break missingId;
            }

            // Arguments are positional and many share a type, with more than twenty Button
            // parameters among them. Swapping two of them, say sizeLargeButton and iceButtonFive, still
            // compiles and silently wires each field to the other view, so keep this list in the
            // same order as the constructor parameters. The cast of rootView also requires the
            // layout's root to be a LinearLayout. Any other root type throws ClassCastException
            // here, after every child has already been found.
            return new ScreenBinding2((LinearLayout) rootView, quantityText, cartAddButton, cartMinusButton, corianderButton, remarkEditText, attributeRecyclerView, sizeButtonSeven, sizeButtonEight, subtractButton, sizeButtonSix, addButton, addCountButton, subtractCountButton, decreaseImageView, productImageView, closeImageView, firstRow, secondRow, firstPanel, groupContainer, toppingContainer, sugarLayout, peanutButton, sizeButtonTen, sizeButtonNine, infoText, weightSeekBar, iceSeekBar, priceSeekBar, sugarSeekBar, attributeLayout, attributeContainer, sizeLayout, iceLayout, spicyLayout, groupLayout, toppingLayout, panelH, panelI, panelJ, spicyExtremeButton, spicyMildButton, spicyNoneButton, spicyHotButton, optionTextA, nameText, refreshLayout, logoImage, priceText, toolbar, toolbarLayout, menuButtonA, menuButtonB, menuButtonC, menuButtonD, menuRow, sizeLargeButton, iceButtonFive, iceButtonThree, sizeTallButton, sizeMediumButton, iceButtonSeven, iceButtonFour, sugarButtonFour, sizeSmallButton, iceButtonSix, iceButtonTwo, productNameText, groupHintText, statusTextC, toppingRecyclerView);
        }
        // Reached only through a break. getResourceName turns the integer id into the form
        // package:type/entry, so the message shows a readable id name instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is an unchecked NullPointerException and no partial binding is ever
        // returned, so callers either get every view or none.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes have no parent to build
     * LayoutParams from. The caller must add getRoot() to a container itself.
     */
    @NonNull
    public static ScreenBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false, which keeps the parent-related branch below from
        // running.
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent is used to build the root's LayoutParams even when attachToParent is
     * false. The view is added to parent only when attachToParent is true.
     */
    @NonNull
    public static ScreenBinding2 inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // False is passed even when attaching, because inflating with attachToRoot true returns
        // parent instead of the new view, and bind needs the layout's own root.
        View root = inflater.inflate(R.layout.screen, parent, false);
        // If attachToParent is true and parent is null, addView is called on null and throws
        // NullPointerException before bind runs.
        if (attachToParent) {
            // addView appends the root after any existing children of parent.
            parent.addView(root);
        }
        // bind can still throw after addView has run, in which case the new root stays attached to
        // parent with no binding returned.
        return bind(root);
    }

    /**
     * Returns the same LinearLayout on every call; this is the view to place on screen or to add
     * to a container.
     */
    @NonNull
    public LinearLayout getRoot() {
        // Nothing here re-inflates or re-binds; the result is the root that bind cast and stored.
        return rootView;
    }
}
