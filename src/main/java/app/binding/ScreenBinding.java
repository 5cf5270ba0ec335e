/*
 * Gives code typed access to the views of the screen_a layout. inflate builds the view tree from
 * that layout, may add it to a parent, and passes the root to bind. bind looks up seventy-one
 * child views one after another by id and stops at the first one that is absent. When all are
 * found, it hands the full set and the root to the private constructor. The fields are final and
 * set only once, so a binding keeps pointing at the same view objects even if the tree changes
 * later.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;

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

/**
 * The constructor is private and bind returns only after every lookup succeeds, so no field of a
 * returned binding is null.
 */
public final class ScreenBinding {
  /**
   * Top view of screen_a, typed LinearLayout because bind casts the given root to that class; it
   * is not one of the looked-up children and is reached through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  /**
   * The Button casts in bind also accept subclasses, so a layout may use an AppCompat or Material
   * button under these ids.
   */
  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final Button tertiaryButton;

  /**
   * Typed as plain EditText, so any EditText subclass the layout declares here, such as an
   * AppCompat or Material text field, passes the cast.
   */
  @NonNull
  public final EditText searchInput;

  /**
   * One of two RecyclerView fields: this one comes from R.id.itemList and listView from
   * R.id.listView, and they are separate views.
   */
  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final Button filterButton;

  @NonNull
  public final Button sortButton;

  @NonNull
  public final Button clearButton;

  @NonNull
  public final Button applyButton;

  @NonNull
  public final Button resetButton;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final ImageView iconStart;

  @NonNull
  public final ImageView iconEnd;

  @NonNull
  public final ImageView iconCenter;

  /**
   * headerPanel, footerBar and bottomBar are RelativeLayouts, so the layout must declare those ids
   * on RelativeLayout elements or their casts in bind fail.
   */
  @NonNull
  public final RelativeLayout headerPanel;

  @NonNull
  public final RelativeLayout footerBar;

  @NonNull
  public final LinearLayout sectionTop;

  @NonNull
  public final LinearLayout sectionUpper;

  @NonNull
  public final LinearLayout sectionLower;

  @NonNull
  public final LinearLayout sectionBottom;

  @NonNull
  public final Button optionOne;

  @NonNull
  public final Button optionTwo;

  @NonNull
  public final Button optionThree;

  @NonNull
  public final TextView captionText;

  /**
   * Typed with a class from an external widget library rather than the platform, so the layout
   * must declare that class or a subclass under rangeSeekA for the cast in bind to succeed; the
   * same holds for rangeSeekB.
   */
  @NonNull
  public final RangeSeekBar rangeSeekA;

  /**
   * SignSeekBar comes from another external library, and its cast fails the same way if the layout
   * puts a different seek bar class under signSeekA or signSeekB.
   */
  @NonNull
  public final SignSeekBar signSeekA;

  @NonNull
  public final RangeSeekBar rangeSeekB;

  @NonNull
  public final SignSeekBar signSeekB;

  /**
   * The ten panels are looked up in order, one to ten, and bind stops at the first gap. If
   * panelThree and panelSeven are both missing, the exception names panelThree, and only after
   * that is fixed does the next call name panelSeven.
   */
  @NonNull
  public final LinearLayout panelOne;

  @NonNull
  public final LinearLayout panelTwo;

  @NonNull
  public final LinearLayout panelThree;

  @NonNull
  public final LinearLayout panelFour;

  @NonNull
  public final LinearLayout panelFive;

  @NonNull
  public final LinearLayout panelSix;

  @NonNull
  public final LinearLayout panelSeven;

  @NonNull
  public final LinearLayout panelEight;

  @NonNull
  public final LinearLayout panelNine;

  @NonNull
  public final LinearLayout panelTen;

  @NonNull
  public final Button primaryAction;

  @NonNull
  public final Button secondaryAction;

  @NonNull
  public final Button tertiaryAction;

  @NonNull
  public final Button quaternaryAction;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  /**
   * SwipeRefreshLayout is itself a ViewGroup, and views nested inside it are still found, because
   * the lookup descends through the children of the root and not only the direct ones.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final ImageView badgeIcon;

  @NonNull
  public final TextView subtitleText;

  /**
   * Typed as the AppCompat Toolbar, so a layout that declares the platform android.widget.Toolbar
   * under R.id.toolbar fails the cast in bind with ClassCastException rather than the missing-view
   * error.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout bottomBar;

  @NonNull
  public final Button extraActionA;

  @NonNull
  public final Button extraActionB;

  @NonNull
  public final Button extraActionC;

  @NonNull
  public final Button extraActionD;

  /**
   * footerPanel is a LinearLayout and footerBar a RelativeLayout; they come from separate ids and
   * are separate views.
   */
  @NonNull
  public final LinearLayout footerPanel;

