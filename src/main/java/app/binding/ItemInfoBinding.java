/*
 * Gives typed access to the views of the item_info layout: an avatar image, a nested
 * ToolbarBinding for the header and two text views. Both inflate overloads end in bind, which
 * resolves the four ids in a fixed order and either returns a complete instance or throws for the
 * first one missing.
 */
package app.binding;

import com.ixririo.shop.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

public final class ItemInfoBinding {
  /**
   * Exposed only through getRoot; bind casts the root to LinearLayout.
   */
  private final LinearLayout rootView;

  public final ImageView ivAvatar;

  /**
   * Built by ToolbarBinding.bind from the view under the header id.
   */
  public final ToolbarBinding includedLayout;

  public final TextView tvInfo;

  public final TextView tvInfo2;

  private ItemInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull ToolbarBinding includedLayout, @NonNull TextView tvInfo, @NonNull TextView tvInfo2) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.includedLayout = includedLayout;
    this.tvInfo = tvInfo;
    this.tvInfo2 = tvInfo2;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is unattached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so this call returns the layout's root; addView does any
    // attaching, and bind gets that root either way.
    View root = inflater.inflate(R.layout.item_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfoBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves the failing id in it.
      id = R.id.iv_avatar;
      ImageView ivAvatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.header;
      View includedLayout = ViewBindings.findChildViewById(rootView, id);
      if (includedLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_includedLayout = ToolbarBinding.bind(includedLayout);

      // label_one fills tvInfo and profile_name_text fills tvInfo2.
      id = R.id.label_one;
      TextView tvInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.profile_name_text;
      TextView tvInfo2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInfo2 == null) {
        break missingId;
      }

      // Reached only once all four lookups succeeded.
      return new ItemInfoBinding((LinearLayout) rootView, ivAvatar, binding_includedLayout, tvInfo,
          tvInfo2);
    }
    // Resolves the numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
