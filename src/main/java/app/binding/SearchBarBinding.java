/*
 * Binds R.layout.activity_card_token, exposing an EditText, a LinearLayout row, two ImageViews, a
 * Button, a TextView and a ToolbarBinding for the header. inflate builds the tree and calls bind.
 * bind resolves the children in a fixed order and throws NullPointerException naming the first id
 * it cannot find. Only a complete set reaches the private constructor, whose final fields stay
 * tied to that one tree.
 */
package app.binding;

import com.ixririo.shop.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

public final class SearchBarBinding {
  public final EditText searchField;

  /**
   * Bound to id new_card_option. ItemRowBinding also uses this id, but each binding searches only
   * its own root, so the two never mix.
   */
  public final LinearLayout searchRow;

  /**
   * Bound to id mastercard_icon; searchIcon uses visa_icon and hintView uses
   * saved_card_number_text.
   */
  public final ImageView clearIcon;

  public final ToolbarBinding header;

  public final Button submitButton;

  public final TextView hintView;

  public final ImageView searchIcon;

  private final LinearLayout rootView;

  private SearchBarBinding(LinearLayout rootView, EditText searchField,
      LinearLayout searchRow, ImageView clearIcon,
      ToolbarBinding header, Button submitButton, TextView hintView,
      ImageView searchIcon) {
    this.rootView = rootView;
    this.searchField = searchField;
    this.searchRow = searchRow;
    this.clearIcon = clearIcon;
    this.header = header;
    this.submitButton = submitButton;
    this.hintView = hintView;
    this.searchIcon = searchIcon;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static SearchBarBinding inflate(LayoutInflater inflater) {
    // No parent is passed, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  public static SearchBarBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so bind receives the layout root itself; attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_card_token, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Seven lookups run in the order below. A view of the wrong class at any id throws
   * ClassCastException instead of the missing-view message.
   */
  public static SearchBarBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.search_field;
      EditText searchField = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (searchField == null) {
        break missingId;
      }
      id = R.id.new_card_option;
      LinearLayout searchRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (searchRow == null) {
        break missingId;
      }
      id = R.id.mastercard_icon;
      ImageView clearIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Lookups after this line run only once ToolbarBinding.bind has returned without throwing.
      ToolbarBinding headerBinding = ToolbarBinding.bind(header);
      id = R.id.submit_button;
      Button submitButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }
      id = R.id.saved_card_number_text;
      TextView hintView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hintView == null) {
        break missingId;
      }
      id = R.id.visa_icon;
      ImageView searchIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      return new SearchBarBinding((LinearLayout) rootView, searchField, searchRow, clearIcon,
          headerBinding, submitButton, hintView, searchIcon);
    }
    // For example, a missing submit_button leaves id set to it, and the message ends in
    // id/submit_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
