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
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jaygoo.widget.RangeSeekBar;
import com.zhouyou.view.seekbar.SignSeekBar;

import androidx.viewbinding.ViewBindings;

/**
 * Holds typed references to the views found under one inflated root. Instances exist only through
 * bind or inflate, so every field below is non-null and fixed for the lifetime of the binding.
 */
public final class ScreenBinding2 {
    /**
     * Kept private and exposed through getRoot. It is the same object that was passed to bind,
     * already cast.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView quantityText;

    @NonNull
    public final Button cartAddButton;

    @NonNull
    public final Button cartMinusButton;

    @NonNull
    public final Button corianderButton;

    @NonNull
    public final EditText remarkEditText;

    @NonNull
    public final RecyclerView attributeRecyclerView;

    @NonNull
    public final Button sizeButtonSeven;

    @NonNull
    public final Button sizeButtonEight;

    @NonNull
    public final Button subtractButton;

    @NonNull
    public final Button sizeButtonSix;

    @NonNull
    public final Button addButton;

    @NonNull
    public final Button addCountButton;

    @NonNull
    public final Button subtractCountButton;

    @NonNull
    public final ImageView decreaseImageView;

    @NonNull
    public final ImageView productImageView;

    @NonNull
    public final ImageView closeImageView;

    @NonNull
    public final RelativeLayout firstRow;

    @NonNull
    public final RelativeLayout secondRow;

    @NonNull
    public final LinearLayout firstPanel;

    @NonNull
    public final LinearLayout groupContainer;

    @NonNull
    public final LinearLayout toppingContainer;

    @NonNull
    public final LinearLayout sugarLayout;

    @NonNull
    public final Button peanutButton;

    @NonNull
    public final Button sizeButtonTen;

    @NonNull
    public final Button sizeButtonNine;

    @NonNull
    public final TextView infoText;

    @NonNull
    public final RangeSeekBar weightSeekBar;

    @NonNull
    public final SignSeekBar iceSeekBar;

    @NonNull
    public final RangeSeekBar priceSeekBar;

    @NonNull
    public final SignSeekBar sugarSeekBar;

    @NonNull
    public final LinearLayout attributeLayout;

    @NonNull
    public final LinearLayout attributeContainer;

    @NonNull
    public final LinearLayout sizeLayout;

    @NonNull
    public final LinearLayout iceLayout;

    @NonNull
    public final LinearLayout spicyLayout;

    @NonNull
    public final LinearLayout groupLayout;

    @NonNull
    public final LinearLayout toppingLayout;

    @NonNull
    public final LinearLayout panelH;

    @NonNull
    public final LinearLayout panelI;

    @NonNull
    public final LinearLayout panelJ;

    @NonNull
    public final Button spicyExtremeButton;

    @NonNull
    public final Button spicyMildButton;

    @NonNull
    public final Button spicyNoneButton;

    @NonNull
    public final Button spicyHotButton;

    @NonNull
    public final TextView optionTextA;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final RelativeLayout toolbarLayout;

    @NonNull
    public final Button menuButtonA;

    @NonNull
    public final Button menuButtonB;

    @NonNull
    public final Button menuButtonC;

    @NonNull
    public final Button menuButtonD;

    @NonNull
    public final LinearLayout menuRow;

    @NonNull
    public final Button sizeLargeButton;

    @NonNull
    public final Button iceButtonFive;

    @NonNull
    public final Button iceButtonThree;

    @NonNull
    public final Button sizeTallButton;

    @NonNull
    public final Button sizeMediumButton;

    @NonNull
    public final Button iceButtonSeven;

    @NonNull
    public final Button iceButtonFour;

    @NonNull
    public final Button sugarButtonFour;

    @NonNull
    public final Button sizeSmallButton;

    @NonNull
    public final Button iceButtonSix;

    @NonNull
    public final Button iceButtonTwo;

    @NonNull
    public final TextView productNameText;

    @NonNull
    public final TextView groupHintText;

    @NonNull
    public final TextView statusTextC;

    @NonNull
    public final RecyclerView toppingRecyclerView;

    /**
     * Private so that only bind can create instances, which is what keeps the NonNull annotations
     * true. It stores the references as given and checks none of them.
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
        // Plain assignments with no copying or validation. Their order here does not matter, but
        // the parameter order above must match the call in bind.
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
     * Looks up each required child under rootView in a fixed order and wraps the results in one
     * binding. Only the first absent id is reported and later ones are never checked, so fixing
     * one missing view can reveal the next.
     */
    @NonNull
    public static ScreenBinding2 bind(@NonNull View rootView) {
        // Every child view is required; the id of the first missing one is reported.
        int id;
        // Any null lookup breaks out of this labeled block straight to the throw below. The return
        // is reached only when every lookup succeeds, so a partly built binding never escapes.
        missingId: {
            // Each assignment must come before its lookup and carry the same literal that the
            // lookup passes. The throw after the block reads id to name the failing view, so a
            // mismatch between the two reports the wrong resource.
            id = 2131296337;
            // This cast is not checked against the layout. A view with this id but of another type
            // throws ClassCastException here, and the missing-view message does not cover that
            // case. The same holds for every lookup below.
            TextView quantityText = (TextView) ViewBindings.findChildViewById(rootView, 2131296337);
            if (quantityText == null) {
                break missingId;
            }

            id = 2131296400;
            Button cartAddButton = (Button) ViewBindings.findChildViewById(rootView, 2131296400);
            if (cartAddButton == null) {
                break missingId;
            }

            id = 2131296414;
            Button cartMinusButton = (Button) ViewBindings.findChildViewById(rootView, 2131296414);
            if (cartMinusButton == null) {
                break missingId;
            }

            id = 2131296499;
            Button corianderButton = (Button) ViewBindings.findChildViewById(rootView, 2131296499);
            if (corianderButton == null) {
                break missingId;
            }

            id = 2131296556;
            EditText remarkEditText = (EditText) ViewBindings.findChildViewById(rootView, 2131296556);
            if (remarkEditText == null) {
                break missingId;
            }

            id = 2131296640;
            RecyclerView attributeRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, 2131296640);
            if (attributeRecyclerView == null) {
                break missingId;
            }

            id = 2131296666;
            Button sizeButtonSeven = (Button) ViewBindings.findChildViewById(rootView, 2131296666);
            if (sizeButtonSeven == null) {
                break missingId;
            }

            id = 2131296667;
            Button sizeButtonEight = (Button) ViewBindings.findChildViewById(rootView, 2131296667);
            if (sizeButtonEight == null) {
                break missingId;
            }

            id = 2131296668;
            Button subtractButton = (Button) ViewBindings.findChildViewById(rootView, 2131296668);
            if (subtractButton == null) {
                break missingId;
            }

            id = 2131296669;
            Button sizeButtonSix = (Button) ViewBindings.findChildViewById(rootView, 2131296669);
            if (sizeButtonSix == null) {
                break missingId;
            }

            id = 2131296670;
            Button addButton = (Button) ViewBindings.findChildViewById(rootView, 2131296670);
            if (addButton == null) {
                break missingId;
            }

            id = 2131296671;
            Button addCountButton = (Button) ViewBindings.findChildViewById(rootView, 2131296671);
            if (addCountButton == null) {
                break missingId;
            }

            id = 2131296672;
            Button subtractCountButton = (Button) ViewBindings.findChildViewById(rootView, 2131296672);
            if (subtractCountButton == null) {
                break missingId;
            }

            id = 2131296674;
            ImageView decreaseImageView = (ImageView) ViewBindings.findChildViewById(rootView, 2131296674);
            if (decreaseImageView == null) {
                break missingId;
            }

            id = 2131296676;
            ImageView productImageView = (ImageView) ViewBindings.findChildViewById(rootView, 2131296676);
            if (productImageView == null) {
                break missingId;
            }

            id = 2131296698;
            ImageView closeImageView = (ImageView) ViewBindings.findChildViewById(rootView, 2131296698);
            if (closeImageView == null) {
                break missingId;
            }

            id = 2131296795;
            RelativeLayout firstRow = (RelativeLayout) ViewBindings.findChildViewById(rootView, 2131296795);
            if (firstRow == null) {
                break missingId;
            }

            id = 2131296818;
            RelativeLayout secondRow = (RelativeLayout) ViewBindings.findChildViewById(rootView, 2131296818);
            if (secondRow == null) {
                break missingId;
            }

            id = 2131296850;
            LinearLayout firstPanel = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131296850);
            if (firstPanel == null) {
                break missingId;
            }

