package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import views.ViewFinder;

/**
 * Holds the views of one inflated layout; bind either fills every field or throws, so no field is
 * ever null.
 */
public final class SettingsMenuBinding {
  private final LinearLayout rootView;

  public final RadioButton colorDark;

  public final RadioButton colorLight;

  public final RadioButton colorSweet;

  public final RadioButton sizeLarge;

  public final RadioButton sizeSmall;

  public final Toolbar toolbar;

  public final RelativeLayout toptitleLayout;

  public final TextView toptitleText;

  public final LinearLayout widget5Layout;

  public final LinearLayout widget6Layout;

  public final LinearLayout widgetLayout;

  public final LinearLayout widgetSet2Layout;

  public final LinearLayout widgetSet3Layout;

  private SettingsMenuBinding(@NonNull LinearLayout rootView, @NonNull RadioButton colorDark,
      @NonNull RadioButton colorLight, @NonNull RadioButton colorSweet,
      @NonNull RadioButton sizeLarge, @NonNull RadioButton sizeSmall, @NonNull Toolbar toolbar,
      @NonNull RelativeLayout toptitleLayout, @NonNull TextView toptitleText,
      @NonNull LinearLayout widget5Layout, @NonNull LinearLayout widget6Layout,
      @NonNull LinearLayout widgetLayout, @NonNull LinearLayout widgetSet2Layout,
      @NonNull LinearLayout widgetSet3Layout) {
    this.rootView = rootView;
    this.colorDark = colorDark;
    this.colorLight = colorLight;
    this.colorSweet = colorSweet;
    this.sizeLarge = sizeLarge;
    this.sizeSmall = sizeSmall;
    this.toolbar = toolbar;
    this.toptitleLayout = toptitleLayout;
    this.toptitleText = toptitleText;
    this.widget5Layout = widget5Layout;
    this.widget6Layout = widget6Layout;
    this.widgetLayout = widgetLayout;
    this.widgetSet2Layout = widgetSet2Layout;
    this.widgetSet3Layout = widgetSet3Layout;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; with attachToParent true and parent null, addView
    // throws NullPointerException.
    View root = inflater.inflate(2131492963, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsMenuBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // id is set before each lookup so the error below names the first missing view; lookups run
      // in this order, not field order.
      id = 2131297106;
      // A view found with another widget type throws ClassCastException instead of the
      // missing-view error.
      RadioButton colorDark = (RadioButton) ViewFinder.findChildViewById(rootView, id);
      if (colorDark == null) {
        break missingId;
      }

      id = 2131297107;
      RadioButton colorLight = (RadioButton) ViewFinder.findChildViewById(rootView, id);
      if (colorLight == null) {
        break missingId;
      }

      id = 2131297109;
      RadioButton colorSweet = (RadioButton) ViewFinder.findChildViewById(rootView, id);
      if (colorSweet == null) {
        break missingId;
      }

      id = 2131297103;
      RadioButton sizeLarge = (RadioButton) ViewFinder.findChildViewById(rootView, id);
      if (sizeLarge == null) {
        break missingId;
      }

      id = 2131297110;
      RadioButton sizeSmall = (RadioButton) ViewFinder.findChildViewById(rootView, id);
      if (sizeSmall == null) {
        break missingId;
      }

      id = 2131297338;
      // The cast is to the androidx Toolbar, so the layout must use that class, not the platform
      // one.
      Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131297340;
      RelativeLayout toptitleLayout = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
      if (toptitleLayout == null) {
        break missingId;
      }

      id = 2131297404;
      // The same id is bound as tvInfo in ItemInfoBinding; here it must be a TextView under this
      // root.
      TextView toptitleText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (toptitleText == null) {
        break missingId;
      }

      id = 2131297442;
      LinearLayout widget5Layout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (widget5Layout == null) {
        break missingId;
      }

      id = 2131297445;
      LinearLayout widget6Layout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (widget6Layout == null) {
        break missingId;
      }

      id = 2131297469;
      LinearLayout widgetLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (widgetLayout == null) {
        break missingId;
      }

      id = 2131297378;
      LinearLayout widgetSet2Layout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (widgetSet2Layout == null) {
        break missingId;
      }

      id = 2131297530;
      LinearLayout widgetSet3Layout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (widgetSet3Layout == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new SettingsMenuBinding((LinearLayout) rootView, colorDark, colorLight, colorSweet,
          sizeLarge, sizeSmall, toolbar, toptitleLayout, toptitleText, widget5Layout, widget6Layout,
          widgetLayout, widgetSet2Layout, widgetSet3Layout);
    }
    // Reached only by break; getResourceName throws Resources.NotFoundException for an id these
    // resources lack.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
