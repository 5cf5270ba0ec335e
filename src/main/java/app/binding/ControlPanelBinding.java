/*
 * Gives typed access to the 63 child widgets of a large layout resource. These include buttons in
 * action, option, tab, grid and keypad groups, two RecyclerViews, a search field, four seek bars
 * from imported library classes, an AppCompat Toolbar, and many row and panel containers. inflate
 * builds the tree and passes it to bind. bind resolves each id in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. Only when all 63 are found does it cast
 * the root to LinearLayout and call the private constructor.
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
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.jaygoo.widget.RangeSeekBar;
import com.zhouyou.view.seekbar.SignSeekBar;

import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding class for control panel layout.
 */
public final class ControlPanelBinding {
    /**
     * Root of the tree, kept private behind getRoot; it is the only field not obtained through a
     * child lookup.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Button fields carry ordinal names that do not follow their ids. For example, buttonEleven
     * comes from tab_button2 and ninthButton from action_button6, so map a field to its view
     * through bind, never by counting names.
     */
    @NonNull
    public final Button buttonEleven, ninthButton, buttonFifteen, fifthButton;

    /**
     * firstButton is action_button2, seventhButton is grid_button2, leftButton is option_button1,
     * fourthButton is action_button7 and buttonNineteen is grid_button7.
     */
    @NonNull
    public final Button firstButton, seventhButton, leftButton, fourthButton, buttonNineteen;

    /**
     * thirdButton holds back_button and rightButton holds option_button2. The other three come
     * from action_button5, grid_button5 and action_button4 respectively.
     */
    @NonNull
    public final Button thirdButton, rightButton, buttonFourteen, buttonSeventeen, sixthButton;

    /**
     * secondButton is action_button1, the first of the action group to be looked up. buttonTen and
     * buttonTwelve are tab buttons, while buttonThirteen and buttonSixteen are grid_button1 and
     * grid_button4.
     */
    @NonNull
    public final Button buttonSixteen, buttonTen, buttonThirteen, secondButton, buttonTwelve;

    /**
     * recyclerView comes from item_list and listView from grid_list. Nothing in this class sets an
     * adapter or layout manager on either; that setup belongs to the caller.
     */
    @NonNull
    public final RecyclerView listView, recyclerView;

    @NonNull
    public final EditText searchInput;

    /**
     * Bound to btnPay, the same id name the checkable item binding uses for its action button.
     * Each binding resolves the id only inside its own tree, so the two never clash.
     */
    @NonNull
    public final Button eighthButton;

    /**
     * captionText comes from status_text. labelOne and labelThree come from label_one and
     * label_three, but labelTwo reads title_view.
     */
    @NonNull
    public final TextView captionText, labelOne, labelThree, labelTwo;

    /**
     * titleView is bound to main_title_view, not title_view, which goes to labelTwo. subtitleText
     * is hint_text and valueText is info_text.
     */
    @NonNull
    public final TextView subtitleText, titleView, valueText;

    /**
     * The AppCompat Toolbar widget itself, found by the id toolbar. Unlike the header in the other
     * bindings here, no ToolbarBinding wraps it.
     */
    @NonNull
    public final Toolbar toolbar;

    /**
     * Bound to panel_top. The three RelativeLayout fields are declared apart: relativeTwo comes
     * from panel_bottom and relativeThree from toolbar_title_layout.
     */
    @NonNull
    public final RelativeLayout relativeOne;

    /**
     * linearOne and linearTwo take section_a and section_b, which are looked up just before
     * info_text.
     */
    @NonNull
    public final LinearLayout linearOne, linearTwo;

    /**
     * imageOne and imageTwo are icon_left and icon_center. imageThree, declared separately below,
     * is icon_right, and iconImage is badgeIcon.
     */
    @NonNull
    public final ImageView imageOne, imageTwo;

    @NonNull
    public final ImageView iconImage;

    /**
     * Declared with the imported range seek bar class, so the layout must use exactly that class
     * under rangeSeekBar1, or the cast in bind throws. rangeSeekBarTwo is its partner from
     * rangeSeekBar2.
     */
    @NonNull
    public final RangeSeekBar rangeSeekBar;

