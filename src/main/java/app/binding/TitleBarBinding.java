/*
 * Binds the popup_terms layout, whose only required view is the header include, wrapped in a
 * ToolbarBinding. Both inflate overloads end in bind, which either returns the binding or throws
 * naming the header id if that view is absent.
 */
package app.binding;

import com.ixririo.shop.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

public final class TitleBarBinding {
  /**
   * Exposed only through getRoot; bind casts the root to LinearLayout.
   */
  private final LinearLayout rootView;

  public final ToolbarBinding includedLayout;

  private TitleBarBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding includedLayout) {
    this.rootView = rootView;
    this.includedLayout = includedLayout;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the popup's own root is returned and bound, and addView attaches
    // it when requested.
    View root = inflater.inflate(R.layout.popup_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleBarBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.header;
      // The only lookup here, so a missing header is the only way to reach the exception below.
      View includedLayout = ViewBindings.findChildViewById(rootView, id);
      if (includedLayout == null) {
        break missingId;
      }
      // The nested views are resolved by ToolbarBinding.bind on the view found under the header
      // id.
      ToolbarBinding binding_includedLayout = ToolbarBinding.bind(includedLayout);

      return new TitleBarBinding((LinearLayout) rootView, binding_includedLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
