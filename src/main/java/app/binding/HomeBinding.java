/*
 * Collects the views of one layout as typed fields: a title, an image, a banner, a pull-to-refresh
 * container and two recycler lists. inflate builds the view tree and hands its root to bind. bind
 * looks up all six ids in turn and either returns a fully filled binding or throws before any
 * instance exists, so a caller never gets a partly bound layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.youth.banner.Banner;

/**
 * Binding for R.layout.home: the outlet title, the scan button, the banner, the pull-to-refresh
 * container and the two lists. The child fragment container in that layout is not bound.
 */
public final class HomeBinding {
    /**
     * Returned by getRoot; it is the view bind was given, so a root of any other type fails the
     * LinearLayout cast in bind.
     */
    private final LinearLayout rootView;

    public final TextView titleText;

    public final ImageView imageView;

    public final Banner banner;

    public final SwipeRefreshLayout refreshLayout;

    public final RecyclerView primaryList;

    public final RecyclerView secondaryList;

    private HomeBinding(LinearLayout rootView, TextView titleText, ImageView imageView,
            Banner banner, SwipeRefreshLayout refreshLayout, RecyclerView primaryList,
            RecyclerView secondaryList) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.imageView = imageView;
        this.banner = banner;
        this.refreshLayout = refreshLayout;
        this.primaryList = primaryList;
        this.secondaryList = secondaryList;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static HomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent even when not attaching lets the inflater give the root layout params from
     * that parent; attaching with a null parent fails at addView.
     */
    public static HomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so bind receives the layout root; attaching is done with addView.
        View root = inflater.inflate(R.layout.home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HomeBinding bind(View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // Ids are tried alphabetically, banner first and title_text last. For example, a layout
        // lacking both image_view and secondary_list reports only image_view, since the block is
        // left at the first null.
        missingId: {
            id = R.id.banner;
            Banner banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            id = R.id.image_view;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.primary_list;
            RecyclerView primaryList = ViewBindings.findChildViewById(rootView, id);
            if (primaryList == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.secondary_list;
            RecyclerView secondaryList = ViewBindings.findChildViewById(rootView, id);
            if (secondaryList == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Reached only when all six lookups returned non-null, so every public field is set.
            return new HomeBinding((LinearLayout) rootView, titleText, imageView, banner,
                    refreshLayout, primaryList, secondaryList);
        }
        // id still holds the lookup that failed; getResourceName turns it into the
        // package:type/entry form used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