    /**
     * Paired by number with the range bar: signSeekBar1 fills this field and signSeekBar2 fills
     * signSeekBarTwo. Each sign bar is looked up straight after the range bar with the same
     * number.
     */
    @NonNull
    public final SignSeekBar signSeekBar;

    @NonNull
    public final RelativeLayout relativeTwo;

    @NonNull
    public final ImageView imageThree;

    @NonNull
    public final RangeSeekBar rangeSeekBarTwo;

    @NonNull
    public final SignSeekBar signSeekBarTwo;

    @NonNull
    public final RelativeLayout relativeThree;

    /**
     * linearThree through linearTen take row_c through row_j in letter order, one letter per
     * field, so linearFive is row_e and linearEight is row_h.
     */
    @NonNull
    public final LinearLayout linearThree, linearFour, linearFive;

    @NonNull
    public final LinearLayout linearSix, linearSeven, linearEight;

    /**
     * linearNine and linearTen finish the row ids, while linearEleven is grid_row and linearTwelve
     * is bottom_bar.
     */
    @NonNull
    public final LinearLayout linearNine, linearTen, linearEleven, linearTwelve;

    /**
     * buttonTwenty is grid_button8, the last grid id. buttonTwentyOne through buttonTwentySeven
     * map to keypad_button1 through keypad_button7 in order, so buttonTwentyFour is
     * keypad_button4.
     */
    @NonNull
    public final Button buttonTwenty, buttonTwentyFour;

    @NonNull
    public final Button buttonTwentyOne, buttonTwentyThree;

    @NonNull
    public final Button buttonTwentyFive;

    /**
     * buttonEighteen is grid_button6; it is declared next to a keypad button, but it belongs to
     * the grid group.
     */
    @NonNull
    public final Button buttonEighteen, buttonTwentyTwo;

    /**
     * Declared with TwentySeven before TwentySix. Declaration order has no effect, because the
     * constructor sets every field by name.
     */
    @NonNull
    public final Button buttonTwentySeven, buttonTwentySix;

