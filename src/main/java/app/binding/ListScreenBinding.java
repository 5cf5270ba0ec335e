/*
 * Binds the list_screen layout, exposing its action button, image, content and banner containers,
 * RecyclerView, four text views, and a header held as a nested ToolbarBinding. The inflate methods
 * inflate the layout without attaching it, add it to the parent only on request and pass the root
 * to bind. bind resolves the ten views in the order the fields are declared and wraps the header
 * view through ToolbarBinding.bind. It throws a NullPointerException with the resource name of the
 * first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind through the private constructor, so every public field refers to a
 * view that bind found. The fields are final and keep pointing at the same views for the life of
 * the binding.
 */
public final class ListScreenBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RelativeLayout bannerLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This field holds the binding that ToolbarBinding.bind built from the view with id
   * header_binding, rather than that view itself.
   */
  @NonNull
  public final ToolbarBinding headerBinding;

  @NonNull
  public final TextView titleView;

  /**
   * Bound to list_subtitle_view, not subtitle_view as in DialogActionBinding, so renaming ids must
   * follow this layout's own names.
   */
  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView detailView;

  @NonNull
  public final TextView footerView;

  private ListScreenBinding(@NonNull LinearLayout rootView, @NonNull Button actionButton,
      @NonNull ImageView imageView, @NonNull LinearLayout contentLayout,
      @NonNull RelativeLayout bannerLayout, @NonNull RecyclerView recyclerView,
      @NonNull ToolbarBinding headerBinding, @NonNull TextView titleView,
      @NonNull TextView subtitleView, @NonNull TextView detailView, @NonNull TextView footerView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.imageView = imageView;
    this.contentLayout = contentLayout;
    this.bannerLayout = bannerLayout;
    this.recyclerView = recyclerView;
    this.headerBinding = headerBinding;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.detailView = detailView;
    this.footerView = footerView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout parameters while the
    // view stays detached until addView below. attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.list_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.action_button;
      Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.banner_layout;
      RelativeLayout bannerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.header_binding;
      View headerBinding = ViewBindings.findChildViewById(rootView, id);
      if (headerBinding == null) {
        break missingId;
      }
      ToolbarBinding binding_headerBinding = ToolbarBinding.bind(headerBinding);

      id = R.id.title_view;
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.list_subtitle_view;
      TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.detail_view;
      TextView detailView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (detailView == null) {
        break missingId;
      }

      id = R.id.footer_view;
      TextView footerView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The root cast still throws ClassCastException
      // if the layout's top view is not a LinearLayout.
      return new ListScreenBinding((LinearLayout) rootView, actionButton, imageView, contentLayout,
          bannerLayout, recyclerView, binding_headerBinding, titleView, subtitleView, detailView,
          footerView);
    }
    // getResourceName turns the numeric id into a readable package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
