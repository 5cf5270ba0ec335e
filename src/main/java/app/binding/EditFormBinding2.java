/*
 * Wraps the edit_form2 layout in typed references: four text fields, a list and a header held as a
 * nested ToolbarBinding. bind checks the children in field order, stops at the first one that is
 * absent and throws with its resource name. Otherwise it returns an instance around the root,
 * which must be a LinearLayout. Both inflate overloads create the layout without attaching it and
 * then run bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

public final class EditFormBinding2 {
  private final LinearLayout rootView;

  public final EditText firstEdit;

  public final EditText secondEdit;

  public final EditText thirdEdit;

  public final EditText fourthEdit;

  public final RecyclerView recyclerView;

  public final ToolbarBinding header;

  private EditFormBinding2(LinearLayout rootView, EditText firstEdit, EditText secondEdit,
      EditText thirdEdit, EditText fourthEdit, RecyclerView recyclerView, ToolbarBinding header) {
    this.rootView = rootView;
    this.firstEdit = firstEdit;
    this.secondEdit = secondEdit;
    this.thirdEdit = thirdEdit;
    this.fourthEdit = fourthEdit;
    this.recyclerView = recyclerView;
    this.header = header;
  }

  public LinearLayout getRootView() {
    return rootView;
  }

  public static EditFormBinding2 bind(View rootView) {
    // Id of the view being looked up; named in the error if it is missing.
    int id;
    // A break jumps past the return to the throw, leaving id on the view that was not found, so if
    // both thirdEdit and header are absent only thirdEdit is reported.
    missingId: {
      id = R.id.firstEdit;
      EditText firstEdit = ViewBindings.findChildViewById(rootView, R.id.firstEdit);
      if (firstEdit == null) {
        break missingId;
      }

      id = R.id.secondEdit;
      EditText secondEdit = ViewBindings.findChildViewById(rootView, R.id.secondEdit);
      if (secondEdit == null) {
        break missingId;
      }

      id = R.id.thirdEdit;
      EditText thirdEdit = ViewBindings.findChildViewById(rootView, R.id.thirdEdit);
      if (thirdEdit == null) {
        break missingId;
      }

      id = R.id.fourthEdit;
      EditText fourthEdit = ViewBindings.findChildViewById(rootView, R.id.fourthEdit);
      if (fourthEdit == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.header;
      // Fetched as a plain View and passed to ToolbarBinding.bind; the header field holds that
      // binding rather than this view.
      View header = ViewBindings.findChildViewById(rootView, R.id.header);
      if (header == null) {
        break missingId;
      }
      ToolbarBinding headerBinding = ToolbarBinding.bind(header);

      return new EditFormBinding2((LinearLayout) rootView, firstEdit, secondEdit, thirdEdit, fourthEdit, recyclerView, headerBinding);
    }
    // For a missing header the message reads "Missing required view with ID: <package>:id/header",
    // the package:type/entry form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static EditFormBinding2 inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static EditFormBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is applied by hand below, so a null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.edit_form2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