    /**
     * Takes the root plus 63 children in exactly the order bind looks them up, not in field
     * declaration order. Because the call in bind is positional, adding a widget means inserting
     * it at the same place in the parameter list, the lookup sequence and the argument list.
     */
    private ControlPanelBinding(
        @NonNull LinearLayout rootView,
        @NonNull TextView titleView,
        @NonNull Button thirdButton,
        @NonNull Button eighthButton,
        @NonNull EditText searchInput,
        @NonNull RecyclerView recyclerView,
        @NonNull Button secondButton,
        @NonNull Button firstButton,
        @NonNull Button fifthButton,
        @NonNull Button sixthButton,
        @NonNull Button buttonFourteen,
        @NonNull Button ninthButton,
        @NonNull Button fourthButton,
        @NonNull ImageView imageOne,
        @NonNull ImageView imageTwo,
        @NonNull ImageView imageThree,
        @NonNull RelativeLayout relativeOne,
        @NonNull RelativeLayout relativeTwo,
        @NonNull LinearLayout linearOne,
        @NonNull LinearLayout linearTwo,
        @NonNull TextView valueText,
        @NonNull Button leftButton,
        @NonNull Button rightButton,
        @NonNull RangeSeekBar rangeSeekBar,
        @NonNull SignSeekBar signSeekBar,
        @NonNull RangeSeekBar rangeSeekBarTwo,
        @NonNull SignSeekBar signSeekBarTwo,
        @NonNull LinearLayout linearThree,
        @NonNull LinearLayout linearFour,
        @NonNull LinearLayout linearFive,
        @NonNull LinearLayout linearSix,
        @NonNull LinearLayout linearSeven,
        @NonNull LinearLayout linearEight,
        @NonNull LinearLayout linearNine,
        @NonNull LinearLayout linearTen,
        @NonNull Button buttonTen,
        @NonNull Button buttonEleven,
        @NonNull Button buttonTwelve,
        @NonNull TextView captionText,
        @NonNull ImageView iconImage,
        @NonNull TextView subtitleText,
        @NonNull Toolbar toolbar,
        @NonNull RelativeLayout relativeThree,
        @NonNull Button buttonThirteen,
        @NonNull Button seventhButton,
        @NonNull Button buttonFifteen,
        @NonNull Button buttonSixteen,
        @NonNull LinearLayout linearEleven,
        @NonNull Button buttonSeventeen,
        @NonNull Button buttonEighteen,
        @NonNull Button buttonNineteen,
        @NonNull Button buttonTwenty,
        @NonNull Button buttonTwentyOne,
        @NonNull Button buttonTwentyTwo,
        @NonNull Button buttonTwentyThree,
        @NonNull Button buttonTwentyFour,
        @NonNull Button buttonTwentyFive,
        @NonNull RecyclerView listView,
        @NonNull Button buttonTwentySix,
        @NonNull Button buttonTwentySeven,
        @NonNull LinearLayout linearTwelve,
        @NonNull TextView labelOne,
        @NonNull TextView labelTwo,
        @NonNull TextView labelThree
    ) {
        // Plain assignments with no checks. The @NonNull promise holds only because bind, the sole
        // caller, rejects every null before construction.
        this.rootView = rootView;
        this.titleView = titleView;
        this.thirdButton = thirdButton;
        this.eighthButton = eighthButton;
        this.searchInput = searchInput;
        this.recyclerView = recyclerView;
        this.secondButton = secondButton;
        this.firstButton = firstButton;
        this.fifthButton = fifthButton;
        this.sixthButton = sixthButton;
        this.buttonFourteen = buttonFourteen;
        this.ninthButton = ninthButton;
        this.fourthButton = fourthButton;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.relativeOne = relativeOne;
        this.relativeTwo = relativeTwo;
        this.linearOne = linearOne;
        this.linearTwo = linearTwo;
        this.valueText = valueText;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.rangeSeekBar = rangeSeekBar;
        this.signSeekBar = signSeekBar;
        this.rangeSeekBarTwo = rangeSeekBarTwo;
        this.signSeekBarTwo = signSeekBarTwo;
        this.linearThree = linearThree;
        this.linearFour = linearFour;
        this.linearFive = linearFive;
        this.linearSix = linearSix;
        this.linearSeven = linearSeven;
        this.linearEight = linearEight;
        this.linearNine = linearNine;
        this.linearTen = linearTen;
        this.buttonTen = buttonTen;
        this.buttonEleven = buttonEleven;
        this.buttonTwelve = buttonTwelve;
        this.captionText = captionText;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
        this.toolbar = toolbar;
        this.relativeThree = relativeThree;
        this.buttonThirteen = buttonThirteen;
        this.seventhButton = seventhButton;
        this.buttonFifteen = buttonFifteen;
        this.buttonSixteen = buttonSixteen;
        this.linearEleven = linearEleven;
        this.buttonSeventeen = buttonSeventeen;
        this.buttonEighteen = buttonEighteen;
        this.buttonNineteen = buttonNineteen;
        this.buttonTwenty = buttonTwenty;
        this.buttonTwentyOne = buttonTwentyOne;
        this.buttonTwentyTwo = buttonTwentyTwo;
        this.buttonTwentyThree = buttonTwentyThree;
        this.buttonTwentyFour = buttonTwentyFour;
        this.buttonTwentyFive = buttonTwentyFive;
        this.listView = listView;
        this.buttonTwentySix = buttonTwentySix;
        this.buttonTwentySeven = buttonTwentySeven;
        this.linearTwelve = linearTwelve;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
    }

