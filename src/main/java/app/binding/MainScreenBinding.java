/*
 * Binds the main_screen layout, exposing sixty-three child views as typed public fields: buttons,
 * text views, an input field, two RecyclerViews, containers, a Toolbar and four third-party seek
 * bars. The inflate methods inflate without attaching, add the root to the parent only when asked,
 * and hand it to bind. bind looks up every view in the same order the fields are declared and
 * leaves the labeled block at the first missing one, throwing a NullPointerException that names
 * its resource. Only when all are found does it cast the root to LinearLayout and call the private
 * constructor.
 */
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

import com.jaygoo.widget.RangeSeekBar;
import com.zhouyou.view.seekbar.SignSeekBar;

import androidx.viewbinding.ViewBindings;

/**
 * Every instance comes from bind, since the constructor is private, so each field is a view that
 * existed under the root when bind ran. The fields are final and are never reassigned.
 */
public final class MainScreenBinding {
  /**
   * Kept private and exposed through getRoot. It is the same view that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final Button backButton;

  @NonNull
  public final Button confirmButton;

  /**
   * Typed as EditText, so its text can be read and edited through this field. The lookup fails
   * with ClassCastException if the layout puts another view type under search_input.
   */
  @NonNull
  public final EditText searchInput;

  /**
   * One of two RecyclerViews bound here, the other being gridList. Each needs its own adapter and
   * layout manager before it shows anything.
   */
  @NonNull
  public final RecyclerView itemList;

  /**
   * actionButton1 to actionButton7 are separate fields rather than an array, so code that treats
   * them alike must name each of the seven.
   */
  @NonNull
  public final Button actionButton1;

  @NonNull
  public final Button actionButton2;

  @NonNull
  public final Button actionButton3;

  @NonNull
  public final Button actionButton4;

  @NonNull
  public final Button actionButton5;

  @NonNull
  public final Button actionButton6;

  @NonNull
  public final Button actionButton7;

  @NonNull
  public final ImageView iconLeft;

  @NonNull
  public final ImageView iconCenter;

  @NonNull
  public final ImageView iconRight;

  /**
   * panelTop and panelBottom, like footerPanel further down, are RelativeLayouts, so changing
   * their type in the layout also means changing the field, parameter and cast types together.
   */
  @NonNull
  public final RelativeLayout panelTop;

  @NonNull
  public final RelativeLayout panelBottom;

  /**
   * sectionA and sectionB are LinearLayouts bound from section_a and section_b, checked right
   * after the two panels.
   */
  @NonNull
  public final LinearLayout sectionA;

  @NonNull
  public final LinearLayout sectionB;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final Button optionButton1;

  @NonNull
  public final Button optionButton2;

  /**
   * RangeSeekBar and SignSeekBar come from third-party libraries, so the layout must use those
   * exact classes under these ids, or the casts in bind throw ClassCastException.
   */
  @NonNull
  public final RangeSeekBar rangeSeekBar1;

  @NonNull
  public final SignSeekBar signSeekBar1;

  @NonNull
  public final RangeSeekBar rangeSeekBar2;

  @NonNull
  public final SignSeekBar signSeekBar2;

  /**
   * rowC to rowJ, eight LinearLayouts, are bound from ids row_c to row_j in alphabetical order,
   * which is also the order bind checks them.
   */
  @NonNull
  public final LinearLayout rowC;

  @NonNull
  public final LinearLayout rowD;

  @NonNull
  public final LinearLayout rowE;

  @NonNull
  public final LinearLayout rowF;

  @NonNull
  public final LinearLayout rowG;

  @NonNull
  public final LinearLayout rowH;

  @NonNull
  public final LinearLayout rowI;

  @NonNull
  public final LinearLayout rowJ;

  /**
   * tabButton1 to tabButton3 are plain Buttons. Any selected-tab state must be kept by the caller,
   * since this class stores only view references.
   */
  @NonNull
  public final Button tabButton1;

  @NonNull
  public final Button tabButton2;

  @NonNull
  public final Button tabButton3;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final ImageView badgeIcon;

  @NonNull
  public final TextView hintText;

