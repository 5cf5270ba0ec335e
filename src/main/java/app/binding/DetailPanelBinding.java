/*
 * Inflates or wraps the view tree of R.layout.activity_profile and holds typed references to
 * fourteen of its child views, plus a ToolbarBinding built from the header view. Both inflate
 * overloads end in bind. bind looks up each child by id in a fixed order and throws on the first
 * one that is absent. If every child is found, it hands them all to the private constructor. All
 * fields are final and set once, so an instance always refers to the single tree it was built
 * from, and the root is reachable only through getRoot.
 */
package app.binding;

import com.ixririo.shop.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

public final class DetailPanelBinding {
  /**
   * Bound to the view with id logout rather than to an id matching the field name; the other
   * fields likewise follow the ids listed in bind.
   */
  public final Button actionButton;

  public final ImageView iconView;

  public final LinearLayout sectionOne;

  public final LinearLayout sectionTwo;

  public final LinearLayout sectionThree;

  public final LinearLayout sectionFour;

  public final LinearLayout sectionFive;

  public final LinearLayout sectionSix;

  /**
   * Wraps the view with id header; it holds the result of ToolbarBinding.bind instead of the raw
   * View.
   */
  public final ToolbarBinding header;

  /**
   * Holds the view with id dob_text; labelTwo to labelSix map in order to email_text,
   * invite_code_text, profile_name_text, mobile_text and gender_text.
   */
  public final TextView labelOne;

  public final TextView labelTwo;

  public final TextView labelThree;

  public final TextView labelFour;

  public final TextView labelFive;

  public final TextView labelSix;

  /**
   * Private and typed LinearLayout because bind casts the root to that type; callers reach it only
   * through getRoot.
   */
  private final LinearLayout rootView;

  private DetailPanelBinding(LinearLayout rootView, Button actionButton,
      ImageView iconView, LinearLayout sectionOne,
      LinearLayout sectionTwo, LinearLayout sectionThree,
      LinearLayout sectionFour, LinearLayout sectionFive,
      LinearLayout sectionSix, ToolbarBinding header,
      TextView labelOne, TextView labelTwo, TextView labelThree,
      TextView labelFour, TextView labelFive, TextView labelSix) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.iconView = iconView;
    this.sectionOne = sectionOne;
    this.sectionTwo = sectionTwo;
    this.sectionThree = sectionThree;
    this.sectionFour = sectionFour;
    this.sectionFive = sectionFive;
    this.sectionSix = sectionSix;
    this.header = header;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root comes back unattached and LayoutInflater gives it no layout
   * params from a parent; the caller must add getRoot() to a container itself.
   */
  public static DetailPanelBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DetailPanelBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching and adds the root afterwards. Attaching inside inflate
    // would return parent instead of the layout root, and bind would then search and cast the
    // wrong view. When attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of an activity_profile tree. Each child is searched among rootView's
   * descendants, and rootView itself must be a LinearLayout. The cast to LinearLayout runs only
   * after every lookup succeeds, so a wrong root type surfaces as ClassCastException only when all
   * children were found.
   */
  public static DetailPanelBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming exactly the view that was
    // absent. Only the first missing view in this order is reported: if both dob_text and
    // gender_text are absent, the message names dob_text.
    missingId: {
      id = R.id.logout;
      // A view that exists under this id but has another class makes the cast throw
      // ClassCastException, not the missing-view NullPointerException.
      Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }
      id = R.id.icon_view;
      ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }
      id = R.id.phone_item;
      LinearLayout sectionOne = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (sectionOne == null) {
        break missingId;
      }
      id = R.id.name_entry;
      LinearLayout sectionTwo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (sectionTwo == null) {
        break missingId;
      }
      id = R.id.dob_item;
      LinearLayout sectionThree = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (sectionThree == null) {
        break missingId;
      }
      id = R.id.section_four;
      LinearLayout sectionFour = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (sectionFour == null) {
        break missingId;
      }
      id = R.id.email_item;
      LinearLayout sectionFive = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (sectionFive == null) {
        break missingId;
      }
      id = R.id.gender_item;
      LinearLayout sectionSix = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (sectionSix == null) {
        break missingId;
      }
      id = R.id.header;
      // Looked up as a plain View because it goes straight to ToolbarBinding.bind; an exception
      // from that call propagates, and the text lookups after it never run.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      ToolbarBinding headerBinding = ToolbarBinding.bind(header);
      id = R.id.dob_text;
      TextView labelOne = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }
      id = R.id.email_text;
      TextView labelTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }
      id = R.id.invite_code_text;
      TextView labelThree = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }
      id = R.id.profile_name_text;
      TextView labelFour = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }
      id = R.id.mobile_text;
      TextView labelFive = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelFive == null) {
        break missingId;
      }
      id = R.id.gender_text;
      TextView labelSix = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelSix == null) {
        break missingId;
      }

      return new DetailPanelBinding((LinearLayout) rootView, actionButton, iconView, sectionOne,
          sectionTwo, sectionThree, sectionFour, sectionFive,
          sectionSix, headerBinding, labelOne, labelTwo, labelThree, labelFour, labelFive,
          labelSix);
    }
    // Reached only through a break. getResourceName turns the integer id into its full resource
    // name, so a missing icon_view yields a message ending in id/icon_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