            id = 2131296860;
            LinearLayout groupContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131296860);
            if (groupContainer == null) {
                break missingId;
            }

            id = 2131296863;
            LinearLayout toppingContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131296863);
            if (toppingContainer == null) {
                break missingId;
            }

            id = 2131296866;
            LinearLayout sugarLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131296866);
            if (sugarLayout == null) {
                break missingId;
            }

            id = 2131297059;
            Button peanutButton = (Button) ViewBindings.findChildViewById(rootView, 2131297059);
            if (peanutButton == null) {
                break missingId;
            }

            id = 2131297093;
            Button sizeButtonTen = (Button) ViewBindings.findChildViewById(rootView, 2131297093);
            if (sizeButtonTen == null) {
                break missingId;
            }

            id = 2131297094;
            Button sizeButtonNine = (Button) ViewBindings.findChildViewById(rootView, 2131297094);
            if (sizeButtonNine == null) {
                break missingId;
            }

            id = 2131297131;
            TextView infoText = (TextView) ViewBindings.findChildViewById(rootView, 2131297131);
            if (infoText == null) {
                break missingId;
            }

            // RangeSeekBar and SignSeekBar come from outside libraries. A subclass of either in
            // the layout still passes the cast, but a different seek bar type throws.
            id = 2131297185;
            RangeSeekBar weightSeekBar = (RangeSeekBar) ViewBindings.findChildViewById(rootView, 2131297185);
            if (weightSeekBar == null) {
                break missingId;
            }

            id = 2131297186;
            SignSeekBar iceSeekBar = (SignSeekBar) ViewBindings.findChildViewById(rootView, 2131297186);
            if (iceSeekBar == null) {
                break missingId;
            }

            id = 2131297187;
            RangeSeekBar priceSeekBar = (RangeSeekBar) ViewBindings.findChildViewById(rootView, 2131297187);
            if (priceSeekBar == null) {
                break missingId;
            }

            id = 2131297188;
            SignSeekBar sugarSeekBar = (SignSeekBar) ViewBindings.findChildViewById(rootView, 2131297188);
            if (sugarSeekBar == null) {
                break missingId;
            }

            id = 2131297208;
            LinearLayout attributeLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131297208);
            if (attributeLayout == null) {
                break missingId;
            }

            id = 2131297209;
            LinearLayout attributeContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131297209);
            if (attributeContainer == null) {
                break missingId;
            }

            id = 2131297210;
            LinearLayout sizeLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131297210);
            if (sizeLayout == null) {
                break missingId;
            }

            id = 2131297211;
            LinearLayout iceLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131297211);
            if (iceLayout == null) {
                break missingId;
            }

            id = 2131297215;
            LinearLayout spicyLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131297215);
            if (spicyLayout == null) {
                break missingId;
            }

            id = 2131297217;
            LinearLayout groupLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131297217);
            if (groupLayout == null) {
                break missingId;
            }

            id = 2131297218;
            LinearLayout toppingLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131297218);
            if (toppingLayout == null) {
                break missingId;
            }

            id = 2131297219;
            LinearLayout panelH = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131297219);
            if (panelH == null) {
                break missingId;
            }

            id = 2131297220;
            LinearLayout panelI = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131297220);
            if (panelI == null) {
                break missingId;
            }

            id = 2131297221;
            LinearLayout panelJ = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131297221);
            if (panelJ == null) {
                break missingId;
            }

            id = 2131297228;
            Button spicyExtremeButton = (Button) ViewBindings.findChildViewById(rootView, 2131297228);
            if (spicyExtremeButton == null) {
                break missingId;
            }

            id = 2131297229;
            Button spicyMildButton = (Button) ViewBindings.findChildViewById(rootView, 2131297229);
            if (spicyMildButton == null) {
                break missingId;
            }

            id = 2131297230;
            Button spicyNoneButton = (Button) ViewBindings.findChildViewById(rootView, 2131297230);
            if (spicyNoneButton == null) {
                break missingId;
            }

            id = 2131297231;
            Button spicyHotButton = (Button) ViewBindings.findChildViewById(rootView, 2131297231);
            if (spicyHotButton == null) {
                break missingId;
            }

            id = 2131297232;
            TextView optionTextA = (TextView) ViewBindings.findChildViewById(rootView, 2131297232);
            if (optionTextA == null) {
                break missingId;
            }

            id = 2131297233;
            TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, 2131297233);
            if (nameText == null) {
                break missingId;
            }

            id = 2131297284;
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, 2131297284);
            if (refreshLayout == null) {
                break missingId;
            }

            id = 2131297301;
            ImageView logoImage = (ImageView) ViewBindings.findChildViewById(rootView, 2131297301);
            if (logoImage == null) {
                break missingId;
            }

            id = 2131297302;
            TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, 2131297302);
            if (priceText == null) {
                break missingId;
            }

            // This is the androidx.appcompat Toolbar. A platform android.widget.Toolbar carrying
            // this id fails the cast.
            id = 2131297338;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, 2131297338);
            if (toolbar == null) {
                break missingId;
            }

            id = 2131297340;
            RelativeLayout toolbarLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, 2131297340);
            if (toolbarLayout == null) {
                break missingId;
            }

            id = 2131297347;
            Button menuButtonA = (Button) ViewBindings.findChildViewById(rootView, 2131297347);
            if (menuButtonA == null) {
                break missingId;
            }

            id = 2131297348;
            Button menuButtonB = (Button) ViewBindings.findChildViewById(rootView, 2131297348);
            if (menuButtonB == null) {
                break missingId;
            }

            id = 2131297349;
            Button menuButtonC = (Button) ViewBindings.findChildViewById(rootView, 2131297349);
            if (menuButtonC == null) {
                break missingId;
            }

            id = 2131297350;
            Button menuButtonD = (Button) ViewBindings.findChildViewById(rootView, 2131297350);
            if (menuButtonD == null) {
                break missingId;
            }

            id = 2131297351;
            LinearLayout menuRow = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131297351);
            if (menuRow == null) {
                break missingId;
            }

            id = 2131297352;
            Button sizeLargeButton = (Button) ViewBindings.findChildViewById(rootView, 2131297352);
            if (sizeLargeButton == null) {
                break missingId;
            }

            id = 2131297353;
            Button iceButtonFive = (Button) ViewBindings.findChildViewById(rootView, 2131297353);
            if (iceButtonFive == null) {
                break missingId;
            }

            id = 2131297354;
            Button iceButtonThree = (Button) ViewBindings.findChildViewById(rootView, 2131297354);
            if (iceButtonThree == null) {
                break missingId;
            }

            id = 2131297355;
            Button sizeTallButton = (Button) ViewBindings.findChildViewById(rootView, 2131297355);
            if (sizeTallButton == null) {
                break missingId;
            }

            id = 2131297356;
            Button sizeMediumButton = (Button) ViewBindings.findChildViewById(rootView, 2131297356);
            if (sizeMediumButton == null) {
                break missingId;
            }

            id = 2131297357;
            Button iceButtonSeven = (Button) ViewBindings.findChildViewById(rootView, 2131297357);
            if (iceButtonSeven == null) {
                break missingId;
            }

            id = 2131297358;
            Button iceButtonFour = (Button) ViewBindings.findChildViewById(rootView, 2131297358);
            if (iceButtonFour == null) {
                break missingId;
            }

            id = 2131297359;
            Button sugarButtonFour = (Button) ViewBindings.findChildViewById(rootView, 2131297359);
            if (sugarButtonFour == null) {
                break missingId;
            }

            id = 2131297360;
            Button sizeSmallButton = (Button) ViewBindings.findChildViewById(rootView, 2131297360);
            if (sizeSmallButton == null) {
                break missingId;
            }

            id = 2131297362;
            Button iceButtonSix = (Button) ViewBindings.findChildViewById(rootView, 2131297362);
            if (iceButtonSix == null) {
                break missingId;
            }

            id = 2131297363;
            Button iceButtonTwo = (Button) ViewBindings.findChildViewById(rootView, 2131297363);
            if (iceButtonTwo == null) {
                break missingId;
            }

            id = 2131297404;
            TextView productNameText = (TextView) ViewBindings.findChildViewById(rootView, 2131297404);
            if (productNameText == null) {
                break missingId;
            }

            id = 2131297427;
            TextView groupHintText = (TextView) ViewBindings.findChildViewById(rootView, 2131297427);
            if (groupHintText == null) {
                break missingId;
            }

            id = 2131297459;
            TextView statusTextC = (TextView) ViewBindings.findChildViewById(rootView, 2131297459);
            if (statusTextC == null) {
                break missingId;
            }

            id = 2131297567;
            // This is the second RecyclerView, of the same type as attributeRecyclerView. Swapping their ids
            // compiles and binds each field to the other list.
            RecyclerView toppingRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, 2131297567);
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
        // id needs no initializer because every break is preceded by an assignment, which
        // satisfies Java's definite-assignment rule. Removing the first assignment stops this from
        // compiling. The local name missingId does not clash with the block label, since labels
        // live in their own namespace. getResourceName throws Resources.NotFoundException for an
        // id these resources do not know, and that exception replaces the message below.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException needs no throws clause or try at the call site. Callers that
        // catch only other exception types will not intercept a layout mismatch.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ScreenBinding2 inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes get no matching LayoutParams. Whoever adds
        // the root to a container later has to supply them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScreenBinding2 inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing parent lets the inflater build LayoutParams for the root from its layout_
        // attributes. Passing false keeps inflate returning the layout's own root rather than
        // parent, and bind needs that root.
        View root = inflater.inflate(2131492958, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, because addView is called
            // on it directly.
            parent.addView(root);
        }
        // bind runs after attaching, so if a view is missing the exception is thrown while the new
        // root is already a child of parent.
        return bind(root);
    }

    @NonNull
    public LinearLayout getRoot() {
        // Returns the root that bind received. When inflate was called with attachToParent true,
        // this view is already a child of parent.
        return rootView;
    }
}
