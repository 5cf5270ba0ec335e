/*
 * Binds the account tab's layout by looking up each required child view once and keeping it in a
 * final field, so callers reach views through fields rather than repeated findViewById calls. A
 * caller either inflates the layout through one of the two inflate methods, which both end in
 * bind, or passes an already inflated root straight to bind. bind checks all thirty-seven required
 * views in turn and only builds an instance when every one was found, so a missing view stops
 * construction with an exception that names its resource id. Beyond the views themselves no state
 * is held, and nothing here sets listeners, text or adapters.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.ixririo.shop.R;

/**
 * Binding for R.layout.fragment_self, the account tab (SelfFragment). The member header row is
 * bound as header; every other field is named after its id. Every field is non-null once bind
 * returns.
 */
public final class VoucherPresenterFactory {
    /**
     * The layout root itself, taken from bind's argument rather than looked up, and cast to
     * LinearLayout there; the only access to it is through getRoot.
     */
    private final LinearLayout rootView;
    /**
     * Found below the root by bind, so the swipe-to-refresh container is not the root; the root is
     * the outer LinearLayout.
     */
    public final SwipeRefreshLayout refreshLayout;
    public final RelativeLayout header;
    public final TextView nameText;
    public final ImageView shareImage;
    public final LinearLayout membershipCardLayout;
    public final ImageView badgeImage;
    public final TextView membershipNameText;
    public final TextView mobileText;
    public final TextView vipText;
    public final TextView pointsLabel;
    public final TextView pointsText;
    public final TextView totalPointsText;
    public final ProgressBar membershipProgress;
    public final TextView progressText;
    public final TextView vipLabelText;
    public final TextView nextLevelText;
    public final LinearLayout memberLayout;
    public final LinearLayout topupLayout;
    public final TextView balanceText;
    public final LinearLayout rechargeLayout;
    public final TextView walletBalanceText;
    public final TextView pointsBalanceText;
    public final ImageView signImage;
    public final TextView electronicStampText;
    public final RecyclerView signRecycler;
    public final LinearLayout profileLayout;
    public final LinearLayout orderLayout;
    public final LinearLayout promotionLayout;
    public final LinearLayout couponLayout;
    public final LinearLayout rewardLayout;
    public final LinearLayout creditsLayout;
    public final LinearLayout luckyDrawLayout;
    public final TextView luckyDrawText;
    public final LinearLayout inviteLayout;
    public final LinearLayout settingsLayout;
    public final TextView whatsappText;
    public final ImageView shareBannerImage;

