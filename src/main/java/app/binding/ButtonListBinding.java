package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import views.ViewFinder;

/**
 * Holds typed references to the views of the button_list layout. No field is null once bind
 * returns.
 */
public final class ButtonListBinding {
  private final LinearLayout rootView;

  public final Button button;

  public final TitleBarBinding2 footer;

  public final RecyclerView recyclerView;

  private ButtonListBinding(LinearLayout rootView, Button button, TitleBarBinding2 footer,
      RecyclerView recyclerView) {
    this.rootView = rootView;
    this.button = button;
    this.footer = footer;
    this.recyclerView = recyclerView;
  }

  public LinearLayout getRootView() {
    return rootView;
  }

  /**
   * Checks button, footer, then recyclerView. The first one missing is the id named in the error.
   */
  public static ButtonListBinding bind(View rootView) {
    // Id of the view being looked up; named in the error if it is missing.
    int id;
    missingId: {
      id = R.id.button;
      Button button = ViewFinder.findView(rootView, R.id.button);
      if (button == null) {
        break missingId;
      }

      id = R.id.footer;
      View footer = ViewFinder.findView(rootView, R.id.footer);
      if (footer == null) {
        break missingId;
      }
      // The footer field exposes this nested binding, not the raw view.
      TitleBarBinding2 footerBinding = TitleBarBinding2.bind(footer);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewFinder.findView(rootView, R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ButtonListBinding((LinearLayout) rootView, button, footerBinding, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ButtonListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ButtonListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout params. A null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.button_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
