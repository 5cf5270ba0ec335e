package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zhy.autolayout.AutoLinearLayout;

import views.ViewFinder;

/**
 * Holds the views of one inflated layout; bind either fills every field or throws, so none is
 * null.
 */
public final class ItemCheckBinding {
  private final AutoLinearLayout rootView;

  public final CheckBox checkbox;

  public final Button btnItem1;

  public final Button btnItem2;

  public final ImageView ivItem;

  public final TextView tvInfo;

  private ItemCheckBinding(@NonNull AutoLinearLayout rootView, @NonNull CheckBox checkbox,
      @NonNull Button btnItem1, @NonNull Button btnItem2, @NonNull ImageView ivItem,
      @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.btnItem1 = btnItem1;
    this.btnItem2 = btnItem2;
    this.ivItem = ivItem;
    this.tvInfo = tvInfo;
  }

  @NonNull
  public AutoLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; with attachToParent true and parent null, addView
    // throws NullPointerException.
    View root = inflater.inflate(2131492929, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // id is set before each lookup so the error below names the first missing view; checks run
      // in this order.
      id = 2131296341;
      CheckBox checkbox = (CheckBox) ViewFinder.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = 2131296409;
      // A view found with another widget type throws ClassCastException instead of the
      // missing-view error.
      Button btnItem1 = (Button) ViewFinder.findChildViewById(rootView, id);
      if (btnItem1 == null) {
        break missingId;
      }

      id = 2131296418;
      Button btnItem2 = (Button) ViewFinder.findChildViewById(rootView, id);
      if (btnItem2 == null) {
        break missingId;
      }

      id = 2131296694;
      ImageView ivItem = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivItem == null) {
        break missingId;
      }

      id = 2131297303;
      TextView tvInfo = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not an AutoLinearLayout.
      return new ItemCheckBinding((AutoLinearLayout) rootView, checkbox, btnItem1, btnItem2, ivItem,
          tvInfo);
    }
    // Reached only by break; getResourceName throws Resources.NotFoundException for an id these
    // resources lack.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
