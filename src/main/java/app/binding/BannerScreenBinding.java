/*
 * Holds the banner, content layout and caption view of the banner_screen layout as typed fields,
 * so screens avoid repeated lookups. Both inflate methods end in bind, which also accepts a root
 * inflated elsewhere. bind finds each view in turn, stops at the first missing one and throws with
 * its resource name. When all three are found, it builds the binding around the root cast to
 * FrameLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.youth.banner.Banner;

import androidx.viewbinding.ViewBindings;

public final class BannerScreenBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView captionView;

  private BannerScreenBinding(@NonNull FrameLayout rootView, @NonNull Banner banner,
      @NonNull LinearLayout contentLayout, @NonNull TextView captionView) {
    this.rootView = rootView;
    this.banner = banner;
    this.contentLayout = contentLayout;
    this.captionView = captionView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout parameters. The view is
    // added afterwards only when attachToParent is true, and that case needs a non-null parent or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.banner_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerScreenBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it still holds the first missing
    // view's id for the error message.
    missingId: {
      id = R.id.banner;
      Banner banner = (Banner) ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.banner_content_layout;
      LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.caption_view;
      TextView captionView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (captionView == null) {
        break missingId;
      }

      return new BannerScreenBinding((FrameLayout) rootView, banner, contentLayout, captionView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