    /**
     * Returns the LinearLayout cast from the view given to bind. With inflate, that is the freshly
     * inflated root, attached to the parent only if isParent was true.
     */
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater cannot build layout params for the root, so they stay unset
     * until the caller adds the view to a container.
     */
    @NonNull
    public static ControlPanelBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * isParent true requires a non-null parent, since addView is called on it unconditionally in
     * that branch.
     */
    @NonNull
    public static ControlPanelBinding inflate(
        @NonNull LayoutInflater layoutInflater,
        ViewGroup parent,
        boolean isParent
    ) {
        // Inflates without attaching even when a parent is passed. The parent is used only for
        // layout params, and the addView that follows does any attaching before bind runs.
        final View view = layoutInflater.inflate(R.layout.activity_product_details_modify, parent, false);
        if (isParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Throws on the first absent id in lookup order, so when several are missing only one is
     * reported per run. Example: a layout without search_input passes the first three lookups and
     * fails on the fourth with Missing required view with ID: package:id/search_input.
     */
    @NonNull
    public static ControlPanelBinding bind(@NonNull View view) {
        // The cast runs before the null test; casting null does not throw. A view that has this id
        // but another class throws ClassCastException here instead of reaching the
        // NullPointerException.
        final TextView titleView = (TextView) ViewBindings.findChildViewById(view, R.id.main_title_view);
        if (titleView == null) {
            // getResourceName runs only on failure and returns the package:type/entry form used in
            // the message.
            final String name = view.getResources().getResourceName(R.id.main_title_view);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        final Button thirdButton = (Button) ViewBindings.findChildViewById(view, R.id.back_button);
        if (thirdButton == null) {
            final String name = view.getResources().getResourceName(R.id.back_button);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        final Button eighthButton = (Button) ViewBindings.findChildViewById(view, R.id.btnPay);
        if (eighthButton == null) {
            final String name = view.getResources().getResourceName(R.id.btnPay);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        final EditText searchInput = (EditText) ViewBindings.findChildViewById(view, R.id.search_input);
        if (searchInput == null) {
            final String name = view.getResources().getResourceName(R.id.search_input);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        final RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.item_list);
        if (recyclerView == null) {
            final String name = view.getResources().getResourceName(R.id.item_list);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        // action_button1 to action_button7 are looked up in number order but land in secondButton,
        // firstButton, fifthButton, sixthButton, buttonFourteen, ninthButton and fourthButton
        // respectively.
        final Button secondButton = (Button) ViewBindings.findChildViewById(view, R.id.action_button1);
        if (secondButton == null) {
            final String name = view.getResources().getResourceName(R.id.action_button1);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        final Button firstButton = (Button) ViewBindings.findChildViewById(view, R.id.action_button2);
        if (firstButton == null) {
            final String name = view.getResources().getResourceName(R.id.action_button2);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        final Button fifthButton = (Button) ViewBindings.findChildViewById(view, R.id.action_button3);
        if (fifthButton == null) {
            final String name = view.getResources().getResourceName(R.id.action_button3);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        final Button sixthButton = (Button) ViewBindings.findChildViewById(view, R.id.action_button4);
        if (sixthButton == null) {
            final String name = view.getResources().getResourceName(R.id.action_button4);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        final Button buttonFourteen = (Button) ViewBindings.findChildViewById(view, R.id.action_button5);
        if (buttonFourteen == null) {
            final String name = view.getResources().getResourceName(R.id.action_button5);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        final Button ninthButton = (Button) ViewBindings.findChildViewById(view, R.id.action_button6);
        if (ninthButton == null) {
            final String name = view.getResources().getResourceName(R.id.action_button6);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        final Button fourthButton = (Button) ViewBindings.findChildViewById(view, R.id.action_button7);
        if (fourthButton == null) {
            final String name = view.getResources().getResourceName(R.id.action_button7);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        // Icons are looked up left, center, right. If the center icon is missing, bind throws
        // after icon_left was found and returns no partial object.
        final ImageView imageOne = (ImageView) ViewBindings.findChildViewById(view, R.id.icon_left);
        if (imageOne == null) {
            final String name = view.getResources().getResourceName(R.id.icon_left);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        final ImageView imageTwo = (ImageView) ViewBindings.findChildViewById(view, R.id.icon_center);
        if (imageTwo == null) {
            final String name = view.getResources().getResourceName(R.id.icon_center);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        final ImageView imageThree = (ImageView) ViewBindings.findChildViewById(view, R.id.icon_right);
        if (imageThree == null) {
            final String name = view.getResources().getResourceName(R.id.icon_right);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        // The panel and section containers come right after the icons, so a missing container is
        // only noticed once all three icons exist.
        final RelativeLayout relativeOne = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.panel_top);
        if (relativeOne == null) {
            final String name = view.getResources().getResourceName(R.id.panel_top);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        final RelativeLayout relativeTwo = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.panel_bottom);
        if (relativeTwo == null) {
            final String name = view.getResources().getResourceName(R.id.panel_bottom);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        final LinearLayout linearOne = (LinearLayout) ViewBindings.findChildViewById(view, R.id.section_a);
        if (linearOne == null) {
            final String name = view.getResources().getResourceName(R.id.section_a);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        final LinearLayout linearTwo = (LinearLayout) ViewBindings.findChildViewById(view, R.id.section_b);
        if (linearTwo == null) {
            final String name = view.getResources().getResourceName(R.id.section_b);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        final TextView valueText = (TextView) ViewBindings.findChildViewById(view, R.id.info_text);
        if (valueText == null) {
            final String name = view.getResources().getResourceName(R.id.info_text);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        final Button leftButton = (Button) ViewBindings.findChildViewById(view, R.id.option_button1);
        if (leftButton == null) {
            final String name = view.getResources().getResourceName(R.id.option_button1);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        final Button rightButton = (Button) ViewBindings.findChildViewById(view, R.id.option_button2);
        if (rightButton == null) {
            final String name = view.getResources().getResourceName(R.id.option_button2);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        // These four lookups cast to imported seek bar classes. A different seek bar class under
        // one of these ids fails with ClassCastException rather than the missing-view error.
        final RangeSeekBar rangeSeekBar = (RangeSeekBar) ViewBindings.findChildViewById(view, R.id.rangeSeekBar1);
        if (rangeSeekBar == null) {
            final String name = view.getResources().getResourceName(R.id.rangeSeekBar1);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        final SignSeekBar signSeekBar = (SignSeekBar) ViewBindings.findChildViewById(view, R.id.signSeekBar1);
        if (signSeekBar == null) {
            final String name = view.getResources().getResourceName(R.id.signSeekBar1);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        final RangeSeekBar rangeSeekBarTwo = (RangeSeekBar) ViewBindings.findChildViewById(view, R.id.rangeSeekBar2);
        if (rangeSeekBarTwo == null) {
            final String name = view.getResources().getResourceName(R.id.rangeSeekBar2);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        final SignSeekBar signSeekBarTwo = (SignSeekBar) ViewBindings.findChildViewById(view, R.id.signSeekBar2);
        if (signSeekBarTwo == null) {
            final String name = view.getResources().getResourceName(R.id.signSeekBar2);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        // Row lookups run row_c through row_j one after another, and the first absent row stops
        // all later checks, including the tab and grid buttons.
        final LinearLayout linearThree = (LinearLayout) ViewBindings.findChildViewById(view, R.id.row_c);
        if (linearThree == null) {
            final String name = view.getResources().getResourceName(R.id.row_c);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        final LinearLayout linearFour = (LinearLayout) ViewBindings.findChildViewById(view, R.id.row_d);
        if (linearFour == null) {
            final String name = view.getResources().getResourceName(R.id.row_d);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        final LinearLayout linearFive = (LinearLayout) ViewBindings.findChildViewById(view, R.id.row_e);
        if (linearFive == null) {
            final String name = view.getResources().getResourceName(R.id.row_e);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        final LinearLayout linearSix = (LinearLayout) ViewBindings.findChildViewById(view, R.id.row_f);
        if (linearSix == null) {
            final String name = view.getResources().getResourceName(R.id.row_f);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        final LinearLayout linearSeven = (LinearLayout) ViewBindings.findChildViewById(view, R.id.row_g);
        if (linearSeven == null) {
            final String name = view.getResources().getResourceName(R.id.row_g);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        final LinearLayout linearEight = (LinearLayout) ViewBindings.findChildViewById(view, R.id.row_h);
        if (linearEight == null) {
            final String name = view.getResources().getResourceName(R.id.row_h);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        final LinearLayout linearNine = (LinearLayout) ViewBindings.findChildViewById(view, R.id.row_i);
        if (linearNine == null) {
            final String name = view.getResources().getResourceName(R.id.row_i);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        final LinearLayout linearTen = (LinearLayout) ViewBindings.findChildViewById(view, R.id.row_j);
        if (linearTen == null) {
            final String name = view.getResources().getResourceName(R.id.row_j);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        // Tab buttons go to buttonTen, buttonEleven and buttonTwelve in id order, one of the few
        // groups whose field order matches its ids.
        final Button buttonTen = (Button) ViewBindings.findChildViewById(view, R.id.tab_button1);
        if (buttonTen == null) {
            final String name = view.getResources().getResourceName(R.id.tab_button1);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        final Button buttonEleven = (Button) ViewBindings.findChildViewById(view, R.id.tab_button2);
        if (buttonEleven == null) {
            final String name = view.getResources().getResourceName(R.id.tab_button2);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        final Button buttonTwelve = (Button) ViewBindings.findChildViewById(view, R.id.tab_button3);
        if (buttonTwelve == null) {
            final String name = view.getResources().getResourceName(R.id.tab_button3);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        final TextView captionText = (TextView) ViewBindings.findChildViewById(view, R.id.status_text);
        if (captionText == null) {
            final String name = view.getResources().getResourceName(R.id.status_text);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        // badgeIcon is the only camel-case id in this lookup sequence. Generated R fields are
        // case-sensitive Java identifiers, so the layout must spell the id the same way.
        final ImageView iconImage = (ImageView) ViewBindings.findChildViewById(view, R.id.badgeIcon);
        if (iconImage == null) {
            final String name = view.getResources().getResourceName(R.id.badgeIcon);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        final TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, R.id.hint_text);
        if (subtitleText == null) {
            final String name = view.getResources().getResourceName(R.id.hint_text);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        // Found by plain id like any other child. Making it an activity's action bar needs a
        // separate call by the user of this binding.
        final Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
        if (toolbar == null) {
            final String name = view.getResources().getResourceName(R.id.toolbar);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        // Each lookup searches the whole tree below the root, so toolbar_title_layout is found at
        // any depth, whether or not it sits inside the Toolbar.
        final RelativeLayout relativeThree = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.toolbar_title_layout);
        if (relativeThree == null) {
            final String name = view.getResources().getResourceName(R.id.toolbar_title_layout);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        // grid_button1 to grid_button8 are read in order, with grid_row looked up between the
        // fourth and fifth. The fields are buttonThirteen, seventhButton, buttonFifteen and
        // buttonSixteen, then buttonSeventeen to buttonTwenty.
        final Button buttonThirteen = (Button) ViewBindings.findChildViewById(view, R.id.grid_button1);
        if (buttonThirteen == null) {
            final String name = view.getResources().getResourceName(R.id.grid_button1);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        final Button seventhButton = (Button) ViewBindings.findChildViewById(view, R.id.grid_button2);
        if (seventhButton == null) {
            final String name = view.getResources().getResourceName(R.id.grid_button2);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        final Button buttonFifteen = (Button) ViewBindings.findChildViewById(view, R.id.grid_button3);
        if (buttonFifteen == null) {
            final String name = view.getResources().getResourceName(R.id.grid_button3);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        final Button buttonSixteen = (Button) ViewBindings.findChildViewById(view, R.id.grid_button4);
        if (buttonSixteen == null) {
            final String name = view.getResources().getResourceName(R.id.grid_button4);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        // Sits between grid_button4 and grid_button5 in lookup order, so a missing grid_row is
        // reported before any later grid button is checked.
        final LinearLayout linearEleven = (LinearLayout) ViewBindings.findChildViewById(view, R.id.grid_row);
        if (linearEleven == null) {
            final String name = view.getResources().getResourceName(R.id.grid_row);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        final Button buttonSeventeen = (Button) ViewBindings.findChildViewById(view, R.id.grid_button5);
        if (buttonSeventeen == null) {
            final String name = view.getResources().getResourceName(R.id.grid_button5);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        final Button buttonEighteen = (Button) ViewBindings.findChildViewById(view, R.id.grid_button6);
        if (buttonEighteen == null) {
            final String name = view.getResources().getResourceName(R.id.grid_button6);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        final Button buttonNineteen = (Button) ViewBindings.findChildViewById(view, R.id.grid_button7);
        if (buttonNineteen == null) {
            final String name = view.getResources().getResourceName(R.id.grid_button7);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        final Button buttonTwenty = (Button) ViewBindings.findChildViewById(view, R.id.grid_button8);
        if (buttonTwenty == null) {
            final String name = view.getResources().getResourceName(R.id.grid_button8);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        // Keypad lookups are split by grid_list after keypad_button5, which is why listView sits
        // between buttonTwentyFive and buttonTwentySix in the constructor call.
        final Button buttonTwentyOne = (Button) ViewBindings.findChildViewById(view, R.id.keypad_button1);
        if (buttonTwentyOne == null) {
            final String name = view.getResources().getResourceName(R.id.keypad_button1);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        final Button buttonTwentyTwo = (Button) ViewBindings.findChildViewById(view, R.id.keypad_button2);
        if (buttonTwentyTwo == null) {
            final String name = view.getResources().getResourceName(R.id.keypad_button2);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        final Button buttonTwentyThree = (Button) ViewBindings.findChildViewById(view, R.id.keypad_button3);
        if (buttonTwentyThree == null) {
            final String name = view.getResources().getResourceName(R.id.keypad_button3);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        final Button buttonTwentyFour = (Button) ViewBindings.findChildViewById(view, R.id.keypad_button4);
        if (buttonTwentyFour == null) {
            final String name = view.getResources().getResourceName(R.id.keypad_button4);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        final Button buttonTwentyFive = (Button) ViewBindings.findChildViewById(view, R.id.keypad_button5);
        if (buttonTwentyFive == null) {
            final String name = view.getResources().getResourceName(R.id.keypad_button5);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        // Feeds listView, the second RecyclerView. Its place in the sequence only changes which
        // missing id would be reported first.
        final RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.grid_list);
        if (listView == null) {
            final String name = view.getResources().getResourceName(R.id.grid_list);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        final Button buttonTwentySix = (Button) ViewBindings.findChildViewById(view, R.id.keypad_button6);
        if (buttonTwentySix == null) {
            final String name = view.getResources().getResourceName(R.id.keypad_button6);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        final Button buttonTwentySeven = (Button) ViewBindings.findChildViewById(view, R.id.keypad_button7);
        if (buttonTwentySeven == null) {
            final String name = view.getResources().getResourceName(R.id.keypad_button7);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        // bottom_bar is the last container looked up, after every button, so a missing bottom bar
        // surfaces only once all buttons are present.
        final LinearLayout linearTwelve = (LinearLayout) ViewBindings.findChildViewById(view, R.id.bottom_bar);
        if (linearTwelve == null) {
            final String name = view.getResources().getResourceName(R.id.bottom_bar);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        final TextView labelOne = (TextView) ViewBindings.findChildViewById(view, R.id.label_one);
        if (labelOne == null) {
            final String name = view.getResources().getResourceName(R.id.label_one);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        // labelTwo reads title_view, so title_view and main_title_view are two different
        // TextViews, bound to labelTwo and titleView respectively.
        final TextView labelTwo = (TextView) ViewBindings.findChildViewById(view, R.id.title_view);
        if (labelTwo == null) {
            final String name = view.getResources().getResourceName(R.id.title_view);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        final TextView labelThree = (TextView) ViewBindings.findChildViewById(view, R.id.label_three);
        if (labelThree == null) {
            final String name = view.getResources().getResourceName(R.id.label_three);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        // Reached only after all 63 lookups succeed. The root cast to LinearLayout is the final
        // check, and the 64 positional arguments must line up with the constructor, where 29
        // Button parameters let a misordering compile silently.
        return new ControlPanelBinding(
            (LinearLayout) view,
            titleView,
            thirdButton,
            eighthButton,
            searchInput,
            recyclerView,
            secondButton,
            firstButton,
            fifthButton,
            sixthButton,
            buttonFourteen,
            ninthButton,
            fourthButton,
            imageOne,
            imageTwo,
            imageThree,
            relativeOne,
            relativeTwo,
            linearOne,
            linearTwo,
            valueText,
            leftButton,
            rightButton,
            rangeSeekBar,
            signSeekBar,
            rangeSeekBarTwo,
            signSeekBarTwo,
            linearThree,
            linearFour,
            linearFive,
            linearSix,
            linearSeven,
            linearEight,
            linearNine,
            linearTen,
            buttonTen,
            buttonEleven,
            buttonTwelve,
            captionText,
            iconImage,
            subtitleText,
            toolbar,
            relativeThree,
            buttonThirteen,
            seventhButton,
            buttonFifteen,
            buttonSixteen,
            linearEleven,
            buttonSeventeen,
            buttonEighteen,
            buttonNineteen,
            buttonTwenty,
            buttonTwentyOne,
            buttonTwentyTwo,
            buttonTwentyThree,
            buttonTwentyFour,
            buttonTwentyFive,
            listView,
            buttonTwentySix,
            buttonTwentySeven,
            linearTwelve,
            labelOne,
            labelTwo,
            labelThree
        );
    }
}