    /**
     * Only bind calls this. The parameters follow field order, while bind looks views up in
     * alphabetical id order, so a new view needs its argument placed at the matching position in
     * the call; swapping two arguments of the same type still compiles but binds the wrong views.
     */
    private VoucherPresenterFactory(LinearLayout rootView,
            SwipeRefreshLayout refreshLayout,
            RelativeLayout header,
            TextView nameText,
            ImageView shareImage,
            LinearLayout membershipCardLayout,
            ImageView badgeImage,
            TextView membershipNameText,
            TextView mobileText,
            TextView vipText,
            TextView pointsLabel,
            TextView pointsText,
            TextView totalPointsText,
            ProgressBar membershipProgress,
            TextView progressText,
            TextView vipLabelText,
            TextView nextLevelText,
            LinearLayout memberLayout,
            LinearLayout topupLayout,
            TextView balanceText,
            LinearLayout rechargeLayout,
            TextView walletBalanceText,
            TextView pointsBalanceText,
            ImageView signImage,
            TextView electronicStampText,
            RecyclerView signRecycler,
            LinearLayout profileLayout,
            LinearLayout orderLayout,
            LinearLayout promotionLayout,
            LinearLayout couponLayout,
            LinearLayout rewardLayout,
            LinearLayout creditsLayout,
            LinearLayout luckyDrawLayout,
            TextView luckyDrawText,
            LinearLayout inviteLayout,
            LinearLayout settingsLayout,
            TextView whatsappText,
            ImageView shareBannerImage) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.header = header;
        this.nameText = nameText;
        this.shareImage = shareImage;
        this.membershipCardLayout = membershipCardLayout;
        this.badgeImage = badgeImage;
        this.membershipNameText = membershipNameText;
        this.mobileText = mobileText;
        this.vipText = vipText;
        this.pointsLabel = pointsLabel;
        this.pointsText = pointsText;
        this.totalPointsText = totalPointsText;
        this.membershipProgress = membershipProgress;
        this.progressText = progressText;
        this.vipLabelText = vipLabelText;
        this.nextLevelText = nextLevelText;
        this.memberLayout = memberLayout;
        this.topupLayout = topupLayout;
        this.balanceText = balanceText;
        this.rechargeLayout = rechargeLayout;
        this.walletBalanceText = walletBalanceText;
        this.pointsBalanceText = pointsBalanceText;
        this.signImage = signImage;
        this.electronicStampText = electronicStampText;
        this.signRecycler = signRecycler;
        this.profileLayout = profileLayout;
        this.orderLayout = orderLayout;
        this.promotionLayout = promotionLayout;
        this.couponLayout = couponLayout;
        this.rewardLayout = rewardLayout;
        this.creditsLayout = creditsLayout;
        this.luckyDrawLayout = luckyDrawLayout;
        this.luckyDrawText = luckyDrawText;
        this.inviteLayout = inviteLayout;
        this.settingsLayout = settingsLayout;
        this.whatsappText = whatsappText;
        this.shareBannerImage = shareBannerImage;
    }

    /**
     * Returns the same view object that was passed to bind, already cast to LinearLayout.
     */
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the root gets no layout params generated from a parent and its
     * layout_ attributes are not applied until some later addView supplies params.
     */
    public static VoucherPresenterFactory inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent is used to generate the root's layout params even when attachToParent is
     * false; passing true with a null parent fails at addView.
     */
    public static VoucherPresenterFactory inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching, so bind receives the layout root; attaching is done with addView.
        View root = inflater.inflate(R.layout.fragment_self, parent, false);
        // addView keeps the layout params that inflate already set from parent, so attaching here
        // matches inflating with attachToRoot true, except that bind still gets the layout root
        // rather than the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup assigns its id first and then tests the result, so the id left in the variable
     * is always the one that failed. The root is cast to LinearLayout only after all thirty-seven
     * lookups succeed, so a root of another class throws ClassCastException, not the missing-view
     * exception.
     */
    public static VoucherPresenterFactory bind(View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // Any break leaves this labelled block and skips the return, landing on the throw below.
        // For example, with coupon_layout absent, the badge and balance lookups pass, id is
        // R.id.coupon_layout at the break, and the message names that id. Only the first missing
        // view is reported.
        missingId: {
            id = R.id.badge_image;
            // The result type of findChildViewById is inferred from the variable, so a view with
            // this id but of another class throws ClassCastException here instead of giving null.
            ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
            if (badgeImage == null) {
                break missingId;
            }

            id = R.id.balance_text;
            TextView balanceText = ViewBindings.findChildViewById(rootView, id);
            if (balanceText == null) {
                break missingId;
            }

            id = R.id.coupon_layout;
            LinearLayout couponLayout = ViewBindings.findChildViewById(rootView, id);
            if (couponLayout == null) {
                break missingId;
            }

            id = R.id.credits_layout;
            LinearLayout creditsLayout = ViewBindings.findChildViewById(rootView, id);
            if (creditsLayout == null) {
                break missingId;
            }

            id = R.id.electronic_stamp_text;
            TextView electronicStampText = ViewBindings.findChildViewById(rootView, id);
            if (electronicStampText == null) {
                break missingId;
            }

            id = R.id.invite_layout;
            LinearLayout inviteLayout = ViewBindings.findChildViewById(rootView, id);
            if (inviteLayout == null) {
                break missingId;
            }

            id = R.id.lucky_draw_layout;
            LinearLayout luckyDrawLayout = ViewBindings.findChildViewById(rootView, id);
            if (luckyDrawLayout == null) {
                break missingId;
            }

            id = R.id.lucky_draw_text;
            TextView luckyDrawText = ViewBindings.findChildViewById(rootView, id);
            if (luckyDrawText == null) {
                break missingId;
            }

            id = R.id.member_header;
            // The view with id member_header is stored in the field named header; every other
            // lookup keeps its id's name.
            RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.member_layout;
            LinearLayout memberLayout = ViewBindings.findChildViewById(rootView, id);
            if (memberLayout == null) {
                break missingId;
            }

            id = R.id.membership_card_layout;
            LinearLayout membershipCardLayout = ViewBindings.findChildViewById(rootView, id);
            if (membershipCardLayout == null) {
                break missingId;
            }

            id = R.id.membership_name_text;
            TextView membershipNameText = ViewBindings.findChildViewById(rootView, id);
            if (membershipNameText == null) {
                break missingId;
            }

            id = R.id.membership_progress;
            // Declared as ProgressBar, so the membership_progress view must be a ProgressBar or a
            // subclass of it for the assignment to pass.
            ProgressBar membershipProgress = ViewBindings.findChildViewById(rootView, id);
            if (membershipProgress == null) {
                break missingId;
            }

            id = R.id.mobile_text;
            TextView mobileText = ViewBindings.findChildViewById(rootView, id);
            if (mobileText == null) {
                break missingId;
            }

            id = R.id.name_text;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.next_level_text;
            TextView nextLevelText = ViewBindings.findChildViewById(rootView, id);
            if (nextLevelText == null) {
                break missingId;
            }

            id = R.id.order_layout;
            LinearLayout orderLayout = ViewBindings.findChildViewById(rootView, id);
            if (orderLayout == null) {
                break missingId;
            }

            id = R.id.points_balance_text;
            TextView pointsBalanceText = ViewBindings.findChildViewById(rootView, id);
            if (pointsBalanceText == null) {
                break missingId;
            }

            id = R.id.points_label;
            TextView pointsLabel = ViewBindings.findChildViewById(rootView, id);
            if (pointsLabel == null) {
                break missingId;
            }

            id = R.id.points_text;
            TextView pointsText = ViewBindings.findChildViewById(rootView, id);
            if (pointsText == null) {
                break missingId;
            }

            id = R.id.profile_layout;
            LinearLayout profileLayout = ViewBindings.findChildViewById(rootView, id);
            if (profileLayout == null) {
                break missingId;
            }

            id = R.id.progress_text;
            TextView progressText = ViewBindings.findChildViewById(rootView, id);
            if (progressText == null) {
                break missingId;
            }

            id = R.id.promotion_layout;
            LinearLayout promotionLayout = ViewBindings.findChildViewById(rootView, id);
            if (promotionLayout == null) {
                break missingId;
            }

            id = R.id.recharge_layout;
            LinearLayout rechargeLayout = ViewBindings.findChildViewById(rootView, id);
            if (rechargeLayout == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            // Looked up like any other child, which is how the refresh container is found inside
            // the LinearLayout root.
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.reward_layout;
            LinearLayout rewardLayout = ViewBindings.findChildViewById(rootView, id);
            if (rewardLayout == null) {
                break missingId;
            }

            id = R.id.settings_layout;
            LinearLayout settingsLayout = ViewBindings.findChildViewById(rootView, id);
            if (settingsLayout == null) {
                break missingId;
            }

            id = R.id.share_banner_image;
            ImageView shareBannerImage = ViewBindings.findChildViewById(rootView, id);
            if (shareBannerImage == null) {
                break missingId;
            }

            id = R.id.share_image;
            ImageView shareImage = ViewBindings.findChildViewById(rootView, id);
            if (shareImage == null) {
                break missingId;
            }

            id = R.id.sign_image;
            ImageView signImage = ViewBindings.findChildViewById(rootView, id);
            if (signImage == null) {
                break missingId;
            }

            id = R.id.sign_recycler;
            // Only the RecyclerView is found here; no adapter or layout manager is attached, so
            // that falls to whoever uses the binding.
            RecyclerView signRecycler = ViewBindings.findChildViewById(rootView, id);
            if (signRecycler == null) {
                break missingId;
            }

            id = R.id.topup_layout;
            LinearLayout topupLayout = ViewBindings.findChildViewById(rootView, id);
            if (topupLayout == null) {
                break missingId;
            }

            id = R.id.total_points_text;
            TextView totalPointsText = ViewBindings.findChildViewById(rootView, id);
            if (totalPointsText == null) {
                break missingId;
            }

            id = R.id.vip_label_text;
            TextView vipLabelText = ViewBindings.findChildViewById(rootView, id);
            if (vipLabelText == null) {
                break missingId;
            }

            id = R.id.vip_text;
            TextView vipText = ViewBindings.findChildViewById(rootView, id);
            if (vipText == null) {
                break missingId;
            }

            id = R.id.wallet_balance_text;
            TextView walletBalanceText = ViewBindings.findChildViewById(rootView, id);
            if (walletBalanceText == null) {
                break missingId;
            }

            id = R.id.whatsapp_text;
            // This is the last check; reaching the return means every earlier lookup found a view
            // of the declared type, which keeps the class rule that no field is null once bind
            // returns.
            TextView whatsappText = ViewBindings.findChildViewById(rootView, id);
            if (whatsappText == null) {
                break missingId;
            }

            // The arguments must match the constructor's parameter order, not the lookup order
            // above; header gets the view found under member_header.
            return new VoucherPresenterFactory((LinearLayout) rootView, refreshLayout, header,
                    nameText, shareImage, membershipCardLayout, badgeImage, membershipNameText,
                    mobileText, vipText, pointsLabel, pointsText, totalPointsText,
                    membershipProgress, progressText, vipLabelText, nextLevelText, memberLayout,
                    topupLayout, balanceText, rechargeLayout, walletBalanceText, pointsBalanceText,
                    signImage, electronicStampText, signRecycler, profileLayout, orderLayout,
                    promotionLayout, couponLayout, rewardLayout, creditsLayout, luckyDrawLayout,
                    luckyDrawText, inviteLayout, settingsLayout, whatsappText, shareBannerImage);
        }
        // getResourceName gives the full package:type/entry form of the failing id, and it throws
        // Resources.NotFoundException if that id is unknown to the root's resources.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown for a missing view, so callers catching other exception
        // types will not see this failure.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
