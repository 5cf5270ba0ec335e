/*
 * Gives typed access to the views of the form layout: three buttons, two linear layouts, a nested
 * ToolbarHeaderBinding, two labels and five text inputs. Both inflate overloads end in bind, which
 * looks the thirteen views up in a fixed order and either returns a fully populated instance or
 * throws for the first missing id, so no field is ever null.
 */
package app.binding;

import com.ixririo.shop.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

public final class FormBinding {
  /**
   * Exposed only through getRoot; bind casts the root to LinearLayout, so any other root type
   * fails with ClassCastException.
   */
  private final LinearLayout rootView;

  public final Button firstButton;

  public final Button secondButton;

  public final Button thirdButton;

  public final LinearLayout firstLayout;

  public final LinearLayout secondLayout;

  /**
   * Bound from the header id as a ToolbarHeaderBinding, while the other bindings here wrap the
   * same id in a ToolbarBinding.
   */
  public final ToolbarHeaderBinding includedLayout;

  public final TextView firstText;

  public final TextView secondText;

  /**
   * The input fields are numbered by constructor position, not by id. value1_first fills
   * firstInput, value1_third fills secondInput, and value2_item2, value2_item31 and value2_item32
   * fill thirdInput to fifthInput.
   */
  public final EditText firstInput;

  public final EditText secondInput;

  public final EditText thirdInput;

  public final EditText fourthInput;

  public final EditText fifthInput;

  /**
   * Private, so instances come only from bind, which passes a non-null value for every argument.
   */
  private FormBinding(@NonNull LinearLayout rootView, @NonNull Button firstButton,
      @NonNull Button secondButton, @NonNull Button thirdButton, @NonNull LinearLayout firstLayout,
      @NonNull LinearLayout secondLayout, @NonNull ToolbarHeaderBinding includedLayout,
      @NonNull TextView firstText, @NonNull TextView secondText, @NonNull EditText firstInput,
      @NonNull EditText secondInput, @NonNull EditText thirdInput, @NonNull EditText fourthInput,
      @NonNull EditText fifthInput) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.includedLayout = includedLayout;
    this.firstText = firstText;
    this.secondText = secondText;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.thirdInput = thirdInput;
    this.fourthInput = fourthInput;
    this.fifthInput = fifthInput;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not the parent, is returned and bound. When
    // requested, attaching is done separately by addView.
    View root = inflater.inflate(R.layout.form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // The labelled block is left either by the return at its end or by a break. A break skips
    // straight to the exception with id still holding the lookup that failed.
    missingId: {
      id = R.id.btn_first;
      Button firstButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      // btn_item1 and btn_item2 fill secondButton and thirdButton, after btn_first fills
      // firstButton.
      id = R.id.btn_item1;
      Button secondButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.btn_item2;
      Button thirdButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      // phone_item fills firstLayout and first1_layout1 fills secondLayout.
      id = R.id.phone_item;
      LinearLayout firstLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.first1_layout1;
      LinearLayout secondLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.header;
      // Fetched as a plain View and then wrapped by ToolbarHeaderBinding.bind, so the nested
      // binding exists before the later lookups run.
      View includedLayout = ViewBindings.findChildViewById(rootView, id);
      if (includedLayout == null) {
        break missingId;
      }
      ToolbarHeaderBinding binding_includedLayout = ToolbarHeaderBinding.bind(includedLayout);

      // Lookups go on after the header is bound. A missing title1_first is therefore reported only
      // when all six earlier ids were found.
      id = R.id.title1_first;
      TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.title1_second;
      TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.value1_first;
      EditText firstInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (firstInput == null) {
        break missingId;
      }

      id = R.id.value1_third;
      EditText secondInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      id = R.id.value2_item2;
      EditText thirdInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (thirdInput == null) {
        break missingId;
      }

      id = R.id.value2_item31;
      EditText fourthInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (fourthInput == null) {
        break missingId;
      }

      id = R.id.value2_item32;
      EditText fifthInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (fifthInput == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded.
      return new FormBinding((LinearLayout) rootView, firstButton, secondButton, thirdButton, firstLayout,
          secondLayout, binding_includedLayout, firstText, secondText, firstInput,
          secondInput, thirdInput, fourthInput, fifthInput);
    }
    // Converts the failing numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
