package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import views.ViewFinder;

/**
 * Holds the views of one inflated layout; bind either fills every field or throws, so no field is
 * ever null.
 */
public final class FormBinding {
  private final LinearLayout rootView;

  public final Button btnFirst;

  public final Button btnItem1;

  public final Button btnItem2;

  public final LinearLayout first1Layout;

  public final LinearLayout first1Layout1;

  public final ToolbarHeaderBinding includeToptitle;

  public final TextView title1First;

  public final TextView title1Second;

  public final EditText value1First;

  public final EditText value1Third;

  public final EditText value2Item2;

  public final EditText value2Item31;

  public final EditText value2Item32;

  private FormBinding(@NonNull LinearLayout rootView, @NonNull Button btnFirst,
      @NonNull Button btnItem1, @NonNull Button btnItem2, @NonNull LinearLayout first1Layout,
      @NonNull LinearLayout first1Layout1, @NonNull ToolbarHeaderBinding includeToptitle,
      @NonNull TextView title1First, @NonNull TextView title1Second, @NonNull EditText value1First,
      @NonNull EditText value1Third, @NonNull EditText value2Item2, @NonNull EditText value2Item31,
      @NonNull EditText value2Item32) {
    this.rootView = rootView;
    this.btnFirst = btnFirst;
    this.btnItem1 = btnItem1;
    this.btnItem2 = btnItem2;
    this.first1Layout = first1Layout;
    this.first1Layout1 = first1Layout1;
    this.includeToptitle = includeToptitle;
    this.title1First = title1First;
    this.title1Second = title1Second;
    this.value1First = value1First;
    this.value1Third = value1Third;
    this.value2Item2 = value2Item2;
    this.value2Item31 = value2Item31;
    this.value2Item32 = value2Item32;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout params here; with attachToParent true and parent null, addView
    // throws NullPointerException.
    View root = inflater.inflate(2131492894, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // id is set before each lookup so the error below names the first missing view; checks run
      // in this order.
      id = 2131296401;
      // A view found with another widget type throws ClassCastException instead of the
      // missing-view error.
      Button btnFirst = (Button) ViewFinder.findChildViewById(rootView, id);
      if (btnFirst == null) {
        break missingId;
      }

      id = 2131296419;
      Button btnItem1 = (Button) ViewFinder.findChildViewById(rootView, id);
      if (btnItem1 == null) {
        break missingId;
      }

      id = 2131296420;
      Button btnItem2 = (Button) ViewFinder.findChildViewById(rootView, id);
      if (btnItem2 == null) {
        break missingId;
      }

      id = 2131296790;
      LinearLayout first1Layout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (first1Layout == null) {
        break missingId;
      }

      id = 2131296853;
      LinearLayout first1Layout1 = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (first1Layout1 == null) {
        break missingId;
      }

      id = 2131297225;
      // Other bindings use this id with ToolbarBinding; here the included layout must suit
      // ToolbarHeaderBinding.
      View includeToptitle = ViewFinder.findChildViewById(rootView, id);
      if (includeToptitle == null) {
        break missingId;
      }
      // Bound before the title and value views are checked, so it binds even when one of those is
      // missing.
      ToolbarHeaderBinding binding_includeToptitle = ToolbarHeaderBinding.bind(includeToptitle);

      id = 2131297379;
      TextView title1First = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (title1First == null) {
        break missingId;
      }

      id = 2131297380;
      TextView title1Second = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (title1Second == null) {
        break missingId;
      }

      id = 2131297408;
      EditText value1First = (EditText) ViewFinder.findChildViewById(rootView, id);
      if (value1First == null) {
        break missingId;
      }

      id = 2131297411;
      EditText value1Third = (EditText) ViewFinder.findChildViewById(rootView, id);
      if (value1Third == null) {
        break missingId;
      }

      id = 2131297451;
      EditText value2Item2 = (EditText) ViewFinder.findChildViewById(rootView, id);
      if (value2Item2 == null) {
        break missingId;
      }

      id = 2131297487;
      EditText value2Item31 = (EditText) ViewFinder.findChildViewById(rootView, id);
      if (value2Item31 == null) {
        break missingId;
      }

      id = 2131297552;
      EditText value2Item32 = (EditText) ViewFinder.findChildViewById(rootView, id);
      if (value2Item32 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new FormBinding((LinearLayout) rootView, btnFirst, btnItem1, btnItem2, first1Layout,
          first1Layout1, binding_includeToptitle, title1First, title1Second, value1First,
          value1Third, value2Item2, value2Item31, value2Item32);
    }
    // Reached only by break; getResourceName throws Resources.NotFoundException for an id these
    // resources lack.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
