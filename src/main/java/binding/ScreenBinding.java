/*
 * Turns the inflated product_detail_top1 layout into one object whose fifty-four public fields are
 * typed references to its toolbar, product header, quantity controls, spice and topping option
 * buttons, four seek bars, two RecyclerViews, remark input and bottom action buttons. inflate
 * creates the tree and passes the root to bind, which looks each id up once and returns a binding
 * only when every view is present. Several ids differ from the fields they fill, so go by the
 * assignments in bind, not by matching names. A missing view throws a NullPointerException naming
 * the first absent id.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.ixririo.shop.R;
import com.jaygoo.widget.RangeSeekBar;
import com.zhouyou.view.seekbar.SignSeekBar;

/**
 * Binding for R.layout.product_detail_top1, the hot-pot customisation screen. The option buttons
 * and the quantity images keep the ids the screen compares click ids against (actionButtonA, B, D and E,
 * signUp, menu_button_e, firstImage, secondImage, fifthButton); the others are named after their
 * fields.
 */
public final class ScreenBinding {
    /**
     * Private and returned by getRoot as a LinearLayout, matching the cast bind applies to the
     * layout root.
     */
    private final LinearLayout rootView;

    /**
     * Found by a plain id lookup under toolbar, not bound as an include, so no nested binding
     * fields come with it.
     */
    public final Toolbar toolbar;

    public final ImageView backImage;

    public final TextView subtitleText;

    /**
     * Only held here; the binding attaches no refresh listener.
     */
    public final SwipeRefreshLayout refreshLayout;

    public final TextView nameText;

    public final TextView priceText;

    /**
     * countText sits between the two quantity images. plusImage is filled from the firstImage id,
     * and minusImage from secondImage.
     */
    public final TextView countText;

    public final ImageView plusImage;

    public final ImageView minusImage;

    public final LinearLayout optionsLayout;

    public final LinearLayout yellowTop;

    public final LinearLayout spicyTopTianjia;

    /**
     * The spicy fields come from letter ids out of field order: spicyNoneButton from
     * actionButtonE, spicyLowButton from actionButtonB, spicyMediumButton from actionButtonD and
     * spicyHighButton from actionButtonA.
     */
    public final Button spicyNoneButton;

    public final Button spicyLowButton;

    public final Button spicyMediumButton;

    public final Button spicyHighButton;

    public final Button spicyCustomizeButton;

    /**
     * corianderButton is filled from the signUp id, and peanutButton from menu_button_e.
     */
    public final Button corianderButton;

    public final Button peanutButton;

    /**
     * Two seek-bar libraries are mixed: sugarSeekBar and honeySeekBar are jaygoo RangeSeekBars,
     * while sugarSignSeekBar and iceSignSeekBar are zhouyou SignSeekBars. Each field type must
     * match the view class in the layout, or the assignment in bind throws ClassCastException.
     */
    public final RangeSeekBar sugarSeekBar;

    public final SignSeekBar sugarSignSeekBar;

    public final RangeSeekBar honeySeekBar;

    public final SignSeekBar iceSignSeekBar;

    public final LinearLayout extraLayout;

    public final Button customizeButton;

    /**
     * addonButton1 to addonButton11 come from addon_button_1 to addon_button_11, one to one by
     * number.
     */
    public final Button addonButton1;

    public final Button addonButton2;

    public final Button addonButton3;

    public final Button addonButton4;

    public final Button addonButton5;

    public final Button addonButton6;

    public final Button addonButton7;

    public final Button addonButton8;

    public final Button addonButton9;

    public final Button addonButton10;

    public final Button addonButton11;

    /**
     * menuButtonA to menuButtonG come from addon_menu_a to addon_menu_g. The id menu_button_e
     * fills peanutButton, not menuButtonE.
     */
    public final Button menuButtonA;

    public final Button menuButtonB;

    public final Button menuButtonC;

    public final Button menuButtonD;

    public final Button menuButtonE;

    public final Button menuButtonF;

    public final Button menuButtonG;

    public final LinearLayout topTianjia;

    public final LinearLayout tianjiaContent;