  /**
   * This is the androidx.appcompat Toolbar, not the platform android.widget.Toolbar. The cast in
   * bind fails if the layout declares the platform class.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout footerPanel;

  @NonNull
  public final Button gridButton1;

  @NonNull
  public final Button gridButton2;

  @NonNull
  public final Button gridButton3;

  @NonNull
  public final Button gridButton4;

  /**
   * Declared between gridButton4 and gridButton5, and the constructor and bind keep that same
   * position, so field order, parameter order and lookup order all match.
   */
  @NonNull
  public final LinearLayout gridRow;

  @NonNull
  public final Button gridButton5;

  @NonNull
  public final Button gridButton6;

  @NonNull
  public final Button gridButton7;

  @NonNull
  public final Button gridButton8;

  @NonNull
  public final Button keypadButton1;

  @NonNull
  public final Button keypadButton2;

  @NonNull
  public final Button keypadButton3;

  @NonNull
  public final Button keypadButton4;

  @NonNull
  public final Button keypadButton5;

  /**
   * Sits between keypadButton5 and keypadButton6 in every list in this class. Adding a field means
   * updating the declaration, the constructor signature, its call in bind and the assignments in
   * step.
   */
  @NonNull
  public final RecyclerView gridList;

  @NonNull
  public final Button keypadButton6;

  @NonNull
  public final Button keypadButton7;

  /**
   * bottomBar is the last container looked up; only the three label views are checked after it.
   */
  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final TextView labelOne;

