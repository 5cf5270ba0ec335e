/*
 * Gives typed access to the views of the time_layout layout: five radio buttons, each with a
 * matching linear layout, plus a Toolbar, a title container and a title text. Both inflate
 * overloads end in bind, which resolves the thirteen ids in a fixed order and either returns a
 * complete instance or throws for the first id missing. Unlike the other bindings here, the
 * toolbar is held as a plain Toolbar view found by its own id rather than as a nested binding.
 */
package app.binding;

import com.ixririo.shop.R;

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

import androidx.viewbinding.ViewBindings;

public final class SettingsMenuBinding {
  /**
   * Exposed only through getRoot; bind casts the root to LinearLayout, so any other root type
   * fails with ClassCastException.
   */
  private final LinearLayout rootView;

  public final RadioButton fifteenminRadio;

  public final RadioButton fortyfiveminRadio;

  public final RadioButton nowRadio;

  public final RadioButton oneHourRadio;

  public final RadioButton thirtyminRadio;

  /**
   * Looked up directly by the toolbar id, not wrapped in a nested binding class.
   */
  public final Toolbar toolbar;

  public final RelativeLayout toptitleLayout;

  /**
   * Filled from the label_one id, inside the title container found under toolbar_title_layout.
   */
  public final TextView toptitleText;

  public final LinearLayout fifteenminLayout;

  public final LinearLayout fortyfiveminLayout;

  public final LinearLayout nowLayout;

  public final LinearLayout oneHourLayout;

  public final LinearLayout thirtyminLayout;

  /**
   * Private, so only bind creates instances, and bind has checked every argument for null.
   */
  private SettingsMenuBinding(@NonNull LinearLayout rootView, @NonNull RadioButton fifteenminRadio,
      @NonNull RadioButton fortyfiveminRadio, @NonNull RadioButton nowRadio,
      @NonNull RadioButton oneHourRadio, @NonNull RadioButton thirtyminRadio, @NonNull Toolbar toolbar,
      @NonNull RelativeLayout toptitleLayout, @NonNull TextView toptitleText,
      @NonNull LinearLayout fifteenminLayout, @NonNull LinearLayout fortyfiveminLayout,
      @NonNull LinearLayout nowLayout, @NonNull LinearLayout oneHourLayout,
      @NonNull LinearLayout thirtyminLayout) {
    this.rootView = rootView;
    this.fifteenminRadio = fifteenminRadio;
    this.fortyfiveminRadio = fortyfiveminRadio;
    this.nowRadio = nowRadio;
    this.oneHourRadio = oneHourRadio;
    this.thirtyminRadio = thirtyminRadio;
    this.toolbar = toolbar;
    this.toptitleLayout = toptitleLayout;
    this.toptitleText = toptitleText;
    this.fifteenminLayout = fifteenminLayout;
    this.fortyfiveminLayout = fortyfiveminLayout;
    this.nowLayout = nowLayout;
    this.oneHourLayout = oneHourLayout;
    this.thirtyminLayout = thirtyminLayout;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is unattached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's root, not the parent, is returned; addView does any
    // attaching, and bind still binds that root.
    View root = inflater.inflate(R.layout.time_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsMenuBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Lookups run in this order: the five radio buttons, the toolbar, the title layout and text,
    // then the five layouts. If both now_radio and now_layout are missing, the message names
    // now_radio because it is checked first.
    missingId: {
      // id is assigned before each lookup so that a break leaves the failing id in place for the
      // message.
      id = R.id.fifteenmin_radio;
      RadioButton fifteenminRadio = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (fifteenminRadio == null) {
        break missingId;
      }

      id = R.id.fortyfivemin_radio;
      RadioButton fortyfiveminRadio = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (fortyfiveminRadio == null) {
        break missingId;
      }

      id = R.id.now_radio;
      RadioButton nowRadio = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (nowRadio == null) {
        break missingId;
      }

      id = R.id.one_hour_radio;
      RadioButton oneHourRadio = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (oneHourRadio == null) {
        break missingId;
      }

      id = R.id.thirtymin_radio;
      RadioButton thirtyminRadio = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (thirtyminRadio == null) {
        break missingId;
      }

      // Fetched and cast to the androidx Toolbar type; a view of another type under this id fails
      // with ClassCastException.
      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title_layout;
      RelativeLayout toptitleLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (toptitleLayout == null) {
        break missingId;
      }

      id = R.id.label_one;
      TextView toptitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (toptitleText == null) {
        break missingId;
      }

      // The layout lookups follow the same order as the radios: fifteen, forty-five, now, one
      // hour, thirty.
      id = R.id.fifteenmin_layout;
      LinearLayout fifteenminLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (fifteenminLayout == null) {
        break missingId;
      }

      id = R.id.fortyfivemin_layout;
      LinearLayout fortyfiveminLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (fortyfiveminLayout == null) {
        break missingId;
      }

      id = R.id.now_layout;
      LinearLayout nowLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (nowLayout == null) {
        break missingId;
      }

      id = R.id.one_hour_layout;
      LinearLayout oneHourLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (oneHourLayout == null) {
        break missingId;
      }

      id = R.id.thirtymin_layout;
      LinearLayout thirtyminLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (thirtyminLayout == null) {
        break missingId;
      }

      // Reached only once all thirteen views were found.
      return new SettingsMenuBinding((LinearLayout) rootView, fifteenminRadio, fortyfiveminRadio, nowRadio,
          oneHourRadio, thirtyminRadio, toolbar, toptitleLayout, toptitleText, fifteenminLayout, fortyfiveminLayout,
          nowLayout, oneHourLayout, thirtyminLayout);
    }
    // Converts the failing numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
