/*
 * Binds the dialog_action layout: an action button, title and subtitle text views, and a header
 * whose view is wrapped in a nested ToolbarBinding. Inflation goes through bind, which checks the
 * views in a fixed order and builds the header binding as soon as the header view is found. It
 * throws a NullPointerException naming the first missing id. The root must be a LinearLayout or
 * the final cast fails.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

public final class DialogActionBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView titleView;

  /**
   * Unlike the other fields, this holds a binding that ToolbarBinding.bind made from the view with
   * id header_binding, not that view itself.
   */
  @NonNull
  public final ToolbarBinding headerBinding;

  @NonNull
  public final TextView subtitleView;

  private DialogActionBinding(@NonNull LinearLayout rootView, @NonNull Button actionButton,
      @NonNull TextView titleView, @NonNull ToolbarBinding headerBinding,
      @NonNull TextView subtitleView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.titleView = titleView;
    this.headerBinding = headerBinding;
    this.subtitleView = subtitleView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent only lends layout parameters. The view is added by
    // addView below only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogActionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.action_button;
      Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.dialog_title_view;
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.header_binding;
      View headerBinding = ViewBindings.findChildViewById(rootView, id);
      if (headerBinding == null) {
        break missingId;
      }
      // The header binding is built before subtitle_view is looked up, so ToolbarBinding.bind runs
      // on the header view even when the subtitle is later found missing and bind throws.
      ToolbarBinding binding_headerBinding = ToolbarBinding.bind(headerBinding);

      id = R.id.subtitle_view;
      TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      return new DialogActionBinding((LinearLayout) rootView, actionButton, titleView,
          binding_headerBinding, subtitleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
