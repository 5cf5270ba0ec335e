/*
 * Turns an inflated button_list layout into an object with typed fields for its confirm button,
 * its nested title bar binding and its list. bind looks up each required child under the given
 * root and either builds the instance or throws, naming the first id it cannot find. The inflate
 * overloads create the layout and then go through bind, so both paths apply the same checks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

public final class ButtonListBinding {
  private final LinearLayout rootView;

  public final Button confirmButton;

  public final TitleBarBinding2 titleBar;

  public final RecyclerView recyclerView;

  private ButtonListBinding(LinearLayout rootView, Button confirmButton, TitleBarBinding2 titleBar,
      RecyclerView recyclerView) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.titleBar = titleBar;
    this.recyclerView = recyclerView;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Checks confirmButton, titleBar, then recyclerView. The first one missing is the id named in the error.
   */
  public static ButtonListBinding bind(View rootView) {
    // Id of the view being looked up; named in the error if it is missing.
    int id;
    // Each break leaves this block with id still set to the view just looked up, so control skips
    // the return and reaches the throw below.
    missingId: {
      id = R.id.confirm_button;
      Button confirmButton = ViewBindings.findChildViewById(rootView, R.id.confirm_button);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, R.id.title_bar);
      if (titleBar == null) {
        break missingId;
      }
      // The titleBar field exposes this nested binding, not the raw view.
      TitleBarBinding2 footerBinding = TitleBarBinding2.bind(titleBar);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; any other root type fails here with
      // ClassCastException, and only after all lookups have succeeded.
      return new ButtonListBinding((LinearLayout) rootView, confirmButton, footerBinding, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ButtonListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ButtonListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches here, but parent still gives the root its layout params; when
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.button_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
