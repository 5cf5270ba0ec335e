/*
 * Binds the header_list layout: a list plus a header wrapped in a nested ToolbarBinding. bind
 * looks up the list first, then the header, and throws with the resource name of the first one
 * that is absent. The inflate overloads inflate the layout detached and pass it to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

public final class HeaderListBinding {
  private final LinearLayout rootView;

  public final RecyclerView recyclerView;

  public final ToolbarBinding header;

  private HeaderListBinding(LinearLayout rootView, RecyclerView recyclerView,
      ToolbarBinding header) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.header = header;
  }

  public LinearLayout getRootView() {
    return rootView;
  }

  public static HeaderListBinding bind(View rootView) {
    // Id of the view being looked up; named in the error if it is missing.
    int id;
    // A break skips the return and reaches the throw with id on the view that was not found; if
    // both are absent, only recyclerView is named.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, R.id.header);
      if (header == null) {
        break missingId;
      }
      ToolbarBinding headerBinding = ToolbarBinding.bind(header);

      // The root must be a LinearLayout; any other type fails this cast with ClassCastException.
      return new HeaderListBinding((LinearLayout) rootView, recyclerView, headerBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static HeaderListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HeaderListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
