/*
 * Gives typed access to the views of the activity_mobile layout: a button, two text inputs and a
 * nested ToolbarBinding for the header. Both inflate overloads end in bind, which looks up every
 * view by id and either returns a complete instance or throws for the first id it cannot find, so
 * no field is ever null.
 */
package app.binding;

import com.ixririo.shop.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zhy.autolayout.AutoLinearLayout;

import androidx.viewbinding.ViewBindings;

public final class EditFormBinding {
  /**
   * Exposed only through getRoot; bind casts the given root to AutoLinearLayout, so a root of
   * another type fails there with ClassCastException.
   */
  private final AutoLinearLayout rootView;

  public final Button nextButton;

  public final EditText phoneEdit;

  public final EditText inviteCodeEdit;

  /**
   * A nested binding built from the view found under the header id, not a plain view reference.
   */
  public final ToolbarBinding toolbar;

  private EditFormBinding(@NonNull AutoLinearLayout rootView, @NonNull Button nextButton,
        @NonNull EditText phoneEdit, @NonNull EditText inviteCodeEdit,
        @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.phoneEdit = phoneEdit;
    this.inviteCodeEdit = inviteCodeEdit;
    this.toolbar = toolbar;
  }

  @NonNull
  public AutoLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the call returns the layout's own root rather than the
    // parent; any attaching is done by addView below, so bind always gets the inflated root.
    View root = inflater.inflate(R.layout.activity_mobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditFormBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still holds the failing id. For
      // example, if next_button is found but first_edit_text is not, the message names
      // first_edit_text.
      id = R.id.next_button;
      Button nextButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.first_edit_text;
      EditText phoneEdit = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (phoneEdit == null) {
        break missingId;
      }

      id = R.id.second_edit_text;
      EditText inviteCodeEdit = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (inviteCodeEdit == null) {
        break missingId;
      }

      id = R.id.header;
      // Fetched as a plain View and then wrapped by ToolbarBinding.bind, which supplies the nested
      // views.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      return new EditFormBinding((AutoLinearLayout) rootView, nextButton, phoneEdit,
          inviteCodeEdit, binding_toolbar);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
