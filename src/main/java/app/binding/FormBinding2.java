/*
 * Wraps the view tree of R.layout.activity_password with typed references to eight child widgets
 * and a ToolbarBinding for the header. Both inflate overloads end in bind, which resolves every
 * child by id in a fixed order and throws on the first one absent. Otherwise bind builds an
 * instance whose final fields never change afterwards.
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

public final class FormBinding2 {
  public final Button saveButton;

  public final EditText nameField;

  public final EditText emailField;

  public final ImageView avatarView;

  public final ImageView flagView;

  public final EditText phoneField;

  /**
   * Bound to the view with id second_edit_text.
   */
  public final EditText addressField;

  /**
   * Bound to the view with id button_resend and typed only as TextView, so any TextView subclass
   * at that id passes the cast.
   */
  public final TextView errorView;

  public final ToolbarBinding header;

  private final LinearLayout rootView;

  private FormBinding2(LinearLayout rootView, Button saveButton,
      EditText nameField, EditText emailField, ImageView avatarView,
      ImageView flagView, EditText phoneField, EditText addressField,
      TextView errorView, ToolbarBinding header) {
    this.rootView = rootView;
    this.saveButton = saveButton;
    this.nameField = nameField;
    this.emailField = emailField;
    this.avatarView = avatarView;
    this.flagView = flagView;
    this.phoneField = phoneField;
    this.addressField = addressField;
    this.errorView = errorView;
    this.header = header;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static FormBinding2 inflate(LayoutInflater inflater) {
    // Same as the three-argument form with no parent: the root is returned unattached and the
    // caller must place it.
    return inflate(inflater, null, false);
  }

  public static FormBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so the returned View is the layout root rather than parent, which
    // bind then casts to LinearLayout. Passing attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs nine lookups in the order below, header included. Each stores its id first so the code
   * after the labeled block can name whichever one was missing. The root cast comes last.
   */
  public static FormBinding2 bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.save_button;
      Button saveButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }
      id = R.id.name_field;
      EditText nameField = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (nameField == null) {
        break missingId;
      }
      id = R.id.email_field;
      EditText emailField = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (emailField == null) {
        break missingId;
      }
      id = R.id.avatar_view;
      ImageView avatarView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }
      id = R.id.flag_view;
      ImageView flagView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (flagView == null) {
        break missingId;
      }
      id = R.id.phone_field;
      EditText phoneField = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (phoneField == null) {
        break missingId;
      }
      id = R.id.second_edit_text;
      EditText addressField = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (addressField == null) {
        break missingId;
      }
      id = R.id.button_resend;
      TextView errorView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      id = R.id.header;
      // Taken as a plain View and handed to ToolbarBinding.bind; an exception there propagates out
      // of this method unchanged.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      ToolbarBinding headerBinding = ToolbarBinding.bind(header);

      return new FormBinding2((LinearLayout) rootView, saveButton, nameField, emailField, avatarView,
          flagView, phoneField, addressField, errorView, headerBinding);
    }
    // Only a break lands here, with id still holding the failed lookup. For example, a missing
    // phone_field produces a message ending in id/phone_field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
