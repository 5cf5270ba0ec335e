/*
 * Binds R.layout.activity_order_details, holding a RecyclerView, a ToolbarBinding for the header
 * and four TextViews. Both inflate overloads end in bind. bind looks up the six children in a
 * fixed order, throws NullPointerException naming the first missing one, and otherwise builds the
 * instance. All fields are final, so the references never change after construction.
 */
package app.binding;

import com.ixririo.shop.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

public final class RecyclerListBinding {
  public final RecyclerView recyclerView;

  public final ToolbarBinding header;

  /**
   * labelOne to labelThree map in order to name_text, balance_view and detail_label_three.
   */
  public final TextView labelOne;

  public final TextView labelTwo;

  public final TextView labelThree;

  /**
   * Bound to id label_four.
   */
  public final TextView statusView;

  private final LinearLayout rootView;

  private RecyclerListBinding(LinearLayout rootView, RecyclerView recyclerView,
      ToolbarBinding header, TextView labelOne, TextView labelTwo, TextView labelThree,
      TextView statusView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.header = header;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.statusView = statusView;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static RecyclerListBinding inflate(LayoutInflater inflater) {
    // With no parent the root is returned unattached; the caller must add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  public static RecyclerListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind gets the layout root rather than parent; attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_order_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout containing every id below among its descendants; the root cast
   * runs only after all six lookups succeed.
   */
  public static RecyclerListBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Any exception from ToolbarBinding.bind propagates, and the four text lookups after it are
      // skipped.
      ToolbarBinding headerBinding = ToolbarBinding.bind(header);
      id = R.id.name_text;
      TextView labelOne = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }
      id = R.id.balance_view;
      TextView labelTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }
      id = R.id.detail_label_three;
      TextView labelThree = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }
      id = R.id.label_four;
      TextView statusView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      return new RecyclerListBinding((LinearLayout) rootView, recyclerView, headerBinding,
          labelOne, labelTwo, labelThree, statusView);
    }
    // For example, if balance_view is absent, id holds it here and the message ends in
    // id/balance_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