  /**
   * Eleven grid buttons, F through P, are looked up in that order near the end of bind.
   */
  @NonNull
  public final Button gridButtonF;

  @NonNull
  public final Button gridButtonG;

  @NonNull
  public final Button gridButtonH;

  @NonNull
  public final Button gridButtonI;

  @NonNull
  public final Button gridButtonJ;

  @NonNull
  public final Button gridButtonK;

  @NonNull
  public final Button gridButtonL;

  @NonNull
  public final Button gridButtonM;

  @NonNull
  public final Button gridButtonN;

  @NonNull
  public final Button gridButtonO;

  @NonNull
  public final Button gridButtonP;

  @NonNull
  public final TextView counterText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView statusText;

  /**
   * Last view bind looks up, so a ScreenBinding is returned only after this lookup succeeds.
   */
  @NonNull
  public final RecyclerView listView;

  /**
   * Arguments are matched only by position, and most of the seventy-two parameters share a type
   * such as Button or LinearLayout. Swapping two of them in the call from bind still compiles but
   * binds each field to the other view, so that call must list them in exactly this order.
   */
  private ScreenBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText,
      @NonNull Button primaryButton, @NonNull Button secondaryButton, @NonNull Button tertiaryButton,
      @NonNull EditText searchInput, @NonNull RecyclerView itemList, @NonNull Button filterButton,
      @NonNull Button sortButton, @NonNull Button clearButton, @NonNull Button applyButton,
      @NonNull Button resetButton, @NonNull Button saveButton, @NonNull Button cancelButton,
      @NonNull ImageView iconStart, @NonNull ImageView iconEnd, @NonNull ImageView iconCenter,
      @NonNull RelativeLayout headerPanel, @NonNull RelativeLayout footerBar,
      @NonNull LinearLayout sectionTop, @NonNull LinearLayout sectionUpper,
      @NonNull LinearLayout sectionLower, @NonNull LinearLayout sectionBottom,
      @NonNull Button optionOne, @NonNull Button optionTwo, @NonNull Button optionThree,
      @NonNull TextView captionText, @NonNull RangeSeekBar rangeSeekA, @NonNull SignSeekBar signSeekA,
      @NonNull RangeSeekBar rangeSeekB, @NonNull SignSeekBar signSeekB,
      @NonNull LinearLayout panelOne, @NonNull LinearLayout panelTwo,
      @NonNull LinearLayout panelThree, @NonNull LinearLayout panelFour,
      @NonNull LinearLayout panelFive, @NonNull LinearLayout panelSix,
      @NonNull LinearLayout panelSeven, @NonNull LinearLayout panelEight,
      @NonNull LinearLayout panelNine, @NonNull LinearLayout panelTen, @NonNull Button primaryAction,
      @NonNull Button secondaryAction, @NonNull Button tertiaryAction,
      @NonNull Button quaternaryAction, @NonNull TextView labelOne, @NonNull TextView labelTwo,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull ImageView badgeIcon,
      @NonNull TextView subtitleText, @NonNull Toolbar toolbar, @NonNull RelativeLayout bottomBar,
      @NonNull Button extraActionA, @NonNull Button extraActionB, @NonNull Button extraActionC,
      @NonNull Button extraActionD, @NonNull LinearLayout footerPanel,
      @NonNull Button gridButtonF, @NonNull Button gridButtonG, @NonNull Button gridButtonH,
      @NonNull Button gridButtonI, @NonNull Button gridButtonJ, @NonNull Button gridButtonK,
      @NonNull Button gridButtonL, @NonNull Button gridButtonM, @NonNull Button gridButtonN,
      @NonNull Button gridButtonO, @NonNull Button gridButtonP, @NonNull TextView counterText,
      @NonNull TextView hintText, @NonNull TextView statusText, @NonNull RecyclerView listView) {
    // Each assignment copies one parameter into the field of the same name; nothing is checked
    // here, because bind has already stopped on any null lookup.
    this.rootView = rootView;
    this.titleText = titleText;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.tertiaryButton = tertiaryButton;
    this.searchInput = searchInput;
    this.itemList = itemList;
    this.filterButton = filterButton;
    this.sortButton = sortButton;
    this.clearButton = clearButton;
    this.applyButton = applyButton;
    this.resetButton = resetButton;
    this.saveButton = saveButton;
    this.cancelButton = cancelButton;
    this.iconStart = iconStart;
    this.iconEnd = iconEnd;
    this.iconCenter = iconCenter;
    this.headerPanel = headerPanel;
    this.footerBar = footerBar;
    this.sectionTop = sectionTop;
    this.sectionUpper = sectionUpper;
    this.sectionLower = sectionLower;
    this.sectionBottom = sectionBottom;
    this.optionOne = optionOne;
    this.optionTwo = optionTwo;
    this.optionThree = optionThree;
    this.captionText = captionText;
    this.rangeSeekA = rangeSeekA;
    this.signSeekA = signSeekA;
    this.rangeSeekB = rangeSeekB;
    this.signSeekB = signSeekB;
    this.panelOne = panelOne;
    this.panelTwo = panelTwo;
    this.panelThree = panelThree;
    this.panelFour = panelFour;
    this.panelFive = panelFive;
    this.panelSix = panelSix;
    this.panelSeven = panelSeven;
    this.panelEight = panelEight;
    this.panelNine = panelNine;
    this.panelTen = panelTen;
    this.primaryAction = primaryAction;
    this.secondaryAction = secondaryAction;
    this.tertiaryAction = tertiaryAction;
    this.quaternaryAction = quaternaryAction;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.refreshLayout = refreshLayout;
    this.badgeIcon = badgeIcon;
    this.subtitleText = subtitleText;
    this.toolbar = toolbar;
    this.bottomBar = bottomBar;
    this.extraActionA = extraActionA;
    this.extraActionB = extraActionB;
    this.extraActionC = extraActionC;
    this.extraActionD = extraActionD;
    this.footerPanel = footerPanel;
    this.gridButtonF = gridButtonF;
    this.gridButtonG = gridButtonG;
    this.gridButtonH = gridButtonH;
    this.gridButtonI = gridButtonI;
    this.gridButtonJ = gridButtonJ;
    this.gridButtonK = gridButtonK;
    this.gridButtonL = gridButtonL;
    this.gridButtonM = gridButtonM;
    this.gridButtonN = gridButtonN;
    this.gridButtonO = gridButtonO;
    this.gridButtonP = gridButtonP;
    this.counterText = counterText;
    this.hintText = hintText;
    this.statusText = statusText;
    this.listView = listView;
  }

  /**
   * Returns the same root on every call; after inflate with attachToParent true, it is already a
   * child of that parent.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root gets no layout params from a container and
   * the caller must place getRoot() in the hierarchy itself.
   */
  @NonNull
  public static ScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false here so the inflater returns the layout's own root, while a non-null
    // parent still lets it build layout params for that root; attaching happens in the next step.
    View root = inflater.inflate(R.layout.screen_a, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    // bind runs after the root is added, so if a child is missing, the exception is thrown with
    // the root already attached to parent.
    return bind(root);
  }

  /**
   * Accepts a root from any source, such as a view inflated earlier; the root must be a
   * LinearLayout holding all seventy-one ids, and each call searches the tree again.
   */
  @NonNull
  public static ScreenBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the id just tried, so
    // control skips the return and reaches the code after the block; the block ends through its
    // return only when every lookup succeeds.
    missingId: {
      id = R.id.titleText;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // but not rootView itself; if the view found is of another class, the cast throws
      // ClassCastException rather than the missing-view error.
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // primaryButton is looked up under the id back_button, so renaming that id in the layout
      // means changing this line.
      id = R.id.back_button;
      Button primaryButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      // secondaryButton is looked up under the id btnPay, so that layout id and this line must
      // change together.
      id = R.id.btnPay;
      Button secondaryButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.tertiaryButton;
      Button tertiaryButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (tertiaryButton == null) {
        break missingId;
      }

      id = R.id.searchInput;
      EditText searchInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.itemList;
      RecyclerView itemList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = R.id.filterButton;
      Button filterButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.sortButton;
      Button sortButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (sortButton == null) {
        break missingId;
      }

      id = R.id.clearButton;
      Button clearButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.applyButton;
      Button applyButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.resetButton;
      Button resetButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      id = R.id.saveButton;
      Button saveButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      Button cancelButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.icon_center;
      ImageView iconStart = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconStart == null) {
        break missingId;
      }

      id = R.id.icon_left;
      ImageView iconEnd = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconEnd == null) {
        break missingId;
      }

      id = R.id.iconCenter;
      ImageView iconCenter = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconCenter == null) {
        break missingId;
      }

      id = R.id.headerPanel;
      RelativeLayout headerPanel = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerPanel == null) {
        break missingId;
      }

      id = R.id.footerBar;
      RelativeLayout footerBar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (footerBar == null) {
        break missingId;
      }

      id = R.id.sectionTop;
      LinearLayout sectionTop = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (sectionTop == null) {
        break missingId;
      }

      id = R.id.sectionUpper;
      LinearLayout sectionUpper = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (sectionUpper == null) {
        break missingId;
      }

      id = R.id.sectionLower;
      LinearLayout sectionLower = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (sectionLower == null) {
        break missingId;
      }

      id = R.id.sectionBottom;
      LinearLayout sectionBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (sectionBottom == null) {
        break missingId;
      }

      id = R.id.optionOne;
      Button optionOne = (Button) ViewBindings.findChildViewById(rootView, id);
      if (optionOne == null) {
        break missingId;
      }

      id = R.id.optionTwo;
      Button optionTwo = (Button) ViewBindings.findChildViewById(rootView, id);
      if (optionTwo == null) {
        break missingId;
      }

      id = R.id.optionThree;
      Button optionThree = (Button) ViewBindings.findChildViewById(rootView, id);
      if (optionThree == null) {
        break missingId;
      }

      id = R.id.captionText;
      TextView captionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.rangeSeekA;
      RangeSeekBar rangeSeekA = (RangeSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (rangeSeekA == null) {
        break missingId;
      }

      id = R.id.signSeekA;
      SignSeekBar signSeekA = (SignSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (signSeekA == null) {
        break missingId;
      }

      id = R.id.rangeSeekB;
      RangeSeekBar rangeSeekB = (RangeSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (rangeSeekB == null) {
        break missingId;
      }

      id = R.id.signSeekB;
      SignSeekBar signSeekB = (SignSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (signSeekB == null) {
        break missingId;
      }

      id = R.id.panelOne;
      LinearLayout panelOne = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (panelOne == null) {
        break missingId;
      }

      id = R.id.panelTwo;
      LinearLayout panelTwo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (panelTwo == null) {
        break missingId;
      }

      id = R.id.panelThree;
      LinearLayout panelThree = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (panelThree == null) {
        break missingId;
      }

      id = R.id.panelFour;
      LinearLayout panelFour = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (panelFour == null) {
        break missingId;
      }

      id = R.id.panelFive;
      LinearLayout panelFive = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (panelFive == null) {
        break missingId;
      }

      id = R.id.panelSix;
      LinearLayout panelSix = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (panelSix == null) {
        break missingId;
      }

      id = R.id.panelSeven;
      LinearLayout panelSeven = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (panelSeven == null) {
        break missingId;
      }

      id = R.id.panelEight;
      LinearLayout panelEight = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (panelEight == null) {
        break missingId;
      }

      id = R.id.panelNine;
      LinearLayout panelNine = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (panelNine == null) {
        break missingId;
      }

      id = R.id.panelTen;
      LinearLayout panelTen = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (panelTen == null) {
        break missingId;
      }

      id = R.id.primaryAction;
      Button primaryAction = (Button) ViewBindings.findChildViewById(rootView, id);
      if (primaryAction == null) {
        break missingId;
      }

      // secondaryAction, tertiaryAction and quaternaryAction come from tab_button1, tab_button2
      // and tab_button3, in that order.
      id = R.id.tab_button1;
      Button secondaryAction = (Button) ViewBindings.findChildViewById(rootView, id);
      if (secondaryAction == null) {
        break missingId;
      }

      id = R.id.tab_button2;
      Button tertiaryAction = (Button) ViewBindings.findChildViewById(rootView, id);
      if (tertiaryAction == null) {
        break missingId;
      }

      id = R.id.tab_button3;
      Button quaternaryAction = (Button) ViewBindings.findChildViewById(rootView, id);
      if (quaternaryAction == null) {
        break missingId;
      }

      id = R.id.labelOne;
      TextView labelOne = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.labelTwo;
      TextView labelTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.badgeIcon;
      ImageView badgeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (badgeIcon == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.bottomBar;
      RelativeLayout bottomBar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.extraActionA;
      Button extraActionA = (Button) ViewBindings.findChildViewById(rootView, id);
      if (extraActionA == null) {
        break missingId;
      }

      id = R.id.extraActionB;
      Button extraActionB = (Button) ViewBindings.findChildViewById(rootView, id);
      if (extraActionB == null) {
        break missingId;
      }

      id = R.id.extraActionC;
      Button extraActionC = (Button) ViewBindings.findChildViewById(rootView, id);
      if (extraActionC == null) {
        break missingId;
      }

      id = R.id.extraActionD;
      Button extraActionD = (Button) ViewBindings.findChildViewById(rootView, id);
      if (extraActionD == null) {
        break missingId;
      }

      id = R.id.footerPanel;
      LinearLayout footerPanel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (footerPanel == null) {
        break missingId;
      }

      id = R.id.gridButtonF;
      Button gridButtonF = (Button) ViewBindings.findChildViewById(rootView, id);
      if (gridButtonF == null) {
        break missingId;
      }

      id = R.id.gridButtonG;
      Button gridButtonG = (Button) ViewBindings.findChildViewById(rootView, id);
      if (gridButtonG == null) {
        break missingId;
      }

      id = R.id.gridButtonH;
      Button gridButtonH = (Button) ViewBindings.findChildViewById(rootView, id);
      if (gridButtonH == null) {
        break missingId;
      }

      id = R.id.gridButtonI;
      Button gridButtonI = (Button) ViewBindings.findChildViewById(rootView, id);
      if (gridButtonI == null) {
        break missingId;
      }

      id = R.id.gridButtonJ;
      Button gridButtonJ = (Button) ViewBindings.findChildViewById(rootView, id);
      if (gridButtonJ == null) {
        break missingId;
      }

      id = R.id.gridButtonK;
      Button gridButtonK = (Button) ViewBindings.findChildViewById(rootView, id);
      if (gridButtonK == null) {
        break missingId;
      }

      id = R.id.gridButtonL;
      Button gridButtonL = (Button) ViewBindings.findChildViewById(rootView, id);
      if (gridButtonL == null) {
        break missingId;
      }

      id = R.id.gridButtonM;
      Button gridButtonM = (Button) ViewBindings.findChildViewById(rootView, id);
      if (gridButtonM == null) {
        break missingId;
      }

      id = R.id.gridButtonN;
      Button gridButtonN = (Button) ViewBindings.findChildViewById(rootView, id);
      if (gridButtonN == null) {
        break missingId;
      }

      id = R.id.gridButtonO;
      Button gridButtonO = (Button) ViewBindings.findChildViewById(rootView, id);
      if (gridButtonO == null) {
        break missingId;
      }

      id = R.id.gridButtonP;
      Button gridButtonP = (Button) ViewBindings.findChildViewById(rootView, id);
      if (gridButtonP == null) {
        break missingId;
      }

      id = R.id.counterText;
      TextView counterText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (counterText == null) {
        break missingId;
      }

      id = R.id.hintText;
      TextView hintText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // Last lookup: once listView is found, control reaches the return below, so a view looked up
      // after this point would never be checked.
      id = R.id.listView;
      RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the top view of screen_a is
      // of another class.
      return new ScreenBinding((LinearLayout) rootView, titleText, primaryButton, secondaryButton,
          tertiaryButton, searchInput, itemList, filterButton, sortButton, clearButton, applyButton,
          resetButton, saveButton, cancelButton, iconStart, iconEnd, iconCenter, headerPanel,
          footerBar, sectionTop, sectionUpper, sectionLower, sectionBottom, optionOne, optionTwo,
          optionThree, captionText, rangeSeekA, signSeekA, rangeSeekB, signSeekB, panelOne,
          panelTwo, panelThree, panelFour, panelFive, panelSix, panelSeven, panelEight, panelNine,
          panelTen, primaryAction, secondaryAction, tertiaryAction, quaternaryAction, labelOne,
          labelTwo, refreshLayout, badgeIcon, subtitleText, toolbar, bottomBar, extraActionA,
          extraActionB, extraActionC, extraActionD, footerPanel, gridButtonF, gridButtonG,
          gridButtonH, gridButtonI, gridButtonJ, gridButtonK, gridButtonL, gridButtonM, gridButtonN,
          gridButtonO, gridButtonP, counterText, hintText, statusText, listView);
    }
    // Turns the failed id into its full package:type/name form, for example one ending in
    // id/panelThree when panelThree is the first missing view; an id these resources do not know
    // makes this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown as NullPointerException, so callers that want to handle a missing view
    // must catch that type; the message joins the fixed prefix with the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
