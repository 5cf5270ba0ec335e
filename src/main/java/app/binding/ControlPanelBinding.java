package app.binding;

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
     * This is the view passed to bind itself, not a child found by ID.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button buttonEleven, ninthButton, buttonFifteen, fifthButton;

    @NonNull
    public final Button firstButton, seventhButton, leftButton, fourthButton, buttonNineteen;

    @NonNull
    public final Button thirdButton, rightButton, buttonFourteen, buttonSeventeen, sixthButton;

    @NonNull
    public final Button buttonSixteen, buttonTen, buttonThirteen, secondButton, buttonTwelve;

    @NonNull
    public final RecyclerView listView, recyclerView;

    @NonNull
    public final EditText searchInput;

    @NonNull
    public final Button eighthButton;

    @NonNull
    public final TextView captionText, labelOne, labelThree, labelTwo;

    @NonNull
    public final TextView subtitleText, titleView, valueText;

    /**
     * The layout must declare the androidx.appcompat Toolbar class, or a subclass of it, under
     * this ID. A platform Toolbar there fails the cast in bind with ClassCastException.
     */
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final RelativeLayout relativeOne;

    @NonNull
    public final LinearLayout linearOne, linearTwo;

    @NonNull
    public final ImageView imageOne, imageTwo;

    @NonNull
    public final ImageView iconImage;

    /**
     * The seek bar fields use classes from two third-party widget libraries. The layout's tags
     * must name these exact classes, or subclasses, for the casts in bind to succeed.
     */
    @NonNull
    public final RangeSeekBar rangeSeekBar;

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

    @NonNull
    public final LinearLayout linearThree, linearFour, linearFive;

    @NonNull
    public final LinearLayout linearSix, linearSeven, linearEight;

    @NonNull
    public final LinearLayout linearNine, linearTen, linearEleven, linearTwelve;

    @NonNull
    public final Button buttonTwenty, buttonTwentyFour;

    @NonNull
    public final Button buttonTwentyOne, buttonTwentyThree;

    @NonNull
    public final Button buttonTwentyFive;

    @NonNull
    public final Button buttonEighteen, buttonTwentyTwo;

    @NonNull
    public final Button buttonTwentySeven, buttonTwentySix;

    /**
     * Only bind calls this, after every lookup has passed its null check, so every field is
     * non-null once construction finishes. There are 64 parameters, 29 of them Buttons and 13
     * LinearLayouts including the root, in an order unrelated to the field declarations. Swapping
     * two same-typed arguments compiles without complaint and wires the wrong view to a field.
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
     * Returns the exact view that was passed to bind, cast to LinearLayout.
     */
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ControlPanelBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent, the root's layout_* attributes cannot be turned into LayoutParams and
        // are not applied.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ControlPanelBinding inflate(
        @NonNull LayoutInflater layoutInflater,
        ViewGroup parent,
        boolean isParent
    ) {
        // attachToRoot stays false so inflate returns this layout's root, which bind expects. The
        // parent, when present, only supplies LayoutParams for that root.
        final View view = layoutInflater.inflate(2131492943, parent, false);
        // isParent true requires a non-null parent, otherwise addView throws NullPointerException.
        if (isParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ControlPanelBinding bind(@NonNull View view) {
        // Lookups run in ascending ID order, and the first view that comes back null aborts
        // binding. The message carries that ID's resource name so the layout at fault can be
        // traced. Every later view is left unchecked until that one is present.
        final TextView titleView = (TextView) ViewBindings.findChildViewById(view, 2131296337);
        if (titleView == null) {
            final String name = view.getResources().getResourceName(2131296337);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        final Button thirdButton = (Button) ViewBindings.findChildViewById(view, 2131296400);
        if (thirdButton == null) {
            final String name = view.getResources().getResourceName(2131296400);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        // The same ID is read as actionButton in CheckableItemBinding, so both layouts must
        // declare a Button under it.
        final Button eighthButton = (Button) ViewBindings.findChildViewById(view, 2131296414);
        if (eighthButton == null) {
            final String name = view.getResources().getResourceName(2131296414);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        final EditText searchInput = (EditText) ViewBindings.findChildViewById(view, 2131296556);
        if (searchInput == null) {
            final String name = view.getResources().getResourceName(2131296556);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        // This RecyclerView and listView below have distinct IDs but the same type. Mixing up the
        // two lookups would compile and bind each to the other's view.
        final RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131296640);
        if (recyclerView == null) {
            final String name = view.getResources().getResourceName(2131296640);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        final Button secondButton = (Button) ViewBindings.findChildViewById(view, 2131296666);
        if (secondButton == null) {
            final String name = view.getResources().getResourceName(2131296666);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        final Button firstButton = (Button) ViewBindings.findChildViewById(view, 2131296667);
        if (firstButton == null) {
            final String name = view.getResources().getResourceName(2131296667);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        final Button fifthButton = (Button) ViewBindings.findChildViewById(view, 2131296668);
        if (fifthButton == null) {
            final String name = view.getResources().getResourceName(2131296668);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        final Button sixthButton = (Button) ViewBindings.findChildViewById(view, 2131296669);
        if (sixthButton == null) {
            final String name = view.getResources().getResourceName(2131296669);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        final Button buttonFourteen = (Button) ViewBindings.findChildViewById(view, 2131296670);
        if (buttonFourteen == null) {
            final String name = view.getResources().getResourceName(2131296670);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        final Button ninthButton = (Button) ViewBindings.findChildViewById(view, 2131296671);
        if (ninthButton == null) {
            final String name = view.getResources().getResourceName(2131296671);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        final Button fourthButton = (Button) ViewBindings.findChildViewById(view, 2131296672);
        if (fourthButton == null) {
            final String name = view.getResources().getResourceName(2131296672);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        final ImageView imageOne = (ImageView) ViewBindings.findChildViewById(view, 2131296674);
        if (imageOne == null) {
            final String name = view.getResources().getResourceName(2131296674);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        final ImageView imageTwo = (ImageView) ViewBindings.findChildViewById(view, 2131296676);
        if (imageTwo == null) {
            final String name = view.getResources().getResourceName(2131296676);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        final ImageView imageThree = (ImageView) ViewBindings.findChildViewById(view, 2131296698);
        if (imageThree == null) {
            final String name = view.getResources().getResourceName(2131296698);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        final RelativeLayout relativeOne = (RelativeLayout) ViewBindings.findChildViewById(view, 2131296795);
        if (relativeOne == null) {
            final String name = view.getResources().getResourceName(2131296795);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        final RelativeLayout relativeTwo = (RelativeLayout) ViewBindings.findChildViewById(view, 2131296818);
        if (relativeTwo == null) {
            final String name = view.getResources().getResourceName(2131296818);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        final LinearLayout linearOne = (LinearLayout) ViewBindings.findChildViewById(view, 2131296850);
        if (linearOne == null) {
            final String name = view.getResources().getResourceName(2131296850);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        final LinearLayout linearTwo = (LinearLayout) ViewBindings.findChildViewById(view, 2131296866);
        if (linearTwo == null) {
            final String name = view.getResources().getResourceName(2131296866);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        final TextView valueText = (TextView) ViewBindings.findChildViewById(view, 2131297092);
        if (valueText == null) {
            final String name = view.getResources().getResourceName(2131297092);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        final Button leftButton = (Button) ViewBindings.findChildViewById(view, 2131297093);
        if (leftButton == null) {
            final String name = view.getResources().getResourceName(2131297093);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        final Button rightButton = (Button) ViewBindings.findChildViewById(view, 2131297094);
        if (rightButton == null) {
            final String name = view.getResources().getResourceName(2131297094);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        // Range and sign seek bars alternate across four consecutive IDs. Each cast expects a
        // specific class, so reordering these views in the layout without moving the IDs breaks
        // binding with ClassCastException.
        final RangeSeekBar rangeSeekBar = (RangeSeekBar) ViewBindings.findChildViewById(view, 2131297185);
        if (rangeSeekBar == null) {
            final String name = view.getResources().getResourceName(2131297185);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        final SignSeekBar signSeekBar = (SignSeekBar) ViewBindings.findChildViewById(view, 2131297186);
        if (signSeekBar == null) {
            final String name = view.getResources().getResourceName(2131297186);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        final RangeSeekBar rangeSeekBarTwo = (RangeSeekBar) ViewBindings.findChildViewById(view, 2131297187);
        if (rangeSeekBarTwo == null) {
            final String name = view.getResources().getResourceName(2131297187);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        final SignSeekBar signSeekBarTwo = (SignSeekBar) ViewBindings.findChildViewById(view, 2131297188);
        if (signSeekBarTwo == null) {
            final String name = view.getResources().getResourceName(2131297188);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        final LinearLayout linearThree = (LinearLayout) ViewBindings.findChildViewById(view, 2131297209);
        if (linearThree == null) {
            final String name = view.getResources().getResourceName(2131297209);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        final LinearLayout linearFour = (LinearLayout) ViewBindings.findChildViewById(view, 2131297210);
        if (linearFour == null) {
            final String name = view.getResources().getResourceName(2131297210);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        final LinearLayout linearFive = (LinearLayout) ViewBindings.findChildViewById(view, 2131297211);
        if (linearFive == null) {
            final String name = view.getResources().getResourceName(2131297211);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        final LinearLayout linearSix = (LinearLayout) ViewBindings.findChildViewById(view, 2131297215);
        if (linearSix == null) {
            final String name = view.getResources().getResourceName(2131297215);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        final LinearLayout linearSeven = (LinearLayout) ViewBindings.findChildViewById(view, 2131297217);
        if (linearSeven == null) {
            final String name = view.getResources().getResourceName(2131297217);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        final LinearLayout linearEight = (LinearLayout) ViewBindings.findChildViewById(view, 2131297218);
        if (linearEight == null) {
            final String name = view.getResources().getResourceName(2131297218);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        final LinearLayout linearNine = (LinearLayout) ViewBindings.findChildViewById(view, 2131297219);
        if (linearNine == null) {
            final String name = view.getResources().getResourceName(2131297219);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        final LinearLayout linearTen = (LinearLayout) ViewBindings.findChildViewById(view, 2131297220);
        if (linearTen == null) {
            final String name = view.getResources().getResourceName(2131297220);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        final Button buttonTen = (Button) ViewBindings.findChildViewById(view, 2131297229);
        if (buttonTen == null) {
            final String name = view.getResources().getResourceName(2131297229);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        final Button buttonEleven = (Button) ViewBindings.findChildViewById(view, 2131297230);
        if (buttonEleven == null) {
            final String name = view.getResources().getResourceName(2131297230);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        final Button buttonTwelve = (Button) ViewBindings.findChildViewById(view, 2131297231);
        if (buttonTwelve == null) {
            final String name = view.getResources().getResourceName(2131297231);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        final TextView captionText = (TextView) ViewBindings.findChildViewById(view, 2131297233);
        if (captionText == null) {
            final String name = view.getResources().getResourceName(2131297233);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        final ImageView iconImage = (ImageView) ViewBindings.findChildViewById(view, 2131297301);
        if (iconImage == null) {
            final String name = view.getResources().getResourceName(2131297301);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        final TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, 2131297302);
        if (subtitleText == null) {
            final String name = view.getResources().getResourceName(2131297302);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        // The cast checks the androidx Toolbar class, not android.widget.Toolbar. The layout tag
        // must match.
        final Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, 2131297338);
        if (toolbar == null) {
            final String name = view.getResources().getResourceName(2131297338);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        final RelativeLayout relativeThree = (RelativeLayout) ViewBindings.findChildViewById(view, 2131297340);
        if (relativeThree == null) {
            final String name = view.getResources().getResourceName(2131297340);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        final Button buttonThirteen = (Button) ViewBindings.findChildViewById(view, 2131297347);
        if (buttonThirteen == null) {
            final String name = view.getResources().getResourceName(2131297347);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        final Button seventhButton = (Button) ViewBindings.findChildViewById(view, 2131297348);
        if (seventhButton == null) {
            final String name = view.getResources().getResourceName(2131297348);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        final Button buttonFifteen = (Button) ViewBindings.findChildViewById(view, 2131297349);
        if (buttonFifteen == null) {
            final String name = view.getResources().getResourceName(2131297349);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        final Button buttonSixteen = (Button) ViewBindings.findChildViewById(view, 2131297350);
        if (buttonSixteen == null) {
            final String name = view.getResources().getResourceName(2131297350);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        final LinearLayout linearEleven = (LinearLayout) ViewBindings.findChildViewById(view, 2131297351);
        if (linearEleven == null) {
            final String name = view.getResources().getResourceName(2131297351);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        final Button buttonSeventeen = (Button) ViewBindings.findChildViewById(view, 2131297352);
        if (buttonSeventeen == null) {
            final String name = view.getResources().getResourceName(2131297352);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        final Button buttonEighteen = (Button) ViewBindings.findChildViewById(view, 2131297353);
        if (buttonEighteen == null) {
            final String name = view.getResources().getResourceName(2131297353);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        final Button buttonNineteen = (Button) ViewBindings.findChildViewById(view, 2131297354);
        if (buttonNineteen == null) {
            final String name = view.getResources().getResourceName(2131297354);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        final Button buttonTwenty = (Button) ViewBindings.findChildViewById(view, 2131297355);
        if (buttonTwenty == null) {
            final String name = view.getResources().getResourceName(2131297355);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        final Button buttonTwentyOne = (Button) ViewBindings.findChildViewById(view, 2131297356);
        if (buttonTwentyOne == null) {
            final String name = view.getResources().getResourceName(2131297356);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        final Button buttonTwentyTwo = (Button) ViewBindings.findChildViewById(view, 2131297357);
        if (buttonTwentyTwo == null) {
            final String name = view.getResources().getResourceName(2131297357);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        final Button buttonTwentyThree = (Button) ViewBindings.findChildViewById(view, 2131297358);
        if (buttonTwentyThree == null) {
            final String name = view.getResources().getResourceName(2131297358);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        final Button buttonTwentyFour = (Button) ViewBindings.findChildViewById(view, 2131297359);
        if (buttonTwentyFour == null) {
            final String name = view.getResources().getResourceName(2131297359);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        final Button buttonTwentyFive = (Button) ViewBindings.findChildViewById(view, 2131297360);
        if (buttonTwentyFive == null) {
            final String name = view.getResources().getResourceName(2131297360);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        final RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(view, 2131297361);
        if (listView == null) {
            final String name = view.getResources().getResourceName(2131297361);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        final Button buttonTwentySix = (Button) ViewBindings.findChildViewById(view, 2131297362);
        if (buttonTwentySix == null) {
            final String name = view.getResources().getResourceName(2131297362);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        final Button buttonTwentySeven = (Button) ViewBindings.findChildViewById(view, 2131297363);
        if (buttonTwentySeven == null) {
            final String name = view.getResources().getResourceName(2131297363);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        final LinearLayout linearTwelve = (LinearLayout) ViewBindings.findChildViewById(view, 2131297364);
        if (linearTwelve == null) {
            final String name = view.getResources().getResourceName(2131297364);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        final TextView labelOne = (TextView) ViewBindings.findChildViewById(view, 2131297404);
        if (labelOne == null) {
            final String name = view.getResources().getResourceName(2131297404);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        final TextView labelTwo = (TextView) ViewBindings.findChildViewById(view, 2131297427);
        if (labelTwo == null) {
            final String name = view.getResources().getResourceName(2131297427);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        final TextView labelThree = (TextView) ViewBindings.findChildViewById(view, 2131297459);
        if (labelThree == null) {
            final String name = view.getResources().getResourceName(2131297459);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        // The bound view must be a LinearLayout, or this cast throws ClassCastException. Every
        // argument below must stay in the constructor's parameter order, which is not the field
        // declaration order.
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