    /**
     * One of two RecyclerViews here; the binding sets no adapter or layout manager on either.
     */
    public final RecyclerView toppingList;

    public final LinearLayout tanchuangContent;

    public final LinearLayout groupsLayout;

    public final RecyclerView groupList;

    public final TextView remarkText;

    /**
     * The only EditText in the binding; it is held as found, with no listener or filter attached
     * here.
     */
    public final EditText remarkInput;

    public final LinearLayout bottomLayout;

    /**
     * addToCartButton is filled from the fifthButton id, while buyNowButton uses buy_now_button.
     */
    public final Button addToCartButton;

    public final Button buyNowButton;

    /**
     * Private, so instances come only from bind, which has checked every argument for null.
     * Twenty-eight parameters are Buttons matched by position alone, so swapping two in the call
     * at the end of bind compiles and wires the wrong button to a field.
     */
    private ScreenBinding(LinearLayout rootView, Toolbar toolbar, ImageView backImage,
            TextView subtitleText, SwipeRefreshLayout refreshLayout, TextView nameText,
            TextView priceText, TextView countText, ImageView plusImage, ImageView minusImage,
            LinearLayout optionsLayout, LinearLayout yellowTop, LinearLayout spicyTopTianjia,
            Button spicyNoneButton, Button spicyLowButton, Button spicyMediumButton,
            Button spicyHighButton, Button spicyCustomizeButton, Button corianderButton,
            Button peanutButton, RangeSeekBar sugarSeekBar, SignSeekBar sugarSignSeekBar,
            RangeSeekBar honeySeekBar, SignSeekBar iceSignSeekBar, LinearLayout extraLayout,
            Button customizeButton, Button addonButton1, Button addonButton2, Button addonButton3,
            Button addonButton4, Button addonButton5, Button addonButton6, Button addonButton7,
            Button addonButton8, Button addonButton9, Button addonButton10, Button addonButton11,
            Button menuButtonA, Button menuButtonB, Button menuButtonC, Button menuButtonD,
            Button menuButtonE, Button menuButtonF, Button menuButtonG, LinearLayout topTianjia,
            LinearLayout tianjiaContent, RecyclerView toppingList, LinearLayout tanchuangContent,
            LinearLayout groupsLayout, RecyclerView groupList, TextView remarkText,
            EditText remarkInput, LinearLayout bottomLayout, Button addToCartButton,
            Button buyNowButton) {
        // Each field takes the same-named parameter; the renaming from ids happens only in bind's
        // local variables.
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.backImage = backImage;
        this.subtitleText = subtitleText;
        this.refreshLayout = refreshLayout;
        this.nameText = nameText;
        this.priceText = priceText;
        this.countText = countText;
        this.plusImage = plusImage;
        this.minusImage = minusImage;
        this.optionsLayout = optionsLayout;
        this.yellowTop = yellowTop;
        this.spicyTopTianjia = spicyTopTianjia;
        this.spicyNoneButton = spicyNoneButton;
        this.spicyLowButton = spicyLowButton;
        this.spicyMediumButton = spicyMediumButton;
        this.spicyHighButton = spicyHighButton;
        this.spicyCustomizeButton = spicyCustomizeButton;
        this.corianderButton = corianderButton;
        this.peanutButton = peanutButton;
        this.sugarSeekBar = sugarSeekBar;
        this.sugarSignSeekBar = sugarSignSeekBar;
        this.honeySeekBar = honeySeekBar;
        this.iceSignSeekBar = iceSignSeekBar;
        this.extraLayout = extraLayout;
        this.customizeButton = customizeButton;
        this.addonButton1 = addonButton1;
        this.addonButton2 = addonButton2;
        this.addonButton3 = addonButton3;
        this.addonButton4 = addonButton4;
        this.addonButton5 = addonButton5;
        this.addonButton6 = addonButton6;
        this.addonButton7 = addonButton7;
        this.addonButton8 = addonButton8;
        this.addonButton9 = addonButton9;
        this.addonButton10 = addonButton10;
        this.addonButton11 = addonButton11;
        this.menuButtonA = menuButtonA;
        this.menuButtonB = menuButtonB;
        this.menuButtonC = menuButtonC;
        this.menuButtonD = menuButtonD;
        this.menuButtonE = menuButtonE;
        this.menuButtonF = menuButtonF;
        this.menuButtonG = menuButtonG;
        this.topTianjia = topTianjia;
        this.tianjiaContent = tianjiaContent;
        this.toppingList = toppingList;
        this.tanchuangContent = tanchuangContent;
        this.groupsLayout = groupsLayout;
        this.groupList = groupList;
        this.remarkText = remarkText;
        this.remarkInput = remarkInput;
        this.bottomLayout = bottomLayout;
        this.addToCartButton = addToCartButton;
        this.buyNowButton = buyNowButton;
    }

