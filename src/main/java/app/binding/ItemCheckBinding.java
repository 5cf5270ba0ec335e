/*
 * Gives typed access to the views of the activity_new_login_select layout: a checkbox, two
 * buttons, an image and a text view. Both inflate overloads end in bind, which checks the five ids
 * in a fixed order and either builds the instance or throws for the first id it cannot find.
 * getRoot returns the AutoLinearLayout root to place on screen.
 */
package app.binding;

import com.ixririo.shop.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zhy.autolayout.AutoLinearLayout;

import androidx.viewbinding.ViewBindings;

public final class ItemCheckBinding {
  /**
   * Exposed only through getRoot; bind casts the root to AutoLinearLayout, so a root of another
   * type fails with ClassCastException.
   */
  private final AutoLinearLayout rootView;

  public final CheckBox agreeCheckBox;

  public final Button loginButton;

  /**
   * Filled from the register_text id, cast to Button.
   */
  public final Button registerButton;

  public final ImageView closeImage;

  public final TextView termsText;

  private ItemCheckBinding(@NonNull AutoLinearLayout rootView, @NonNull CheckBox agreeCheckBox,
      @NonNull Button loginButton, @NonNull Button registerButton, @NonNull ImageView closeImage,
      @NonNull TextView termsText) {
    this.rootView = rootView;
    this.agreeCheckBox = agreeCheckBox;
    this.loginButton = loginButton;
    this.registerButton = registerButton;
    this.closeImage = closeImage;
    this.termsText = termsText;
  }

  @NonNull
  public AutoLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's own root comes back. When requested, attaching
    // happens by addView so bind still receives that root.
    View root = inflater.inflate(R.layout.activity_new_login_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // id is assigned before each lookup so it names the failing view after a break. For example,
      // if agree_check and login_button exist but register_text does not, the message names
      // register_text.
      id = R.id.agree_check;
      CheckBox agreeCheckBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (agreeCheckBox == null) {
        break missingId;
      }

      id = R.id.login_button;
      Button loginButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.register_text;
      Button registerButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      id = R.id.close_image;
      ImageView closeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.terms_text;
      TextView termsText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (termsText == null) {
        break missingId;
      }

      // Reached only once all five views were found.
      return new ItemCheckBinding((AutoLinearLayout) rootView, agreeCheckBox, loginButton, registerButton, closeImage,
          termsText);
    }
    // Maps the numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