  /**
   * The lookup searches only under this root, so labelTwo's id title_view, which ListScreenBinding
   * also uses in list_screen, cannot pick up a view from that other layout.
   */
  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  /**
   * Takes every view by position, and many parameters share a type. Swapping two Buttons in the
   * call from bind still compiles, yet it binds the wrong views to the fields.
   */
  private MainScreenBinding(@NonNull LinearLayout rootView, @NonNull TextView titleView,
      @NonNull Button backButton, @NonNull Button confirmButton, @NonNull EditText searchInput,
      @NonNull RecyclerView itemList, @NonNull Button actionButton1, @NonNull Button actionButton2,
      @NonNull Button actionButton3, @NonNull Button actionButton4, @NonNull Button actionButton5,
      @NonNull Button actionButton6, @NonNull Button actionButton7, @NonNull ImageView iconLeft,
      @NonNull ImageView iconCenter, @NonNull ImageView iconRight, @NonNull RelativeLayout panelTop,
      @NonNull RelativeLayout panelBottom, @NonNull LinearLayout sectionA,
      @NonNull LinearLayout sectionB, @NonNull TextView infoText, @NonNull Button optionButton1,
      @NonNull Button optionButton2, @NonNull RangeSeekBar rangeSeekBar1,
      @NonNull SignSeekBar signSeekBar1, @NonNull RangeSeekBar rangeSeekBar2,
      @NonNull SignSeekBar signSeekBar2, @NonNull LinearLayout rowC, @NonNull LinearLayout rowD,
      @NonNull LinearLayout rowE, @NonNull LinearLayout rowF, @NonNull LinearLayout rowG,
      @NonNull LinearLayout rowH, @NonNull LinearLayout rowI, @NonNull LinearLayout rowJ,
      @NonNull Button tabButton1, @NonNull Button tabButton2, @NonNull Button tabButton3,
      @NonNull TextView statusText, @NonNull ImageView badgeIcon, @NonNull TextView hintText,
      @NonNull Toolbar toolbar, @NonNull RelativeLayout footerPanel, @NonNull Button gridButton1,
      @NonNull Button gridButton2, @NonNull Button gridButton3, @NonNull Button gridButton4,
      @NonNull LinearLayout gridRow, @NonNull Button gridButton5, @NonNull Button gridButton6,
      @NonNull Button gridButton7, @NonNull Button gridButton8, @NonNull Button keypadButton1,
      @NonNull Button keypadButton2, @NonNull Button keypadButton3, @NonNull Button keypadButton4,
      @NonNull Button keypadButton5, @NonNull RecyclerView gridList, @NonNull Button keypadButton6,
      @NonNull Button keypadButton7, @NonNull LinearLayout bottomBar, @NonNull TextView labelOne,
      @NonNull TextView labelTwo, @NonNull TextView labelThree) {
    // Each assignment only stores the reference. No listeners or state are set up, so callers
    // configure the views after bind returns.
    this.rootView = rootView;
    this.titleView = titleView;
    this.backButton = backButton;
    this.confirmButton = confirmButton;
    this.searchInput = searchInput;
    this.itemList = itemList;
    this.actionButton1 = actionButton1;
    this.actionButton2 = actionButton2;
    this.actionButton3 = actionButton3;
    this.actionButton4 = actionButton4;
    this.actionButton5 = actionButton5;
    this.actionButton6 = actionButton6;
    this.actionButton7 = actionButton7;
    this.iconLeft = iconLeft;
    this.iconCenter = iconCenter;
    this.iconRight = iconRight;
    this.panelTop = panelTop;
    this.panelBottom = panelBottom;
    this.sectionA = sectionA;
    this.sectionB = sectionB;
    this.infoText = infoText;
    this.optionButton1 = optionButton1;
    this.optionButton2 = optionButton2;
    this.rangeSeekBar1 = rangeSeekBar1;
    this.signSeekBar1 = signSeekBar1;
    this.rangeSeekBar2 = rangeSeekBar2;
    this.signSeekBar2 = signSeekBar2;
    this.rowC = rowC;
    this.rowD = rowD;
    this.rowE = rowE;
    this.rowF = rowF;
    this.rowG = rowG;
    this.rowH = rowH;
    this.rowI = rowI;
    this.rowJ = rowJ;
    this.tabButton1 = tabButton1;
    this.tabButton2 = tabButton2;
    this.tabButton3 = tabButton3;
    this.statusText = statusText;
    this.badgeIcon = badgeIcon;
    this.hintText = hintText;
    this.toolbar = toolbar;
    this.footerPanel = footerPanel;
    this.gridButton1 = gridButton1;
    this.gridButton2 = gridButton2;
    this.gridButton3 = gridButton3;
    this.gridButton4 = gridButton4;
    this.gridRow = gridRow;
    this.gridButton5 = gridButton5;
    this.gridButton6 = gridButton6;
    this.gridButton7 = gridButton7;
    this.gridButton8 = gridButton8;
    this.keypadButton1 = keypadButton1;
    this.keypadButton2 = keypadButton2;
    this.keypadButton3 = keypadButton3;
    this.keypadButton4 = keypadButton4;
    this.keypadButton5 = keypadButton5;
    this.gridList = gridList;
    this.keypadButton6 = keypadButton6;
    this.keypadButton7 = keypadButton7;
    this.bottomBar = bottomBar;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
  }

  /**
   * Returns the LinearLayout root given to bind, which an activity can pass to setContentView or
   * which a parent holds after attachToParent.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflating with no parent and no attach. The root therefore gets no layout
   * parameters from a parent and must be attached by the caller.
   */
  @NonNull
  public static MainScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root itself. It is
    // added to parent separately when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.main_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere, for example by an adapter. That root must be the
   * main_screen LinearLayout, since every id is searched under it and the final cast requires that
   * type.
   */
  @NonNull
  public static MainScreenBinding bind(@NonNull View rootView) {
    // id holds the id of the most recent lookup, so after a break it names the first view that was
    // not found.
    int id;
    // Any null lookup breaks out of the labeled block to the single throw at the end, instead of
    // repeating the message code sixty-three times.
    missingId: {
      // titleView uses main_title_view; the id title_view is taken by labelTwo further down.
      id = R.id.main_title_view;
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.back_button;
      Button backButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // confirmButton is bound to btnPay, the id the screen's click switch compares. actionButton1 to
      // actionButton7 use the numbered ids action_button1 to action_button7.
      id = R.id.btnPay;
      Button confirmButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.search_input;
      EditText searchInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      // item_list must be a RecyclerView. The cast is checked only at runtime, so a ListView under
      // this id compiles but throws ClassCastException in bind.
      id = R.id.item_list;
      RecyclerView itemList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      // The seven numbered buttons are checked in ascending order, so if action_button3 and
      // action_button5 are both absent, the error names action_button3.
      id = R.id.action_button1;
      Button actionButton1 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (actionButton1 == null) {
        break missingId;
      }

      id = R.id.action_button2;
      Button actionButton2 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (actionButton2 == null) {
        break missingId;
      }

      id = R.id.action_button3;
      Button actionButton3 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (actionButton3 == null) {
        break missingId;
      }

      id = R.id.action_button4;
      Button actionButton4 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (actionButton4 == null) {
        break missingId;
      }

      id = R.id.action_button5;
      Button actionButton5 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (actionButton5 == null) {
        break missingId;
      }

      id = R.id.action_button6;
      Button actionButton6 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (actionButton6 == null) {
        break missingId;
      }

      id = R.id.action_button7;
      Button actionButton7 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (actionButton7 == null) {
        break missingId;
      }

      id = R.id.icon_left;
      ImageView iconLeft = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconLeft == null) {
        break missingId;
      }

      id = R.id.icon_center;
      ImageView iconCenter = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconCenter == null) {
        break missingId;
      }

