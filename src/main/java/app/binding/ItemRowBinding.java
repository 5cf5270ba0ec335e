/*
 * Holds typed references into the view tree of R.layout.item_row: twenty-three child views of
 * mixed widget types plus a ToolbarBinding for the header. The inflate overloads build the tree
 * and delegate to bind. bind resolves every id in a fixed order and throws on the first absent
 * one, so only a complete set reaches the private constructor. Fields are final and set once,
 * which keeps every reference tied to the tree bind was given.
 */
package app.binding;

import com.ixririo.shop.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

public final class ItemRowBinding {
  /**
   * Bound to id card_label_text.
   */
  public final TextView titleView;

  /**
   * Bound to id new_card_check; the other check boxes map to favorite_box (favoriteBox),
   * use_saved_check (pinBox) and toggle_box (toggleBox).
   */
  public final CheckBox selectBox;

  /**
   * Bound to id saved_card_layout.
   */
  public final LinearLayout contentRow;

  /**
   * Bound to id btnPay.
   */
  public final Button actionButton;

  public final ProgressBar progressBar;

  public final TextView subtitleView;

  public final CheckBox favoriteBox;

  /**
   * sectionOne to sectionFour map in order to saved_card_option, section_two, new_card_option and
   * option_row_six.
   */
  public final LinearLayout sectionOne;

  public final LinearLayout sectionTwo;

  public final LinearLayout sectionThree;

  public final LinearLayout sectionFour;

  /**
   * Bound to id mastercard_icon, while trailingIcon uses visa_icon.
   */
  public final ImageView iconView;

  public final ToolbarBinding header;

  /**
   * Bound to id saved_card_number_text.
   */
  public final TextView detailView;

  public final CheckBox pinBox;

  public final ImageView arrowView;

  /**
   * Bound to id row_one.
   */
  public final TextView captionView;

  /**
   * valueOne to valueFour map to value_one through value_four in order.
   */
  public final TextView valueOne;

  public final TextView valueTwo;

  public final TextView valueThree;

  public final TextView valueFour;

  public final ImageView trailingIcon;

  /**
   * Bound to id card_info_text, so it is not part of the value_one to value_four sequence held by
   * valueOne to valueFour.
   */
  public final TextView valueFive;

  public final CheckBox toggleBox;

  private final LinearLayout rootView;

  private ItemRowBinding(LinearLayout rootView, TextView titleView, CheckBox selectBox,
      LinearLayout contentRow, Button actionButton, ProgressBar progressBar,
      TextView subtitleView, CheckBox favoriteBox,
      LinearLayout sectionOne, LinearLayout sectionTwo,
      LinearLayout sectionThree, LinearLayout sectionFour,
      ImageView iconView, ToolbarBinding header, TextView detailView, CheckBox pinBox,
      ImageView arrowView, TextView captionView, TextView valueOne,
      TextView valueTwo, TextView valueThree, TextView valueFour,
      ImageView trailingIcon, TextView valueFive, CheckBox toggleBox) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.selectBox = selectBox;
    this.contentRow = contentRow;
    this.actionButton = actionButton;
    this.progressBar = progressBar;
    this.subtitleView = subtitleView;
    this.favoriteBox = favoriteBox;
    this.sectionOne = sectionOne;
    this.sectionTwo = sectionTwo;
    this.sectionThree = sectionThree;
    this.sectionFour = sectionFour;
    this.iconView = iconView;
    this.header = header;
    this.detailView = detailView;
    this.pinBox = pinBox;
    this.arrowView = arrowView;
    this.captionView = captionView;
    this.valueOne = valueOne;
    this.valueTwo = valueTwo;
    this.valueThree = valueThree;
    this.valueFour = valueFour;
    this.trailingIcon = trailingIcon;
    this.valueFive = valueFive;
    this.toggleBox = toggleBox;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the row root is returned unattached and without layout params derived from
   * a parent.
   */
  public static ItemRowBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemRowBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Never attaches during inflation, so the inflated row root, not parent, goes to bind. When
    // attachToParent is true, parent must be non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.item_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Performs twenty-four lookups, the header included, all searched among rootView's descendants.
   * rootView itself is never matched by id and must be a LinearLayout for the final cast to
   * succeed.
   */
  public static ItemRowBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // id is reassigned before every search, so after any break it names the lookup that returned
    // null. Only the earliest missing view in this order is reported: with both value_two and
    // toggle_box absent, the message names value_two.
    missingId: {
      id = R.id.card_label_text;
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      id = R.id.new_card_check;
      // A view of another class at this id throws ClassCastException here, not the missing-view
      // message; the same holds for every cast below.
      CheckBox selectBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (selectBox == null) {
        break missingId;
      }
      id = R.id.saved_card_layout;
      LinearLayout contentRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentRow == null) {
        break missingId;
      }
      id = R.id.btnPay;
      Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }
      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.subtitle_view;
      TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }
      id = R.id.favorite_box;
      CheckBox favoriteBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (favoriteBox == null) {
        break missingId;
      }
      id = R.id.saved_card_option;
      LinearLayout sectionOne = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (sectionOne == null) {
        break missingId;
      }
      id = R.id.section_two;
      LinearLayout sectionTwo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (sectionTwo == null) {
        break missingId;
      }
      id = R.id.new_card_option;
      LinearLayout sectionThree = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (sectionThree == null) {
        break missingId;
      }
      id = R.id.option_row_six;
      LinearLayout sectionFour = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (sectionFour == null) {
        break missingId;
      }
      id = R.id.mastercard_icon;
      ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }
      id = R.id.header;
      // Found as a plain View because binding it is delegated to ToolbarBinding.bind.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      ToolbarBinding headerBinding = ToolbarBinding.bind(header);
      // Lookups from here on run only after ToolbarBinding.bind has returned, so an exception
      // inside that call hides any later missing ids.
      id = R.id.saved_card_number_text;
      TextView detailView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (detailView == null) {
        break missingId;
      }
      id = R.id.use_saved_check;
      CheckBox pinBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (pinBox == null) {
        break missingId;
      }
      id = R.id.arrow_view;
      ImageView arrowView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrowView == null) {
        break missingId;
      }
      id = R.id.row_one;
      TextView captionView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (captionView == null) {
        break missingId;
      }
      id = R.id.value_one;
      TextView valueOne = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueOne == null) {
        break missingId;
      }
      id = R.id.value_two;
      TextView valueTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueTwo == null) {
        break missingId;
      }
      id = R.id.value_three;
      TextView valueThree = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueThree == null) {
        break missingId;
      }
      id = R.id.value_four;
      TextView valueFour = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueFour == null) {
        break missingId;
      }
      id = R.id.visa_icon;
      ImageView trailingIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (trailingIcon == null) {
        break missingId;
      }
      id = R.id.card_info_text;
      TextView valueFive = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueFive == null) {
        break missingId;
      }
      id = R.id.toggle_box;
      CheckBox toggleBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (toggleBox == null) {
        break missingId;
      }

      // The root cast happens only after all children were found, so a root of the wrong type is
      // reported last.
      return new ItemRowBinding((LinearLayout) rootView, titleView, selectBox, contentRow,
          actionButton, progressBar, subtitleView, favoriteBox, sectionOne, sectionTwo,
          sectionThree, sectionFour, iconView, headerBinding, detailView, pinBox, arrowView,
          captionView, valueOne, valueTwo, valueThree, valueFour, trailingIcon, valueFive,
          toggleBox);
    }
    // getResourceName expands the failing integer id to its full resource name; a missing btnPay
    // yields a message ending in id/btnPay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
