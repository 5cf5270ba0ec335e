/*
 * Binds R.layout.recycler_header, whose LinearLayout root holds a RecyclerView with id
 * recycler_view and a header wrapped by ToolbarBinding. inflate builds the tree and defers to
 * bind. bind either throws NullPointerException naming the first missing id or constructs the
 * instance.
 */
package app.binding;

import com.ixririo.shop.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

public final class RecyclerHeaderBinding {
  public final RecyclerView recyclerView;

  public final ToolbarBinding header;

  private final LinearLayout rootView;

  private RecyclerHeaderBinding(LinearLayout rootView, RecyclerView recyclerView,
      ToolbarBinding header) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.header = header;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static RecyclerHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RecyclerHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind receives the layout root, not parent; attachToParent true needs
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.recycler_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RecyclerHeaderBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Uses id recycler_view, which differs from the recyclerView id that other bindings in this
      // package look up.
      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      ToolbarBinding headerBinding = ToolbarBinding.bind(header);

      return new RecyclerHeaderBinding((LinearLayout) rootView, recyclerView, headerBinding);
    }
    // id still holds the failed lookup, so a missing header yields a message ending in id/header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
