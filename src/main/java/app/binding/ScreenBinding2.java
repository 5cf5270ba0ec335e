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

import views.ViewFinder;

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
    public final TextView headerText;

    @NonNull
    public final Button actionButtonA;

    @NonNull
    public final Button actionButtonB;

    @NonNull
    public final Button actionButtonC;

    @NonNull
    public final EditText inputText;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final Button controlButtonA;

    @NonNull
    public final Button controlButtonB;

    @NonNull
    public final Button controlButtonC;

    @NonNull
    public final Button controlButtonD;

    @NonNull
    public final Button controlButtonE;

    @NonNull
    public final Button controlButtonF;

    @NonNull
    public final Button controlButtonG;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final ImageView thirdImage;

    @NonNull
    public final RelativeLayout firstRow;

    @NonNull
    public final RelativeLayout secondRow;

    @NonNull
    public final LinearLayout firstPanel;

    @NonNull
    public final LinearLayout secondPanel;

    @NonNull
    public final LinearLayout thirdPanel;

    @NonNull
    public final LinearLayout fourthPanel;

    @NonNull
    public final Button firstButton;

    @NonNull
    public final Button secondButton;

    @NonNull
    public final Button thirdButton;

    @NonNull
    public final TextView infoText;

    @NonNull
    public final RangeSeekBar rangeBar;

    @NonNull
    public final SignSeekBar signBar;

    @NonNull
    public final RangeSeekBar rangeBar2;

    @NonNull
    public final SignSeekBar signBar2;

    @NonNull
    public final LinearLayout panelA;

    @NonNull
    public final LinearLayout panelB;

    @NonNull
    public final LinearLayout panelC;

    @NonNull
    public final LinearLayout panelD;

    @NonNull
    public final LinearLayout panelE;

    @NonNull
    public final LinearLayout panelF;

    @NonNull
    public final LinearLayout panelG;

    @NonNull
    public final LinearLayout panelH;

    @NonNull
    public final LinearLayout panelI;

    @NonNull
    public final LinearLayout panelJ;

    @NonNull
    public final Button optionButtonA;

    @NonNull
    public final Button optionButtonB;

    @NonNull
    public final Button optionButtonC;

    @NonNull
    public final Button optionButtonD;

    @NonNull
    public final TextView optionTextA;

    @NonNull
    public final TextView optionTextB;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final TextView titleText;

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
    public final Button menuButtonE;

    @NonNull
    public final Button menuButtonF;

    @NonNull
    public final Button menuButtonG;

    @NonNull
    public final Button menuButtonH;

    @NonNull
    public final Button menuButtonI;

    @NonNull
    public final Button menuButtonJ;

    @NonNull
    public final Button menuButtonK;

    @NonNull
    public final Button menuButtonL;

    @NonNull
    public final Button menuButtonM;

    @NonNull
    public final Button menuButtonN;

    @NonNull
    public final Button menuButtonO;

    @NonNull
    public final TextView statusTextA;

    @NonNull
    public final TextView statusTextB;

    @NonNull
    public final TextView statusTextC;

    @NonNull
    public final RecyclerView itemListB;

    /**
     * Private so that only bind can create instances, which is what keeps the NonNull annotations
     * true. It stores the references as given and checks none of them.
     */
    private ScreenBinding2(
            @NonNull LinearLayout rootView,
            @NonNull TextView headerText,
            @NonNull Button actionButtonA,
            @NonNull Button actionButtonB,
            @NonNull Button actionButtonC,
            @NonNull EditText inputText,
            @NonNull RecyclerView itemList,
            @NonNull Button controlButtonA,
            @NonNull Button controlButtonB,
            @NonNull Button controlButtonC,
            @NonNull Button controlButtonD,
            @NonNull Button controlButtonE,
            @NonNull Button controlButtonF,
            @NonNull Button controlButtonG,
            @NonNull ImageView firstImage,
            @NonNull ImageView secondImage,
            @NonNull ImageView thirdImage,
            @NonNull RelativeLayout firstRow,
            @NonNull RelativeLayout secondRow,
            @NonNull LinearLayout firstPanel,
            @NonNull LinearLayout secondPanel,
            @NonNull LinearLayout thirdPanel,
            @NonNull LinearLayout fourthPanel,
            @NonNull Button firstButton,
            @NonNull Button secondButton,
            @NonNull Button thirdButton,
            @NonNull TextView infoText,
            @NonNull RangeSeekBar rangeBar,
            @NonNull SignSeekBar signBar,
            @NonNull RangeSeekBar rangeBar2,
            @NonNull SignSeekBar signBar2,
            @NonNull LinearLayout panelA,
            @NonNull LinearLayout panelB,
            @NonNull LinearLayout panelC,
            @NonNull LinearLayout panelD,
            @NonNull LinearLayout panelE,
            @NonNull LinearLayout panelF,
            @NonNull LinearLayout panelG,
            @NonNull LinearLayout panelH,
            @NonNull LinearLayout panelI,
            @NonNull LinearLayout panelJ,
            @NonNull Button optionButtonA,
            @NonNull Button optionButtonB,
            @NonNull Button optionButtonC,
            @NonNull Button optionButtonD,
            @NonNull TextView optionTextA,
            @NonNull TextView optionTextB,
            @NonNull SwipeRefreshLayout refreshLayout,
            @NonNull ImageView logoImage,
            @NonNull TextView titleText,
            @NonNull Toolbar toolbar,
            @NonNull RelativeLayout toolbarLayout,
            @NonNull Button menuButtonA,
            @NonNull Button menuButtonB,
            @NonNull Button menuButtonC,
            @NonNull Button menuButtonD,
            @NonNull LinearLayout menuRow,
            @NonNull Button menuButtonE,
            @NonNull Button menuButtonF,
            @NonNull Button menuButtonG,
            @NonNull Button menuButtonH,
            @NonNull Button menuButtonI,
            @NonNull Button menuButtonJ,
            @NonNull Button menuButtonK,
            @NonNull Button menuButtonL,
            @NonNull Button menuButtonM,
            @NonNull Button menuButtonN,
            @NonNull Button menuButtonO,
            @NonNull TextView statusTextA,
            @NonNull TextView statusTextB,
            @NonNull TextView statusTextC,
            @NonNull RecyclerView itemListB
    ) {
        // Plain assignments with no copying or validation. Their order here does not matter, but
        // the parameter order above must match the call in bind.
        this.rootView = rootView;
        this.headerText = headerText;
        this.actionButtonA = actionButtonA;
        this.actionButtonB = actionButtonB;
        this.actionButtonC = actionButtonC;
        this.inputText = inputText;
        this.itemList = itemList;
        this.controlButtonA = controlButtonA;
        this.controlButtonB = controlButtonB;
        this.controlButtonC = controlButtonC;
        this.controlButtonD = controlButtonD;
        this.controlButtonE = controlButtonE;
        this.controlButtonF = controlButtonF;
        this.controlButtonG = controlButtonG;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.firstPanel = firstPanel;
        this.secondPanel = secondPanel;
        this.thirdPanel = thirdPanel;
        this.fourthPanel = fourthPanel;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.infoText = infoText;
        this.rangeBar = rangeBar;
        this.signBar = signBar;
        this.rangeBar2 = rangeBar2;
        this.signBar2 = signBar2;
        this.panelA = panelA;
        this.panelB = panelB;
        this.panelC = panelC;
        this.panelD = panelD;
        this.panelE = panelE;
        this.panelF = panelF;
        this.panelG = panelG;
        this.panelH = panelH;
        this.panelI = panelI;
        this.panelJ = panelJ;
        this.optionButtonA = optionButtonA;
        this.optionButtonB = optionButtonB;
        this.optionButtonC = optionButtonC;
        this.optionButtonD = optionButtonD;
        this.optionTextA = optionTextA;
        this.optionTextB = optionTextB;
        this.refreshLayout = refreshLayout;
        this.logoImage = logoImage;
        this.titleText = titleText;
        this.toolbar = toolbar;
        this.toolbarLayout = toolbarLayout;
        this.menuButtonA = menuButtonA;
        this.menuButtonB = menuButtonB;
        this.menuButtonC = menuButtonC;
        this.menuButtonD = menuButtonD;
        this.menuRow = menuRow;
        this.menuButtonE = menuButtonE;
        this.menuButtonF = menuButtonF;
        this.menuButtonG = menuButtonG;
        this.menuButtonH = menuButtonH;
        this.menuButtonI = menuButtonI;
        this.menuButtonJ = menuButtonJ;
        this.menuButtonK = menuButtonK;
        this.menuButtonL = menuButtonL;
        this.menuButtonM = menuButtonM;
        this.menuButtonN = menuButtonN;
        this.menuButtonO = menuButtonO;
        this.statusTextA = statusTextA;
        this.statusTextB = statusTextB;
        this.statusTextC = statusTextC;
        this.itemListB = itemListB;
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
            TextView headerText = (TextView) ViewFinder.findChildViewById(rootView, 2131296337);
            if (headerText == null) {
                break missingId;
            }

            id = 2131296400;
            Button actionButtonA = (Button) ViewFinder.findChildViewById(rootView, 2131296400);
            if (actionButtonA == null) {
                break missingId;
            }

            id = 2131296414;
            Button actionButtonB = (Button) ViewFinder.findChildViewById(rootView, 2131296414);
            if (actionButtonB == null) {
                break missingId;
            }

            id = 2131296499;
            Button actionButtonC = (Button) ViewFinder.findChildViewById(rootView, 2131296499);
            if (actionButtonC == null) {
                break missingId;
            }

            id = 2131296556;
            EditText inputText = (EditText) ViewFinder.findChildViewById(rootView, 2131296556);
            if (inputText == null) {
                break missingId;
            }

            id = 2131296640;
            RecyclerView itemList = (RecyclerView) ViewFinder.findChildViewById(rootView, 2131296640);
            if (itemList == null) {
                break missingId;
            }

            id = 2131296666;
            Button controlButtonA = (Button) ViewFinder.findChildViewById(rootView, 2131296666);
            if (controlButtonA == null) {
                break missingId;
            }

            id = 2131296667;
            Button controlButtonB = (Button) ViewFinder.findChildViewById(rootView, 2131296667);
            if (controlButtonB == null) {
                break missingId;
            }

            id = 2131296668;
            Button controlButtonC = (Button) ViewFinder.findChildViewById(rootView, 2131296668);
            if (controlButtonC == null) {
                break missingId;
            }

            id = 2131296669;
            Button controlButtonD = (Button) ViewFinder.findChildViewById(rootView, 2131296669);
            if (controlButtonD == null) {
                break missingId;
            }

            id = 2131296670;
            Button controlButtonE = (Button) ViewFinder.findChildViewById(rootView, 2131296670);
            if (controlButtonE == null) {
                break missingId;
            }

            id = 2131296671;
            Button controlButtonF = (Button) ViewFinder.findChildViewById(rootView, 2131296671);
            if (controlButtonF == null) {
                break missingId;
            }

            id = 2131296672;
            Button controlButtonG = (Button) ViewFinder.findChildViewById(rootView, 2131296672);
            if (controlButtonG == null) {
                break missingId;
            }

            id = 2131296674;
            ImageView firstImage = (ImageView) ViewFinder.findChildViewById(rootView, 2131296674);
            if (firstImage == null) {
                break missingId;
            }

            id = 2131296676;
            ImageView secondImage = (ImageView) ViewFinder.findChildViewById(rootView, 2131296676);
            if (secondImage == null) {
                break missingId;
            }

            id = 2131296698;
            ImageView thirdImage = (ImageView) ViewFinder.findChildViewById(rootView, 2131296698);
            if (thirdImage == null) {
                break missingId;
            }

            id = 2131296795;
            RelativeLayout firstRow = (RelativeLayout) ViewFinder.findChildViewById(rootView, 2131296795);
            if (firstRow == null) {
                break missingId;
            }

            id = 2131296818;
            RelativeLayout secondRow = (RelativeLayout) ViewFinder.findChildViewById(rootView, 2131296818);
            if (secondRow == null) {
                break missingId;
            }

            id = 2131296850;
            LinearLayout firstPanel = (LinearLayout) ViewFinder.findChildViewById(rootView, 2131296850);
            if (firstPanel == null) {
                break missingId;
            }

            id = 2131296860;
            LinearLayout secondPanel = (LinearLayout) ViewFinder.findChildViewById(rootView, 2131296860);
            if (secondPanel == null) {
                break missingId;
            }

            id = 2131296863;
            LinearLayout thirdPanel = (LinearLayout) ViewFinder.findChildViewById(rootView, 2131296863);
            if (thirdPanel == null) {
                break missingId;
            }

            id = 2131296866;
            LinearLayout fourthPanel = (LinearLayout) ViewFinder.findChildViewById(rootView, 2131296866);
            if (fourthPanel == null) {
                break missingId;
            }

            id = 2131297059;
            Button firstButton = (Button) ViewFinder.findChildViewById(rootView, 2131297059);
            if (firstButton == null) {
                break missingId;
            }

            id = 2131297093;
            Button secondButton = (Button) ViewFinder.findChildViewById(rootView, 2131297093);
            if (secondButton == null) {
                break missingId;
            }

            id = 2131297094;
            Button thirdButton = (Button) ViewFinder.findChildViewById(rootView, 2131297094);
            if (thirdButton == null) {
                break missingId;
            }

            id = 2131297131;
            TextView infoText = (TextView) ViewFinder.findChildViewById(rootView, 2131297131);
            if (infoText == null) {
                break missingId;
            }

            // RangeSeekBar and SignSeekBar come from outside libraries. A subclass of either in
            // the layout still passes the cast, but a different seek bar type throws.
            id = 2131297185;
            RangeSeekBar rangeBar = (RangeSeekBar) ViewFinder.findChildViewById(rootView, 2131297185);
            if (rangeBar == null) {
                break missingId;
            }

            id = 2131297186;
            SignSeekBar signBar = (SignSeekBar) ViewFinder.findChildViewById(rootView, 2131297186);
            if (signBar == null) {
                break missingId;
            }

            id = 2131297187;
            RangeSeekBar rangeBar2 = (RangeSeekBar) ViewFinder.findChildViewById(rootView, 2131297187);
            if (rangeBar2 == null) {
                break missingId;
            }

            id = 2131297188;
            SignSeekBar signBar2 = (SignSeekBar) ViewFinder.findChildViewById(rootView, 2131297188);
            if (signBar2 == null) {
                break missingId;
            }

            id = 2131297208;
            LinearLayout panelA = (LinearLayout) ViewFinder.findChildViewById(rootView, 2131297208);
            if (panelA == null) {
                break missingId;
            }

            id = 2131297209;
            LinearLayout panelB = (LinearLayout) ViewFinder.findChildViewById(rootView, 2131297209);
            if (panelB == null) {
                break missingId;
            }

            id = 2131297210;
            LinearLayout panelC = (LinearLayout) ViewFinder.findChildViewById(rootView, 2131297210);
            if (panelC == null) {
                break missingId;
            }

            id = 2131297211;
            LinearLayout panelD = (LinearLayout) ViewFinder.findChildViewById(rootView, 2131297211);
            if (panelD == null) {
                break missingId;
            }

            id = 2131297215;
            LinearLayout panelE = (LinearLayout) ViewFinder.findChildViewById(rootView, 2131297215);
            if (panelE == null) {
                break missingId;
            }

            id = 2131297217;
            LinearLayout panelF = (LinearLayout) ViewFinder.findChildViewById(rootView, 2131297217);
            if (panelF == null) {
                break missingId;
            }

            id = 2131297218;
            LinearLayout panelG = (LinearLayout) ViewFinder.findChildViewById(rootView, 2131297218);
            if (panelG == null) {
                break missingId;
            }

            id = 2131297219;
            LinearLayout panelH = (LinearLayout) ViewFinder.findChildViewById(rootView, 2131297219);
            if (panelH == null) {
                break missingId;
            }

            id = 2131297220;
            LinearLayout panelI = (LinearLayout) ViewFinder.findChildViewById(rootView, 2131297220);
            if (panelI == null) {
                break missingId;
            }

            id = 2131297221;
            LinearLayout panelJ = (LinearLayout) ViewFinder.findChildViewById(rootView, 2131297221);
            if (panelJ == null) {
                break missingId;
            }

            id = 2131297228;
            Button optionButtonA = (Button) ViewFinder.findChildViewById(rootView, 2131297228);
            if (optionButtonA == null) {
                break missingId;
            }

            id = 2131297229;
            Button optionButtonB = (Button) ViewFinder.findChildViewById(rootView, 2131297229);
            if (optionButtonB == null) {
                break missingId;
            }

            id = 2131297230;
            Button optionButtonC = (Button) ViewFinder.findChildViewById(rootView, 2131297230);
            if (optionButtonC == null) {
                break missingId;
            }

            id = 2131297231;
            Button optionButtonD = (Button) ViewFinder.findChildViewById(rootView, 2131297231);
            if (optionButtonD == null) {
                break missingId;
            }

            id = 2131297232;
            TextView optionTextA = (TextView) ViewFinder.findChildViewById(rootView, 2131297232);
            if (optionTextA == null) {
                break missingId;
            }

            id = 2131297233;
            TextView optionTextB = (TextView) ViewFinder.findChildViewById(rootView, 2131297233);
            if (optionTextB == null) {
                break missingId;
            }

            id = 2131297284;
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewFinder.findChildViewById(rootView, 2131297284);
            if (refreshLayout == null) {
                break missingId;
            }

            id = 2131297301;
            ImageView logoImage = (ImageView) ViewFinder.findChildViewById(rootView, 2131297301);
            if (logoImage == null) {
                break missingId;
            }

            id = 2131297302;
            TextView titleText = (TextView) ViewFinder.findChildViewById(rootView, 2131297302);
            if (titleText == null) {
                break missingId;
            }

            // This is the androidx.appcompat Toolbar. A platform android.widget.Toolbar carrying
            // this id fails the cast.
            id = 2131297338;
            Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(rootView, 2131297338);
            if (toolbar == null) {
                break missingId;
            }

            id = 2131297340;
            RelativeLayout toolbarLayout = (RelativeLayout) ViewFinder.findChildViewById(rootView, 2131297340);
            if (toolbarLayout == null) {
                break missingId;
            }

            id = 2131297347;
            Button menuButtonA = (Button) ViewFinder.findChildViewById(rootView, 2131297347);
            if (menuButtonA == null) {
                break missingId;
            }

            id = 2131297348;
            Button menuButtonB = (Button) ViewFinder.findChildViewById(rootView, 2131297348);
            if (menuButtonB == null) {
                break missingId;
            }

            id = 2131297349;
            Button menuButtonC = (Button) ViewFinder.findChildViewById(rootView, 2131297349);
            if (menuButtonC == null) {
                break missingId;
            }

            id = 2131297350;
            Button menuButtonD = (Button) ViewFinder.findChildViewById(rootView, 2131297350);
            if (menuButtonD == null) {
                break missingId;
            }

            id = 2131297351;
            LinearLayout menuRow = (LinearLayout) ViewFinder.findChildViewById(rootView, 2131297351);
            if (menuRow == null) {
                break missingId;
            }

            id = 2131297352;
            Button menuButtonE = (Button) ViewFinder.findChildViewById(rootView, 2131297352);
            if (menuButtonE == null) {
                break missingId;
            }

            id = 2131297353;
            Button menuButtonF = (Button) ViewFinder.findChildViewById(rootView, 2131297353);
            if (menuButtonF == null) {
                break missingId;
            }

            id = 2131297354;
            Button menuButtonG = (Button) ViewFinder.findChildViewById(rootView, 2131297354);
            if (menuButtonG == null) {
                break missingId;
            }

            id = 2131297355;
            Button menuButtonH = (Button) ViewFinder.findChildViewById(rootView, 2131297355);
            if (menuButtonH == null) {
                break missingId;
            }

            id = 2131297356;
            Button menuButtonI = (Button) ViewFinder.findChildViewById(rootView, 2131297356);
            if (menuButtonI == null) {
                break missingId;
            }

            id = 2131297357;
            Button menuButtonJ = (Button) ViewFinder.findChildViewById(rootView, 2131297357);
            if (menuButtonJ == null) {
                break missingId;
            }

            id = 2131297358;
            Button menuButtonK = (Button) ViewFinder.findChildViewById(rootView, 2131297358);
            if (menuButtonK == null) {
                break missingId;
            }

            id = 2131297359;
            Button menuButtonL = (Button) ViewFinder.findChildViewById(rootView, 2131297359);
            if (menuButtonL == null) {
                break missingId;
            }

            id = 2131297360;
            Button menuButtonM = (Button) ViewFinder.findChildViewById(rootView, 2131297360);
            if (menuButtonM == null) {
                break missingId;
            }

            id = 2131297362;
            Button menuButtonN = (Button) ViewFinder.findChildViewById(rootView, 2131297362);
            if (menuButtonN == null) {
                break missingId;
            }

            id = 2131297363;
            Button menuButtonO = (Button) ViewFinder.findChildViewById(rootView, 2131297363);
            if (menuButtonO == null) {
                break missingId;
            }

            id = 2131297404;
            TextView statusTextA = (TextView) ViewFinder.findChildViewById(rootView, 2131297404);
            if (statusTextA == null) {
                break missingId;
            }

            id = 2131297427;
            TextView statusTextB = (TextView) ViewFinder.findChildViewById(rootView, 2131297427);
            if (statusTextB == null) {
                break missingId;
            }

            id = 2131297459;
            TextView statusTextC = (TextView) ViewFinder.findChildViewById(rootView, 2131297459);
            if (statusTextC == null) {
                break missingId;
            }

            id = 2131297567;
            // This is the second RecyclerView, of the same type as itemList. Swapping their ids
            // compiles and binds each field to the other list.
            RecyclerView itemListB = (RecyclerView) ViewFinder.findChildViewById(rootView, 2131297567);
            if (itemListB == null) {
                break missingId;
            }

            // Arguments are positional and many share a type, with more than twenty Button
            // parameters among them. Swapping two of them, say menuButtonE and menuButtonF, still
            // compiles and silently wires each field to the other view, so keep this list in the
            // same order as the constructor parameters. The cast of rootView also requires the
            // layout's root to be a LinearLayout. Any other root type throws ClassCastException
            // here, after every child has already been found.
            return new ScreenBinding2((LinearLayout) rootView, headerText, actionButtonA, actionButtonB, actionButtonC, inputText, itemList, controlButtonA, controlButtonB, controlButtonC, controlButtonD, controlButtonE, controlButtonF, controlButtonG, firstImage, secondImage, thirdImage, firstRow, secondRow, firstPanel, secondPanel, thirdPanel, fourthPanel, firstButton, secondButton, thirdButton, infoText, rangeBar, signBar, rangeBar2, signBar2, panelA, panelB, panelC, panelD, panelE, panelF, panelG, panelH, panelI, panelJ, optionButtonA, optionButtonB, optionButtonC, optionButtonD, optionTextA, optionTextB, refreshLayout, logoImage, titleText, toolbar, toolbarLayout, menuButtonA, menuButtonB, menuButtonC, menuButtonD, menuRow, menuButtonE, menuButtonF, menuButtonG, menuButtonH, menuButtonI, menuButtonJ, menuButtonK, menuButtonL, menuButtonM, menuButtonN, menuButtonO, statusTextA, statusTextB, statusTextC, itemListB);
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