    /**
     * Returns the same object passed to bind, typed by its cast.
     */
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ScreenBinding inflate(LayoutInflater inflater) {
        // A null parent means LayoutInflater drops the root's layout_ attributes, because there is
        // no parent to build LayoutParams from.
        return inflate(inflater, null, false);
    }

    public static ScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so bind receives the layout root; attaching is done with addView.
        View root = inflater.inflate(R.layout.product_detail_top1, parent, false);
        // attachToParent true needs a non-null parent, because addView is called on it with no
        // check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be the layout's LinearLayout root. The cast at construction runs only after
     * all fifty-four lookups succeed, so a wrong root type fails with ClassCastException rather
     * than the missing-view message.
     */
    public static ScreenBinding bind(View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // Every failed lookup leaves the block with id pointing at the view that was absent. The
        // return at its end means the lines after the block run only on failure.
        missingId: {
            // Lookups follow the character order of the id names, so the first absent id in that
            // order is the one reported, regardless of where the view sits in the layout.
            id = R.id.actionButtonA;
            Button spicyHighButton = ViewBindings.findChildViewById(rootView, id);
            if (spicyHighButton == null) {
                break missingId;
            }

            id = R.id.actionButtonB;
            Button spicyLowButton = ViewBindings.findChildViewById(rootView, id);
            if (spicyLowButton == null) {
                break missingId;
            }

            id = R.id.actionButtonD;
            Button spicyMediumButton = ViewBindings.findChildViewById(rootView, id);
            if (spicyMediumButton == null) {
                break missingId;
            }

            id = R.id.actionButtonE;
            Button spicyNoneButton = ViewBindings.findChildViewById(rootView, id);
            if (spicyNoneButton == null) {
                break missingId;
            }

            id = R.id.addon_button_1;
            Button addonButton1 = ViewBindings.findChildViewById(rootView, id);
            if (addonButton1 == null) {
                break missingId;
            }

            // addon_button_10 is checked before addon_button_2 because the comparison is by
            // character, not by number. With both missing, the message names addon_button_10.
            id = R.id.addon_button_10;
            Button addonButton10 = ViewBindings.findChildViewById(rootView, id);
            if (addonButton10 == null) {
                break missingId;
            }

            id = R.id.addon_button_11;
            Button addonButton11 = ViewBindings.findChildViewById(rootView, id);
            if (addonButton11 == null) {
                break missingId;
            }

            id = R.id.addon_button_2;
            Button addonButton2 = ViewBindings.findChildViewById(rootView, id);
            if (addonButton2 == null) {
                break missingId;
            }

            id = R.id.addon_button_3;
            Button addonButton3 = ViewBindings.findChildViewById(rootView, id);
            if (addonButton3 == null) {
                break missingId;
            }

            id = R.id.addon_button_4;
            Button addonButton4 = ViewBindings.findChildViewById(rootView, id);
            if (addonButton4 == null) {
                break missingId;
            }

            id = R.id.addon_button_5;
            Button addonButton5 = ViewBindings.findChildViewById(rootView, id);
            if (addonButton5 == null) {
                break missingId;
            }

            id = R.id.addon_button_6;
            Button addonButton6 = ViewBindings.findChildViewById(rootView, id);
            if (addonButton6 == null) {
                break missingId;
            }

            id = R.id.addon_button_7;
            Button addonButton7 = ViewBindings.findChildViewById(rootView, id);
            if (addonButton7 == null) {
                break missingId;
            }

            id = R.id.addon_button_8;
            Button addonButton8 = ViewBindings.findChildViewById(rootView, id);
            if (addonButton8 == null) {
                break missingId;
            }

            id = R.id.addon_button_9;
            Button addonButton9 = ViewBindings.findChildViewById(rootView, id);
            if (addonButton9 == null) {
                break missingId;
            }

            // The addon_menu ids fill the menuButton fields in letter order.
            id = R.id.addon_menu_a;
            Button menuButtonA = ViewBindings.findChildViewById(rootView, id);
            if (menuButtonA == null) {
                break missingId;
            }

            id = R.id.addon_menu_b;
            Button menuButtonB = ViewBindings.findChildViewById(rootView, id);
            if (menuButtonB == null) {
                break missingId;
            }

            id = R.id.addon_menu_c;
            Button menuButtonC = ViewBindings.findChildViewById(rootView, id);
            if (menuButtonC == null) {
                break missingId;
            }

            id = R.id.addon_menu_d;
            Button menuButtonD = ViewBindings.findChildViewById(rootView, id);
            if (menuButtonD == null) {
                break missingId;
            }

            id = R.id.addon_menu_e;
            Button menuButtonE = ViewBindings.findChildViewById(rootView, id);
            if (menuButtonE == null) {
                break missingId;
            }

            id = R.id.addon_menu_f;
            Button menuButtonF = ViewBindings.findChildViewById(rootView, id);
            if (menuButtonF == null) {
                break missingId;
            }

            id = R.id.addon_menu_g;
            Button menuButtonG = ViewBindings.findChildViewById(rootView, id);
            if (menuButtonG == null) {
                break missingId;
            }

            id = R.id.back_image;
            ImageView backImage = ViewBindings.findChildViewById(rootView, id);
            if (backImage == null) {
                break missingId;
            }

            // Here bottom_layout must be a LinearLayout, while TabbedListBinding types the same id
            // as a RelativeLayout. Each binding takes the type from its own layout.
            id = R.id.bottom_layout;
            LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.buy_now_button;
            Button buyNowButton = ViewBindings.findChildViewById(rootView, id);
            if (buyNowButton == null) {
                break missingId;
            }

            id = R.id.count_text;
            TextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            id = R.id.customize_button;
            Button customizeButton = ViewBindings.findChildViewById(rootView, id);
            if (customizeButton == null) {
                break missingId;
            }

            id = R.id.extra_layout;
            LinearLayout extraLayout = ViewBindings.findChildViewById(rootView, id);
            if (extraLayout == null) {
                break missingId;
            }

            // fifthButton is looked up at its place in the id order, even though the
            // addToCartButton it fills comes near the end of the constructor call.
            id = R.id.fifthButton;
            Button addToCartButton = ViewBindings.findChildViewById(rootView, id);
            if (addToCartButton == null) {
                break missingId;
            }

            // firstImage fills plusImage; secondImage, checked much later, fills minusImage.
            id = R.id.firstImage;
            ImageView plusImage = ViewBindings.findChildViewById(rootView, id);
            if (plusImage == null) {
                break missingId;
            }

            id = R.id.group_list;
            RecyclerView groupList = ViewBindings.findChildViewById(rootView, id);
            if (groupList == null) {
                break missingId;
            }

            id = R.id.groups_layout;
            LinearLayout groupsLayout = ViewBindings.findChildViewById(rootView, id);
            if (groupsLayout == null) {
                break missingId;
            }

            id = R.id.honey_seek_bar;
            RangeSeekBar honeySeekBar = ViewBindings.findChildViewById(rootView, id);
            if (honeySeekBar == null) {
                break missingId;
            }

            id = R.id.ice_sign_seek_bar;
            SignSeekBar iceSignSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (iceSignSeekBar == null) {
                break missingId;
            }

            // menu_button_e fills peanutButton. It is a different id from addon_menu_e, which
            // filled menuButtonE above.
            id = R.id.menu_button_e;
            Button peanutButton = ViewBindings.findChildViewById(rootView, id);
            if (peanutButton == null) {
                break missingId;
            }

            id = R.id.name_text;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.options_layout;
            LinearLayout optionsLayout = ViewBindings.findChildViewById(rootView, id);
            if (optionsLayout == null) {
                break missingId;
            }

            id = R.id.price_text;
            TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.remark_input;
            EditText remarkInput = ViewBindings.findChildViewById(rootView, id);
            if (remarkInput == null) {
                break missingId;
            }

            id = R.id.remark_text;
            TextView remarkText = ViewBindings.findChildViewById(rootView, id);
            if (remarkText == null) {
                break missingId;
            }

            id = R.id.secondImage;
            ImageView minusImage = ViewBindings.findChildViewById(rootView, id);
            if (minusImage == null) {
                break missingId;
            }

            // signUp fills corianderButton.
            id = R.id.signUp;
            Button corianderButton = ViewBindings.findChildViewById(rootView, id);
            if (corianderButton == null) {
                break missingId;
            }

            id = R.id.spicy_customize_button;
            Button spicyCustomizeButton = ViewBindings.findChildViewById(rootView, id);
            if (spicyCustomizeButton == null) {
                break missingId;
            }

            id = R.id.spicy_top_tianjia;
            LinearLayout spicyTopTianjia = ViewBindings.findChildViewById(rootView, id);
            if (spicyTopTianjia == null) {
                break missingId;
            }

            id = R.id.subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.sugar_seek_bar;
            RangeSeekBar sugarSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (sugarSeekBar == null) {
                break missingId;
            }

            id = R.id.sugar_sign_seek_bar;
            SignSeekBar sugarSignSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (sugarSignSeekBar == null) {
                break missingId;
            }

            id = R.id.tanchuang_content;
            LinearLayout tanchuangContent = ViewBindings.findChildViewById(rootView, id);
            if (tanchuangContent == null) {
                break missingId;
            }

            id = R.id.tianjia_content;
            LinearLayout tianjiaContent = ViewBindings.findChildViewById(rootView, id);
            if (tianjiaContent == null) {
                break missingId;
            }

            // A plain Toolbar lookup; a view of another type under this id fails with
            // ClassCastException at this assignment.
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.top_tianjia;
            LinearLayout topTianjia = ViewBindings.findChildViewById(rootView, id);
            if (topTianjia == null) {
                break missingId;
            }

            id = R.id.topping_list;
            RecyclerView toppingList = ViewBindings.findChildViewById(rootView, id);
            if (toppingList == null) {
                break missingId;
            }

            // yellow_top is last in the order, so it is reported only when every other view is
            // present.
            id = R.id.yellow_top;
            LinearLayout yellowTop = ViewBindings.findChildViewById(rootView, id);
            if (yellowTop == null) {
                break missingId;
            }

            // Arguments must follow the constructor's parameter order, not the lookup order above;
            // their position in this call is the only link between a local and its field.
            return new ScreenBinding((LinearLayout) rootView, toolbar, backImage, subtitleText,
                    refreshLayout, nameText, priceText, countText, plusImage, minusImage,
                    optionsLayout, yellowTop, spicyTopTianjia, spicyNoneButton, spicyLowButton,
                    spicyMediumButton, spicyHighButton, spicyCustomizeButton, corianderButton,
                    peanutButton, sugarSeekBar, sugarSignSeekBar, honeySeekBar, iceSignSeekBar,
                    extraLayout, customizeButton, addonButton1, addonButton2, addonButton3,
                    addonButton4, addonButton5, addonButton6, addonButton7, addonButton8,
                    addonButton9, addonButton10, addonButton11, menuButtonA, menuButtonB,
                    menuButtonC, menuButtonD, menuButtonE, menuButtonF, menuButtonG, topTianjia,
                    tianjiaContent, toppingList, tanchuangContent, groupsLayout, groupList,
                    remarkText, remarkInput, bottomLayout, addToCartButton, buyNowButton);
        }
        // Reached only through a break. getResourceName turns id into its package:type/entry name,
        // so the message ends with an entry such as id/fifthButton.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces as a NullPointerException, so callers cannot tell it from other
        // null errors by exception type alone.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
