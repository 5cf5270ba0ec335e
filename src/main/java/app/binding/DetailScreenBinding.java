/*
 * Maps the detail_screen layout onto 36 typed public fields: images, text views, progress bars,
 * buttons, ConstraintLayout groups and guidelines, an app bar and a toolbar. bind walks the root's
 * children in field order, one lookup per view, and stops with an exception naming the first id it
 * cannot find. Only when every lookup succeeds does it build the instance around the root, which
 * must be a ConstraintLayout. The inflate overloads create the layout without attaching it, attach
 * it by hand when asked, and then rely on bind for all checking, so every path to an instance has
 * the same requirements.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBindings;

/**
 * Every one of the 36 views is required and none is optional, so once an instance exists callers
 * can use any field without a null check.
 */
public final class DetailScreenBinding {
  /**
   * Kept private and reachable only through getRootView; it is the same object bind received, cast
   * to ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final AppBarLayout appBar;

  public final ImageView coverImage;

  public final TextView titleText;

  public final ProgressBar loadingBar;

  public final ImageView thumbImage;

  public final ImageView avatarImage;

  public final TextView subtitleText;

  public final ProgressBar secondLoadingBar;

  public final ImageView badgeImage;

  public final TextView captionText;

  public final Button actionButton;

  public final TextView detailText;

  public final TextView footerText;

  public final ImageView iconImage;

  public final TextView hintText;

  public final ProgressBar errorProgress;

  public final ImageView stateImage;

  public final Button retryButton;

  public final Group contentGroup;

  public final Group footerGroup;

  public final Guideline topGuideline;

  public final Guideline middleGuideline;

  public final Guideline bottomGuideline;

  public final ImageView overlayImage;

  public final TextView overlayText;

  public final ProgressBar overlayProgress;

  public final ImageView shareImage;

  public final ImageView favoriteImage;

  public final TextView linkText;

  public final Button cancelButton;

  public final TextView infoText;

  public final Toolbar toolbar;

  public final ImageView menuImage;

  public final TextView menuText;

  public final ProgressBar menuProgress;

  public final ImageView closeImage;

  /**
   * Parameters are positional and many share a type, such as the eleven ImageViews, so swapping
   * two of them at the call in bind still compiles but puts each view in the other's field.
   */
  private DetailScreenBinding(ConstraintLayout rootView, AppBarLayout appBar, ImageView coverImage,
      TextView titleText, ProgressBar loadingBar, ImageView thumbImage, ImageView avatarImage,
      TextView subtitleText, ProgressBar secondLoadingBar, ImageView badgeImage,
      TextView captionText, Button actionButton, TextView detailText, TextView footerText,
      ImageView iconImage, TextView hintText, ProgressBar errorProgress, ImageView stateImage,
      Button retryButton, Group contentGroup, Group footerGroup, Guideline topGuideline,
      Guideline middleGuideline, Guideline bottomGuideline, ImageView overlayImage,
      TextView overlayText, ProgressBar overlayProgress, ImageView shareImage,
      ImageView favoriteImage, TextView linkText, Button cancelButton, TextView infoText,
      Toolbar toolbar, ImageView menuImage, TextView menuText, ProgressBar menuProgress,
      ImageView closeImage) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.coverImage = coverImage;
    this.titleText = titleText;
    this.loadingBar = loadingBar;
    this.thumbImage = thumbImage;
    this.avatarImage = avatarImage;
    this.subtitleText = subtitleText;
    this.secondLoadingBar = secondLoadingBar;
    this.badgeImage = badgeImage;
    this.captionText = captionText;
    this.actionButton = actionButton;
    this.detailText = detailText;
    this.footerText = footerText;
    this.iconImage = iconImage;
    this.hintText = hintText;
    this.errorProgress = errorProgress;
    this.stateImage = stateImage;
    this.retryButton = retryButton;
    this.contentGroup = contentGroup;
    this.footerGroup = footerGroup;
    this.topGuideline = topGuideline;
    this.middleGuideline = middleGuideline;
    this.bottomGuideline = bottomGuideline;
    this.overlayImage = overlayImage;
    this.overlayText = overlayText;
    this.overlayProgress = overlayProgress;
    this.shareImage = shareImage;
    this.favoriteImage = favoriteImage;
    this.linkText = linkText;
    this.cancelButton = cancelButton;
    this.infoText = infoText;
    this.toolbar = toolbar;
    this.menuImage = menuImage;
    this.menuText = menuText;
    this.menuProgress = menuProgress;
    this.closeImage = closeImage;
  }

  /**
   * Returns the root held since bind; unlike several of the other bindings, this accessor is named
   * getRootView rather than getRoot.
   */
  public ConstraintLayout getRootView() {
    return rootView;
  }

  public static DetailScreenBinding bind(View rootView) {
    // Id of the view being looked up; named in the error if it is missing.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the return at its end and
    // landing on the throw with id still set to that view; the label and the missingId string
    // below share a name but not a namespace.
    missingId: {
      // Lookups run in field order starting here, so when several views are absent only the
      // earliest is reported: if appBar and closeImage are both missing, the message names appBar.
      id = R.id.appBar;
      // findChildViewById is generic, so a view with this id that is not an AppBarLayout causes
      // ClassCastException at this assignment instead of taking the missing-id path; the same
      // holds for every typed lookup below.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, R.id.appBar);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.coverImage;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, R.id.coverImage);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, R.id.titleText);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.loadingBar;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, R.id.loadingBar);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.thumbImage;
      ImageView thumbImage = ViewBindings.findChildViewById(rootView, R.id.thumbImage);
      if (thumbImage == null) {
        break missingId;
      }

      id = R.id.avatarImage;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, R.id.avatarImage);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, R.id.subtitleText);
      if (subtitleText == null) {
        break missingId;
      }

      // The resource id is second_loadingBar while the field is secondLoadingBar, so a missing
      // view is reported as <package>:id/second_loadingBar.
      id = R.id.second_loadingBar;
      ProgressBar secondLoadingBar = ViewBindings.findChildViewById(rootView, R.id.second_loadingBar);
      if (secondLoadingBar == null) {
        break missingId;
      }

      id = R.id.badgeImage;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, R.id.badgeImage);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.captionText;
      TextView captionText = ViewBindings.findChildViewById(rootView, R.id.captionText);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, R.id.actionButton);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.detailText;
      TextView detailText = ViewBindings.findChildViewById(rootView, R.id.detailText);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, R.id.footerText);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, R.id.iconImage);
      if (iconImage == null) {
        break missingId;
      }

      // hintText sits between iconImage and errorProgress in the order, so if only hintText is
      // absent, the first 14 lookups succeed and the 15th throws.
      id = R.id.hintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, R.id.hintText);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.errorProgress;
      ProgressBar errorProgress = ViewBindings.findChildViewById(rootView, R.id.errorProgress);
      if (errorProgress == null) {
        break missingId;
      }

      id = R.id.stateImage;
      ImageView stateImage = ViewBindings.findChildViewById(rootView, R.id.stateImage);
      if (stateImage == null) {
        break missingId;
      }

      id = R.id.retryButton;
      Button retryButton = ViewBindings.findChildViewById(rootView, R.id.retryButton);
      if (retryButton == null) {
        break missingId;
      }

      // Group is a ConstraintLayout helper rather than a visible widget, yet it is required here
      // like the others, and a layout without it fails bind.
      id = R.id.contentGroup;
      Group contentGroup = ViewBindings.findChildViewById(rootView, R.id.contentGroup);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.footerGroup;
      Group footerGroup = ViewBindings.findChildViewById(rootView, R.id.footerGroup);
      if (footerGroup == null) {
        break missingId;
      }

      // The three guidelines are required in top, middle, bottom order; a missing middleGuideline
      // is reported only if everything before it, including topGuideline, was found.
      id = R.id.topGuideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, R.id.topGuideline);
      if (topGuideline == null) {
        break missingId;
      }

      id = R.id.middleGuideline;
      Guideline middleGuideline = ViewBindings.findChildViewById(rootView, R.id.middleGuideline);
      if (middleGuideline == null) {
        break missingId;
      }

      id = R.id.bottomGuideline;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, R.id.bottomGuideline);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.overlayImage;
      ImageView overlayImage = ViewBindings.findChildViewById(rootView, R.id.overlayImage);
      if (overlayImage == null) {
        break missingId;
      }

      id = R.id.overlayText;
      TextView overlayText = ViewBindings.findChildViewById(rootView, R.id.overlayText);
      if (overlayText == null) {
        break missingId;
      }

      id = R.id.overlayProgress;
      ProgressBar overlayProgress = ViewBindings.findChildViewById(rootView, R.id.overlayProgress);
      if (overlayProgress == null) {
        break missingId;
      }

      id = R.id.shareImage;
      ImageView shareImage = ViewBindings.findChildViewById(rootView, R.id.shareImage);
      if (shareImage == null) {
        break missingId;
      }

      id = R.id.favoriteImage;
      ImageView favoriteImage = ViewBindings.findChildViewById(rootView, R.id.favoriteImage);
      if (favoriteImage == null) {
        break missingId;
      }

      id = R.id.linkText;
      TextView linkText = ViewBindings.findChildViewById(rootView, R.id.linkText);
      if (linkText == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, R.id.cancelButton);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.infoText;
      TextView infoText = ViewBindings.findChildViewById(rootView, R.id.infoText);
      if (infoText == null) {
        break missingId;
      }

      // This is the androidx.appcompat Toolbar, so a platform android.widget.Toolbar under this id
      // fails the cast at this assignment.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.menuImage;
      ImageView menuImage = ViewBindings.findChildViewById(rootView, R.id.menuImage);
      if (menuImage == null) {
        break missingId;
      }

      id = R.id.menuText;
      TextView menuText = ViewBindings.findChildViewById(rootView, R.id.menuText);
      if (menuText == null) {
        break missingId;
      }

      id = R.id.menuProgress;
      ProgressBar menuProgress = ViewBindings.findChildViewById(rootView, R.id.menuProgress);
      if (menuProgress == null) {
        break missingId;
      }

      // closeImage is the last lookup; reaching the return means all 36 views were found.
      id = R.id.closeImage;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, R.id.closeImage);
      if (closeImage == null) {
        break missingId;
      }

      // Arguments go in the same order as the lookups and the fields, root first; the cast
      // requires the root to be a ConstraintLayout and throws ClassCastException otherwise, after
      // all lookups have passed.
      return new DetailScreenBinding((ConstraintLayout) rootView, appBar, coverImage, titleText, loadingBar, thumbImage, avatarImage, subtitleText, secondLoadingBar, badgeImage, captionText, actionButton, detailText, footerText, iconImage, hintText, errorProgress, stateImage, retryButton, contentGroup, footerGroup, topGuideline, middleGuideline, bottomGuideline, overlayImage, overlayText, overlayProgress, shareImage, favoriteImage, linkText, cancelButton, infoText, toolbar, menuImage, menuText, menuProgress, closeImage);
    }
    // getResourceName turns the saved id into package:type/entry form, so a missing toolbar gives
    // "Missing required view with ID: <package>:id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends in this NullPointerException carrying that message rather than in a null
    // result, so bind never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static DetailScreenBinding inflate(LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  public static DetailScreenBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the inflater from attaching; parent, when given, only supplies layout
    // params for the root.
    View root = inflater.inflate(R.layout.detail_screen, parent, false);
    // Attaching is done here instead, before bind runs; with attachToParent true a null parent
    // fails at addView, and if bind then throws, the view has already been added.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
