/*
 * Gathers the views of the activity_member_set layout into typed fields: a title bar bound through
 * ToolbarBinding, the points summary with its MemberProgressView, four entry rows, and a rewards
 * list with its header texts. inflate builds the tree and passes its root to bind. bind resolves
 * all thirteen ids once and returns a binding only when every one is present. Otherwise it throws
 * a NullPointerException naming the first missing id in its lookup order.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.binding.ToolbarBinding;
import com.ixririo.shop.R;
import com.ixririo.shop.mvp.ui.widget.MemberProgressView;

/**
 * Binding for R.layout.activity_member_set, the membership page. The four entry rows keep the ids
 * the screen compares click ids against (memberShip_layout, points_layout, voucher_layout,
 * credits_layout).
 */
public final class MemberSetBinding {
    private final LinearLayout rootView;

    /**
     * Built from the view under title_bar rather than looked up as a plain view, so it carries
     * that include's own fields.
     */
    public final ToolbarBinding titleBar;

    public final LinearLayout levelBadgeLayout;

    public final TextView pointsText;

    public final TextView pointsInfoText;

    /**
     * Typed as the app's own MemberProgressView. A layout that puts another view type under
     * points_info_progress fails with ClassCastException at the assignment in bind, not with the
     * missing-view message.
     */
    public final MemberProgressView pointsInfoProgress;

    public final TextView nextLevelText;

    public final LinearLayout memberShipLayout;

    public final LinearLayout pointsLayout;

    public final LinearLayout voucherLayout;

    public final LinearLayout creditsLayout;

    public final TextView availableRewardsText;

    public final TextView rewardsMoreText;

    public final RecyclerView rewardsList;

    /**
     * Ten of the thirteen views are LinearLayouts or TextViews passed by position. Swapping two of
     * them in bind's call compiles and silently wires the wrong rows or texts.
     */
    private MemberSetBinding(LinearLayout rootView, ToolbarBinding titleBar,
            LinearLayout levelBadgeLayout, TextView pointsText, TextView pointsInfoText,
            MemberProgressView pointsInfoProgress, TextView nextLevelText,
            LinearLayout memberShipLayout, LinearLayout pointsLayout, LinearLayout voucherLayout,
            LinearLayout creditsLayout, TextView availableRewardsText, TextView rewardsMoreText,
            RecyclerView rewardsList) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.levelBadgeLayout = levelBadgeLayout;
        this.pointsText = pointsText;
        this.pointsInfoText = pointsInfoText;
        this.pointsInfoProgress = pointsInfoProgress;
        this.nextLevelText = nextLevelText;
        this.memberShipLayout = memberShipLayout;
        this.pointsLayout = pointsLayout;
        this.voucherLayout = voucherLayout;
        this.creditsLayout = creditsLayout;
        this.availableRewardsText = availableRewardsText;
        this.rewardsMoreText = rewardsMoreText;
        this.rewardsList = rewardsList;
    }

    /**
     * Returns the same object that was passed to bind, typed by its cast.
     */
    public LinearLayout getRoot() {
        return rootView;
    }

    public static MemberSetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent. The one-argument overload passes false, so its
     * null parent never reaches addView.
     */
    public static MemberSetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so bind receives the layout root; attaching is done with addView.
        View root = inflater.inflate(R.layout.activity_member_set, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a LinearLayout. The cast runs only after all lookups succeed, so a wrong
     * root type shows up as ClassCastException rather than the missing-view message.
     */
    public static MemberSetBinding bind(View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        missingId: {
            // Ids are tried in alphabetical order of their names. For example, with
            // available_rewards_text and voucher_layout both missing, available_rewards_text is
            // the one reported.
            id = R.id.available_rewards_text;
            TextView availableRewardsText = ViewBindings.findChildViewById(rootView, id);
            if (availableRewardsText == null) {
                break missingId;
            }

            id = R.id.credits_layout;
            LinearLayout creditsLayout = ViewBindings.findChildViewById(rootView, id);
            if (creditsLayout == null) {
                break missingId;
            }

            id = R.id.level_badge_layout;
            LinearLayout levelBadgeLayout = ViewBindings.findChildViewById(rootView, id);
            if (levelBadgeLayout == null) {
                break missingId;
            }

            id = R.id.memberShip_layout;
            LinearLayout memberShipLayout = ViewBindings.findChildViewById(rootView, id);
            if (memberShipLayout == null) {
                break missingId;
            }

            id = R.id.next_level_text;
            TextView nextLevelText = ViewBindings.findChildViewById(rootView, id);
            if (nextLevelText == null) {
                break missingId;
            }

            id = R.id.points_info_progress;
            MemberProgressView pointsInfoProgress = ViewBindings.findChildViewById(rootView, id);
            if (pointsInfoProgress == null) {
                break missingId;
            }

            id = R.id.points_info_text;
            TextView pointsInfoText = ViewBindings.findChildViewById(rootView, id);
            if (pointsInfoText == null) {
                break missingId;
            }

            id = R.id.points_layout;
            LinearLayout pointsLayout = ViewBindings.findChildViewById(rootView, id);
            if (pointsLayout == null) {
                break missingId;
            }

            id = R.id.points_text;
            TextView pointsText = ViewBindings.findChildViewById(rootView, id);
            if (pointsText == null) {
                break missingId;
            }

            id = R.id.rewards_list;
            RecyclerView rewardsList = ViewBindings.findChildViewById(rootView, id);
            if (rewardsList == null) {
                break missingId;
            }

            id = R.id.rewards_more_text;
            TextView rewardsMoreText = ViewBindings.findChildViewById(rootView, id);
            if (rewardsMoreText == null) {
                break missingId;
            }

            // title_bar is bound as soon as it is found, between rewards_more_text and
            // voucher_layout. Whatever ToolbarBinding.bind throws is therefore raised before
            // voucher_layout is checked.
            id = R.id.title_bar;
            View titleBarView = ViewBindings.findChildViewById(rootView, id);
            if (titleBarView == null) {
                break missingId;
            }
            ToolbarBinding titleBar = ToolbarBinding.bind(titleBarView);

            id = R.id.voucher_layout;
            LinearLayout voucherLayout = ViewBindings.findChildViewById(rootView, id);
            if (voucherLayout == null) {
                break missingId;
            }

            return new MemberSetBinding((LinearLayout) rootView, titleBar, levelBadgeLayout,
                    pointsText, pointsInfoText, pointsInfoProgress, nextLevelText, memberShipLayout,
                    pointsLayout, voucherLayout, creditsLayout, availableRewardsText,
                    rewardsMoreText, rewardsList);
        }
        // Reached only through a break, with id naming the failed lookup. getResourceName returns
        // the package:type/entry form used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
