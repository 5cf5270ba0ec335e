/*
 * Binds the views of the product info layout to fields of ProductInfoFragment and sends clicks on
 * five of them to the fragment's single onViewClicked handler. The constructor looks up each view
 * by id under the given root, casts it to the field's type and assigns it to the fragment. For
 * each clickable view it also keeps a private reference, so unbind can later detach the listener.
 * unbind may run only once after construction; a second call throws.
 */
package com.ixririo.shop.mvp.ui.fragments.product;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.youth.banner.Banner;
import com.ixririo.shop.R;
import com.ixririo.shop.mvp.ui.widget.SlideDetailsLayout;

public class ProductInfoFragment_ViewBinding implements Unbinder {
  private ProductInfoFragment target;

  /**
   * The five view fields below exist only so unbind can remove the click listeners. The fragment
   * fields alone would not do, because unbind nulls those first.
   */
  private View slideDetailsLayoutView;

  private View emptyCommentView;

  private View pullUpView;

  private View currentProductView;

  private View fabUpSlideView;

  /**
   * Every lookup is required. A missing id or a view of the wrong class throws during
   * construction, and the quoted string names the field in the error message.
   */
  public ProductInfoFragment_ViewBinding(final ProductInfoFragment target, View source) {
    this.target = target;

    View view;
    // Looks the view up untyped first, because the same instance serves both as the typed fragment
    // field and as the click target.
    view = Utils.findRequiredView(source, R.id.slide_details_layout, "field 'slideDetailsLayout' and method 'onViewClicked'");
    target.slideDetailsLayout = Utils.castView(view, R.id.slide_details_layout, "field 'slideDetailsLayout'", SlideDetailsLayout.class);
    slideDetailsLayoutView = view;
    // The debouncing listener drops a click that follows another too quickly, so a double tap does
    // not call onViewClicked twice. All five clickable views share that one handler, which must
    // tell them apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views with no click handler are found and cast in one step, and no reference to them is kept
    // here.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.slide_details_scrollview, "field 'scrollView'", ScrollView.class);
    target.bannerTitle = Utils.findRequiredViewAsType(source, R.id.banner, "field 'bannerTitle'", Banner.class);
    target.productTitle = Utils.findRequiredViewAsType(source, R.id.product_title, "field 'productTitle'", TextView.class);
    target.productSubTitle = Utils.findRequiredViewAsType(source, R.id.product_sub_title, "field 'productSubTitle'", TextView.class);
    target.newPrice = Utils.findRequiredViewAsType(source, R.id.tv_new_price, "field 'newPrice'", TextView.class);
    target.tvUserRole = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'tvUserRole'", TextView.class);
    target.commentCount = Utils.findRequiredViewAsType(source, R.id.comment_count, "field 'commentCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_empty_comment, "field 'llEmptyComment' and method 'onViewClicked'");
    target.llEmptyComment = Utils.castView(view, R.id.ll_empty_comment, "field 'llEmptyComment'", LinearLayout.class);
    emptyCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pull_up, "field 'llPullUp' and method 'onViewClicked'");
    target.llPullUp = Utils.castView(view, R.id.ll_pull_up, "field 'llPullUp'", LinearLayout.class);
    pullUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_current_product, "field 'llCurrentProduct' and method 'onViewClicked'");
    target.llCurrentProduct = Utils.castView(view, R.id.ll_current_product, "field 'llCurrentProduct'", LinearLayout.class);
    currentProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.fab_up_slide, "field 'fabUpSlide' and method 'onViewClicked'");
    target.fabUpSlide = Utils.castView(view, R.id.fab_up_slide, "field 'fabUpSlide'", FloatingActionButton.class);
    fabUpSlideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ProductInfoFragment target = this.target;
    // The null target marks an already unbound instance, so repeated calls fail instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the target before anything else so that any later call hits the check above.
    this.target = null;

    target.slideDetailsLayout = null;
    target.scrollView = null;
    target.bannerTitle = null;
    target.productTitle = null;
    target.productSubTitle = null;
    target.newPrice = null;
    target.tvUserRole = null;
    target.commentCount = null;
    target.llEmptyComment = null;
    target.llPullUp = null;
    target.llCurrentProduct = null;
    target.fabUpSlide = null;

    // Detaching each listener releases the anonymous listener objects, each of which holds the
    // fragment. A view that outlives this binding then no longer keeps the fragment reachable.
    slideDetailsLayoutView.setOnClickListener(null);
    slideDetailsLayoutView = null;
    emptyCommentView.setOnClickListener(null);
    emptyCommentView = null;
    pullUpView.setOnClickListener(null);
    pullUpView = null;
    currentProductView.setOnClickListener(null);
    currentProductView = null;
    fabUpSlideView.setOnClickListener(null);
    fabUpSlideView = null;
  }
}