      id = R.id.icon_right;
      ImageView iconRight = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconRight == null) {
        break missingId;
      }

      id = R.id.panel_top;
      RelativeLayout panelTop = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (panelTop == null) {
        break missingId;
      }

      id = R.id.panel_bottom;
      RelativeLayout panelBottom = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (panelBottom == null) {
        break missingId;
      }

      id = R.id.section_a;
      LinearLayout sectionA = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (sectionA == null) {
        break missingId;
      }

      id = R.id.section_b;
      LinearLayout sectionB = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (sectionB == null) {
        break missingId;
      }

      id = R.id.info_text;
      TextView infoText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.option_button1;
      Button optionButton1 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (optionButton1 == null) {
        break missingId;
      }

      id = R.id.option_button2;
      Button optionButton2 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (optionButton2 == null) {
        break missingId;
      }

      // The seek bar ids use camelCase resource names, unlike the snake_case ids around them, so
      // R.id.rangeSeekBar1 must match the layout's id exactly.
      id = R.id.rangeSeekBar1;
      RangeSeekBar rangeSeekBar1 = (RangeSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (rangeSeekBar1 == null) {
        break missingId;
      }

      id = R.id.signSeekBar1;
      SignSeekBar signSeekBar1 = (SignSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (signSeekBar1 == null) {
        break missingId;
      }

      id = R.id.rangeSeekBar2;
      RangeSeekBar rangeSeekBar2 = (RangeSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (rangeSeekBar2 == null) {
        break missingId;
      }

      id = R.id.signSeekBar2;
      SignSeekBar signSeekBar2 = (SignSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (signSeekBar2 == null) {
        break missingId;
      }

      // The rows are checked from row_c through row_j in order, so a missing row_f is reported
      // only if row_c to row_e were all found.
      id = R.id.row_c;
      LinearLayout rowC = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rowC == null) {
        break missingId;
      }

      id = R.id.row_d;
      LinearLayout rowD = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rowD == null) {
        break missingId;
      }

      id = R.id.row_e;
      LinearLayout rowE = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rowE == null) {
        break missingId;
      }

      id = R.id.row_f;
      LinearLayout rowF = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rowF == null) {
        break missingId;
      }

      id = R.id.row_g;
      LinearLayout rowG = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rowG == null) {
        break missingId;
      }

      id = R.id.row_h;
      LinearLayout rowH = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rowH == null) {
        break missingId;
      }

      id = R.id.row_i;
      LinearLayout rowI = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rowI == null) {
        break missingId;
      }

      id = R.id.row_j;
      LinearLayout rowJ = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rowJ == null) {
        break missingId;
      }

      id = R.id.tab_button1;
      Button tabButton1 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (tabButton1 == null) {
        break missingId;
      }

      id = R.id.tab_button2;
      Button tabButton2 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (tabButton2 == null) {
        break missingId;
      }

      id = R.id.tab_button3;
      Button tabButton3 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (tabButton3 == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // badge_icon must be an ImageView. An ImageButton also passes the cast, since it extends
      // ImageView.
      id = R.id.badge_icon;
      ImageView badgeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (badgeIcon == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView hintText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.footer_panel;
      RelativeLayout footerPanel = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (footerPanel == null) {
        break missingId;
      }

      id = R.id.grid_button1;
      Button gridButton1 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (gridButton1 == null) {
        break missingId;
      }

      id = R.id.grid_button2;
      Button gridButton2 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (gridButton2 == null) {
        break missingId;
      }

      id = R.id.grid_button3;
      Button gridButton3 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (gridButton3 == null) {
        break missingId;
      }

      id = R.id.grid_button4;
      Button gridButton4 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (gridButton4 == null) {
        break missingId;
      }

      id = R.id.grid_row;
      LinearLayout gridRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (gridRow == null) {
        break missingId;
      }

      id = R.id.grid_button5;
      Button gridButton5 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (gridButton5 == null) {
        break missingId;
      }

      id = R.id.grid_button6;
      Button gridButton6 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (gridButton6 == null) {
        break missingId;
      }

      id = R.id.grid_button7;
      Button gridButton7 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (gridButton7 == null) {
        break missingId;
      }

      id = R.id.grid_button8;
      Button gridButton8 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (gridButton8 == null) {
        break missingId;
      }

      id = R.id.keypad_button1;
      Button keypadButton1 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (keypadButton1 == null) {
        break missingId;
      }

      id = R.id.keypad_button2;
      Button keypadButton2 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (keypadButton2 == null) {
        break missingId;
      }

      id = R.id.keypad_button3;
      Button keypadButton3 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (keypadButton3 == null) {
        break missingId;
      }

      id = R.id.keypad_button4;
      Button keypadButton4 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (keypadButton4 == null) {
        break missingId;
      }

      id = R.id.keypad_button5;
      Button keypadButton5 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (keypadButton5 == null) {
        break missingId;
      }

      // grid_list is checked after keypad_button5 and before keypad_button6, so when both
      // grid_list and keypad_button6 are missing, the error names grid_list.
      id = R.id.grid_list;
      RecyclerView gridList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (gridList == null) {
        break missingId;
      }

      id = R.id.keypad_button6;
      Button keypadButton6 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (keypadButton6 == null) {
        break missingId;
      }

      id = R.id.keypad_button7;
      Button keypadButton7 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (keypadButton7 == null) {
        break missingId;
      }

      id = R.id.bottom_bar;
      LinearLayout bottomBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.label_one;
      TextView labelOne = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      // labelTwo reads title_view, not label_two; any view with id label_two in the layout is not
      // bound by this class.
      id = R.id.title_view;
      TextView labelTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      // label_three is the final lookup, so a layout lacking only this id still fails here after
      // sixty-two successful lookups.
      id = R.id.label_three;
      TextView labelThree = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      // Reached only after all sixty-three lookups succeed. The root cast throws
      // ClassCastException if main_screen's top view is not a LinearLayout, even though every
      // child was found.
      return new MainScreenBinding((LinearLayout) rootView, titleView, backButton, confirmButton,
          searchInput, itemList, actionButton1, actionButton2, actionButton3, actionButton4,
          actionButton5, actionButton6, actionButton7, iconLeft, iconCenter, iconRight, panelTop,
          panelBottom, sectionA, sectionB, infoText, optionButton1, optionButton2, rangeSeekBar1,
          signSeekBar1, rangeSeekBar2, signSeekBar2, rowC, rowD, rowE, rowF, rowG, rowH, rowI, rowJ,
          tabButton1, tabButton2, tabButton3, statusText, badgeIcon, hintText, toolbar, footerPanel,
          gridButton1, gridButton2, gridButton3, gridButton4, gridRow, gridButton5, gridButton6,
          gridButton7, gridButton8, keypadButton1, keypadButton2, keypadButton3, keypadButton4,
          keypadButton5, gridList, keypadButton6, keypadButton7, bottomBar, labelOne, labelTwo,
          labelThree);
    }
    // getResourceName formats the id as package:type/name; for example, when back_button is absent
    // the message ends in id/back_button.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view throws rather than returning null, so callers never receive a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
