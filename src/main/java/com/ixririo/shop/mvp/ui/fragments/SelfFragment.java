/*
 * Builds the signed-in member's account page: a membership card themed by tier, wallet and points
 * balances, a pull-to-refresh list of electronic stamp cells, and tiles that open other screens.
 * initData copies the views out of voucherPresenterFactory, reads member_id and Username from the
 * BaseApp cache and asks the presenter for member info, the wallet and the first stamp page. The
 * presenter answers through the SelfView callbacks such as showMember, filterWallets and
 * showSignCellStatus. showResult, showElectronicSign and onResume start further presenter requests
 * from inside those callbacks. A confirmed stamp gets its new image from a worker thread, which
 * posts to the UI thread to add a watermark and date and cross-fade it in.
 */
package com.ixririo.shop.mvp.ui.fragments;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import binding.VoucherPresenterFactory;
import app.contract.SelfView;
import app.di.UserModule;

import com.bumptech.glide.Glide;
import com.jess.arms.di.component.AppComponent;
import com.ixririo.shop.app.GlobalConfiguration;
import com.ixririo.shop.R;
import com.ixririo.shop.app.base.BaseApp;
import com.ixririo.shop.di.component.DaggerSelfComponent;
import com.ixririo.shop.mvp.http.entity.BaseResponse;
import com.ixririo.shop.mvp.http.entity.login.MemberBean;
import com.ixririo.shop.mvp.http.entity.order.ElectronicSign;
import com.ixririo.shop.mvp.http.entity.order.ElectronicSignCell;
import com.ixririo.shop.mvp.http.entity.order.ElectronicSignCellRetBean;
import com.ixririo.shop.mvp.http.entity.order.ElectronicSignRetBean;
import com.ixririo.shop.mvp.http.entity.order.WalletBean;
import com.ixririo.shop.mvp.presenter.SelfPresenter;
import com.ixririo.shop.mvp.ui.activity.MainActivity;
import com.ixririo.shop.mvp.ui.activity.order.TopupNewActivity;
import com.ixririo.shop.mvp.ui.activity.puzzle.PuzzleActivity;
import com.ixririo.shop.mvp.ui.activity.set.AppSetActivity;
import com.ixririo.shop.mvp.ui.activity.set.CreditsExchangeActivity;
import com.ixririo.shop.mvp.ui.activity.set.ElectronicSignActivity;
import com.ixririo.shop.mvp.ui.activity.set.InviteFriendActivity;
import com.ixririo.shop.mvp.ui.activity.set.MemberSetActivity;
import com.ixririo.shop.mvp.ui.activity.set.PromotionActivity;
import com.ixririo.shop.mvp.ui.activity.set.RechargeRecordActivity;
import com.ixririo.shop.mvp.ui.activity.set.SetupActivity;
import com.ixririo.shop.mvp.ui.activity.voucher.QrcodeCampaignActivity;
import com.ixririo.shop.mvp.ui.adapter.ElectronicSignCellClickAdapter;
import com.ixririo.shop.mvp.ui.adapter.ElectronicSignDateAdapter;
import com.ixririo.shop.mvp.utils.CommonUtils;
import com.ixririo.shop.mvp.utils.ImageUtil;
import com.ixririo.shop.mvp.utils.MessageBoxUtils;
import com.ixririo.shop.mvp.utils.ThirdAppNavigator;

import com.ixririo.shop.app.base.BaseFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutionException;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * The paging fields, the signed filter and the member fields are shared between the request
 * methods and the presenter callbacks. The callbacks set refresh and loading state back, while the
 * request methods only start work.
 */
public class SelfFragment extends BaseFragment<SelfPresenter> implements SelfView, View.OnClickListener {
    LinearLayout memberLayout,promotionLayout,couponLayout,membershipCardLayout,rewardLayout,inviteLayout,luckyDrawLayout,settingsLayout,creditsLayout;
    ImageView badgeImage,shareImage,signImage;
    TextView progressText,pointsLabel;
    ProgressBar membershipProgress ;
    RecyclerView signRecycler ;
    SwipeRefreshLayout refreshLayout ;
    private ElectronicSignCellClickAdapter signCellAdapter ;
    /**
     * Set by onScrolled from the layout manager and compared with the adapter's item count when
     * scrolling stops.
     */
    int lastVisiblePosition;
    /**
     * Starts at 1. showSignCell adds one per appended page, and showSignCellStatus and
     * showSignCellDetail reset it to 1.
     */
    int pageIndex = 1;
    boolean loading = false ;
    /**
     * Recomputed from the result count in showSignCellStatus and showSignCellDetail. It falls back
     * to 1 when the count is zero or negative.
     */
    int pageCount = 1;
    /**
     * memberId comes from the cached member_id in initData and is 0 when nothing is cached.
     * signedFilter 0 queries "False" and 10 queries "True"; any other value makes initRecyclerView
     * and reloadList send nothing.
     */
    private Integer memberId,signedFilter = 0 ;
    /**
     * Set only by showMember. Every tile that passes user_bean returns early while it is null,
     * except invite_layout.
     */
    private MemberBean member ;
    /**
     * Holds the first wallet of the last non-empty list given to filterWallets.
     */
    private WalletBean wallet ;
    /**
     * Copied from the member in showMember. The whatsapp tile shares it.
     */
    private String inviteCode ;
    /**
     * Created in createView. It supplies the root view and all view references read in initData,
     * and onDestroy drops it.
     */
    VoucherPresenterFactory voucherPresenterFactory;
    TextView mobileText ;
    TextView nameText ;
    LinearLayout profileLayout ;
    LinearLayout orderLayout ;
    LinearLayout topupLayout ;
    TextView balanceText ;
    TextView whatsappText ;
    TextView pointsText ;
    TextView luckyDrawText ;
    TextView vipText ;
    TextView vipLabelText ;
    TextView nextLevelText ;
    TextView membershipNameText ;
    TextView totalPointsText ;
    TextView electronicStampText ;
    ImageView shareBannerImage ;
    TextView walletBalanceText ;
    TextView pointsBalanceText ;
    RelativeLayout header ;
    LinearLayout rechargeLayout ;

    /**
     * The UserModule gets this fragment, which implements SelfView, so the presenter built by the
     * component can call back into it. inject then fills this fragment's dependencies.
     */
    @Override
    public void setupComponent(AppComponent appComponent) {
        DaggerSelfComponent
                .builder()
                .appComponent(appComponent)
                .userModule(new UserModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false: the container only supplies layout parameters, and the returned
        // root is attached by the fragment machinery.
        voucherPresenterFactory = VoucherPresenterFactory.inflate(inflater,container,false);
        return voucherPresenterFactory.getRoot();

    }

    /**
     * The annotation's request code 1 matches the one passed to requestPermissions below.
     * EasyPermissions can therefore run this method again once both storage permissions are
     * granted.
     */
    @AfterPermissionGranted(1)
    private void requestCodeQRCodePermissions() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE};
        if (!EasyPermissions.hasPermissions(mActivity, perms)) {
            // When either permission is missing it only asks for them, with the rationale text,
            // and shares nothing on this call.
            EasyPermissions.requestPermissions(mActivity, "Share code require to read and write external storage permission",
                    1, perms);
        }else{
            // member stays null until showMember has run. Until then nothing is shared.
            if(member!=null) {
                // Uses the member's own invite code. The whatsapp tile in onClick uses the
                // inviteCode field, which showMember sets from the same bean.
                ThirdAppNavigator.startWhatsapp(mActivity, member.getInvite_code());
            }
        }
    }


    /**
     * Runs once, at the end of initData, after refreshLayout and signRecycler have been copied
     * from the binding. It starts the first stamp request, wires pull-to-refresh and scroll
     * paging, then installs the adapter and the stamp tap handler.
     */
    private void initRecyclerView(){
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity) ;
        if(mPresenter!=null){
            // The request goes out only when a presenter exists. The spinner below is switched on
            // either way.
            if(signedFilter==0) {
                // The same four arguments that reloadList and showElectronicSign send for the
                // unsigned case.
                mPresenter.saveSignCell(memberId, "False", 1, 1);
            }else if (signedFilter==10){
                mPresenter.saveSignCell(memberId, "True", 1, 1);
            }
        }
        // The spinner keeps running until a callback such as showSignCell, showSignCellStatus or
        // showSignCellDetail calls setRefreshing(false).
        refreshLayout.setRefreshing(true);
        // A pull re-sends the first-page request through reloadList. pageIndex is reset by
        // showSignCellStatus and showSignCellDetail, not by the pull itself.
        refreshLayout.setOnRefreshListener(()->{
            reloadList();
        });
        signRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The null check keeps the listener from failing if it fires when refreshLayout
                // has no view.
                boolean refreshing = refreshLayout !=null && refreshLayout.isRefreshing();
                // A next page is wanted only when scrolling has stopped at the position before
                // signCellAdapter.getItemCount(), no load is pending, no refresh is running, and pageIndex is
                // below pageCount.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisiblePosition + 1 == signCellAdapter.getItemCount() && !loading && !refreshing && pageIndex<pageCount)
                {
                    // Blocks further page triggers until showSignCellStatus, showSignCell or
                    // showSignCellDetail resets it.
                    loading = true ;
                    if (signedFilter!=0 && signedFilter==10) {
                        // no request is made here for further pages
                        SelfPresenter presenter = mPresenter;
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only records the position; the page decision waits for the idle state in
                // onScrollStateChanged. Example: with 5 items, stopping with position 4 visible
                // satisfies 4 + 1 == 5.
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
            }
        });
        // The scroll listener reads signCellAdapter only when it fires, which is after the adapter
        // is assigned on the next lines.
        signRecycler.setLayoutManager(layoutManager) ;
        signCellAdapter = new ElectronicSignCellClickAdapter();
        signRecycler.setAdapter(signCellAdapter);
        // Inflated without a parent and shown by the adapter while it has no cells.
        View headerView = LayoutInflater.from(mActivity).inflate(R.layout.head_item,null);
        signCellAdapter.setEmptyView(headerView);
        signCellAdapter.setClickListener(new ElectronicSignCellClickAdapter.ElectronicSignClickListener() {
            @Override
            public void onSignClick(View view, ElectronicSign unsignedSign) {
                // Taps on stamps that are already signed are ignored. onElectronicSign sets the
                // flag on success, so a second tap on the same stamp does nothing.
                if (mPresenter==null||unsignedSign.getElectronic_signed())
                    return;
                // Only stamps with a nonzero id are confirmed. The same view and sign come back in
                // onElectronicSign.
                if(unsignedSign.getId() != 0) {
                    mPresenter.confirmElectronicSign(memberId, unsignedSign.getId(), view, unsignedSign);
                    return;
                }
            }
        });
    }

    /**
     * Sends the same first-page request as initRecyclerView for the current signedFilter, and does
     * nothing without a presenter.
     */
    private void reloadList(){
        if(mPresenter==null)
            return ;
        if(signedFilter==0) { //Not signed cell
            mPresenter.saveSignCell(memberId, "False", 1,1);
        }else if(signedFilter==10) //Signed Cell
        {
            if (mPresenter == null)
                return;
            mPresenter.saveSignCell(memberId, "True", 1,1);


        }
    }

    /**
     * Stores the bean and fills the card text. It then themes the card by the first tier word
     * found in the membership name, checked in the order Bronze, Silver, Gold, Diamond. Example:
     * "Silver Plus" gets the silver colours, card, badge and progress drawable. A name with none
     * of these words leaves the colours, card and bar as they were.
     */
    @Override
    public void showMember(MemberBean bean){
        if(bean!=null) {
            member  = bean ;
            inviteCode = bean.getInvite_code();
            // Appending "" turns the value into a String before Html.fromHtml parses it.
            mobileText.setText(Html.fromHtml(bean.getMobile_no()+""));
            pointsText.setText(Html.fromHtml("Total points:"+bean.getTotal_points()+""));
            // When there is no next membership name, the next-level text keeps whatever it showed
            // before.
            if(bean.getNext_membership_name()!=null&&!bean.getNext_membership_name().equals("")) {
                // Example: 200 next-update points and next tier Gold render as "200 points ➟
                // Gold", with a green arrow and Gold underlined.
                nextLevelText.setText(Html.fromHtml(  bean.getNext_update_points() + " points <font color='#157246'>➟</font> <u>"+bean.getNext_membership_name()+"</u>"));
            }
            membershipNameText.setText(Html.fromHtml(bean.getMembership_name()+""));
            totalPointsText.setText(bean.getTotal_points()+" points >");
            pointsBalanceText.setText(bean.getPoints_bal()+"");
            if(bean.getMembership_name()!=null) {
                if (bean.getMembership_name().contains("Bronze")) {
                    mobileText.setTextColor(getResources().getColor(R.color.bronze_text));
                    nameText.setTextColor(getResources().getColor(R.color.bronze_text));
                    pointsLabel.setTextColor(getResources().getColor(R.color.bronze_text));
                    progressText.setTextColor(getResources().getColor(R.color.bronze_text));
                    membershipCardLayout.setBackgroundResource(R.drawable.bronze_card_bg);
                    badgeImage.setImageResource(R.drawable.bronze_badge);

                    // Example: 350 total points against 500 recent membership points gives a bar
                    // at 350 of 500 and the text "350/500". Bronze sets no progress drawable, so
                    // the bar keeps its current one.
                    membershipProgress.setMax(bean.getRecent_membership_points());
                    membershipProgress.setProgress(bean.getTotal_points());
                    progressText.setText(bean.getTotal_points()+"/"+bean.getRecent_membership_points());

                } else if (bean.getMembership_name().contains("Silver")) {
                    mobileText.setTextColor(getResources().getColor(R.color.silver_text));
                    nameText.setTextColor(getResources().getColor(R.color.silver_text));
                    pointsLabel.setTextColor(getResources().getColor(R.color.silver_text));
                    progressText.setTextColor(getResources().getColor(R.color.silver_text));
                    membershipCardLayout.setBackgroundResource(R.drawable.silver_card_bg);
                    badgeImage.setImageResource(R.drawable.silver_badge);

                    membershipProgress.setMax(bean.getRecent_membership_points());
                    membershipProgress.setProgress(bean.getTotal_points());
                    membershipProgress.setProgressDrawable(getResources().getDrawable(R.drawable.silver_progress));
                    progressText.setText(bean.getTotal_points()+"/"+bean.getRecent_membership_points());
                } else if (bean.getMembership_name().contains("Gold")) {
                    mobileText.setTextColor(getResources().getColor(R.color.gold_text));
                    nameText.setTextColor(getResources().getColor(R.color.gold_text));
                    pointsLabel.setTextColor(getResources().getColor(R.color.gold_text));
                    progressText.setTextColor(getResources().getColor(R.color.gold_text));
                    membershipCardLayout.setBackgroundResource(R.drawable.gold_card_bg);
                    badgeImage.setImageResource(R.drawable.gold_badge);

                    membershipProgress.setProgressDrawable(getResources().getDrawable(R.drawable.gold_progress));
                    membershipProgress.setMax(bean.getRecent_membership_points());
                    membershipProgress.setProgress(bean.getTotal_points());
                    progressText.setText(bean.getTotal_points()+"/"+bean.getRecent_membership_points());
                } else if (bean.getMembership_name().contains("Diamond")) {
                    // Diamond reuses the bronze text colour, but has its own card and badge.
                    mobileText.setTextColor(getResources().getColor(R.color.bronze_text));
                    nameText.setTextColor(getResources().getColor(R.color.bronze_text));
                    pointsLabel.setTextColor(getResources().getColor(R.color.bronze_text));
                    progressText.setTextColor(getResources().getColor(R.color.bronze_text));
                    membershipCardLayout.setBackgroundResource(R.drawable.diamond_card_bg);
                    badgeImage.setImageResource(R.drawable.diamond_badge);
                    // Once total points reach the recent membership points, the bar is pinned full
                    // and only the total is shown. Example: 1200 against 1000 fills the bar and
                    // shows "1200"; 800 against 1000 shows "800/1000".
                    if(bean.getTotal_points()>=bean.getRecent_membership_points()){
                        membershipProgress.setMax(bean.getRecent_membership_points());

                        membershipProgress.setProgress(bean.getRecent_membership_points());
                        progressText.setText(bean.getTotal_points()+"");
                    }else {
                        membershipProgress.setMax(bean.getRecent_membership_points());
                        membershipProgress.setProgress(bean.getTotal_points());
                        progressText.setText(bean.getTotal_points() + "/" + bean.getRecent_membership_points());
                    }
                }
            }
        }
    }

    @Override
    public List<WalletBean> filterWallets(List<WalletBean> beans) {
        // Only the first wallet is shown; an empty list leaves the balance as it is.
        if (beans.isEmpty()) {
            return beans;
        }
        // Later wallets in the list are ignored. The list itself is returned unchanged.
        wallet = beans.get(0);
        float bal = wallet.getBalance();
        // Example: a balance of 12.5 shows "$12.50  >" here and "$12.50" in the wallet box.
        balanceText.setText(String.format("$%.2f",bal)+"  >") ;
        walletBalanceText.setText(String.format("$%.2f",bal));
        return beans;
    }

    /**
     * Appends a further page to the existing cells and ends the refresh and loading state.
     * pageIndex advances even when the bean or its results are null.
     */
    @Override
    public void showSignCell(ElectronicSignCellRetBean bean) {
        loading = false;
        refreshLayout.setRefreshing(false);
        pageIndex ++ ;
        if(bean!=null&&bean.getResults()!=null)
        {
            signCellAdapter.addData(bean.getResults());
        }

    }

    /**
     * Runs in two modes. With a sign, only the tapped stamp view is updated, and only if the
     * response message is exactly "ok". With a null sign, every visible stamp with a nonzero id
     * that is still unsigned is flipped and animated.
     */
    @Override
    public void onElectronicSign(BaseResponse retBean, View v, ElectronicSign sign) {
        // Formatted as two-digit month and day. The format and the moment are captured once, so
        // every stamp animated by this call shows the same date.
        SimpleDateFormat format = new SimpleDateFormat("MM/dd");
        Date nowDate = new Date();

        if(sign!=null) {
            if(retBean!=null&&retBean.getMsg()!=null&&retBean.getMsg().equals("ok")) {
                // The flag is set before the image loads, so onSignClick already treats the stamp
                // as signed while the worker thread runs.
                sign.setElectronic_signed(true);
                // The view is the one onSignClick passed through confirmElectronicSign, so the
                // cast expects that view to be an ImageView.
                ImageView imageView = (ImageView) v;
                Drawable drawable = imageView.getDrawable();
                // loadDrawable blocks until Glide finishes, so the load runs on its own thread and
                // only the result is posted back to the UI.
                Thread t = new Thread(new SignImageLoader(this,sign,drawable,format,nowDate,imageView));
                t.start();
            }
        }else if(signCellAdapter!=null){
            // Nothing is done when the adapter holds no cells.
            List<RecyclerView> datesRecyclerViews = new ArrayList<>();
            List<ElectronicSignCell> signCells = signCellAdapter.getData();
            if (signCells == null || signCells.size() <= 0) return;
            // getChildCount counts only the row views currently laid out, so stamps in rows that
            // are not attached are not visited here.
            for (int i = 0; i < signRecycler.getChildCount(); i++) {
                RecyclerView datesRecyclerView = signRecycler.getChildAt(i).findViewById(R.id.item_list);
                datesRecyclerViews.add(datesRecyclerView);

            }
            for (int i = 0; i < datesRecyclerViews.size(); i++) {
                RecyclerView datesRecyclerView = datesRecyclerViews.get(i);

                // Children without an item_list view give null and are skipped.
                if (datesRecyclerView != null) {
                    // The cast expects every nested item_list to use an ElectronicSignDateAdapter.
                    ElectronicSignDateAdapter signDateAdapter = (ElectronicSignDateAdapter) datesRecyclerView.getAdapter();
                    List<ElectronicSign> signs = signDateAdapter.getData();
                    if (signs != null && signs.size() > 0) {
                        for (int j = 0; j < signs.size(); j++) {
                            View statusView = signDateAdapter.getViewByPosition(datesRecyclerView, j, R.id.item_title_img);
                            TextView tvDate = ((TextView) signDateAdapter.getViewByPosition(datesRecyclerView, j, R.id.signed_day_textview));
                            ElectronicSign signSlidedSign = signDateAdapter.getItem(j);
                            // An id of 0 marks a stamp that is not confirmed, the same rule
                            // onSignClick uses. Already-signed stamps are skipped, so calling this
                            // again does not animate a stamp twice.
                            if (signSlidedSign.getId() != 0 && !signSlidedSign.getElectronic_signed()) {
                                signSlidedSign.setElectronic_signed(true);
                                ImageView imageView = (ImageView) statusView;
                                Drawable drawable = imageView.getDrawable();
                                Thread t = new Thread(new SignCellImageLoader(this, signSlidedSign, drawable,format,nowDate,imageView));
                                t.start();
                            }
                        }
                    }

                }
            }
        }
    }

    /**
     * Runs on a worker thread for one stamp found by the row walk in onElectronicSign. It is a
     * static nested class, so it holds only the fragment, stamp and view passed in. The image URL
     * is picked by signed_type: 0 gives the null image, 1 the puzzle image and 2 the prize image.
     * Any other type keeps the empty URL.
     */
    static class SignCellImageLoader implements Runnable{
        final SelfFragment fragment ;
        final Drawable oldDrawable ;
        final ElectronicSign sign ;
        final SimpleDateFormat format ;
        final Date nowDate ;
        final ImageView imageView ;
        SignCellImageLoader(SelfFragment fragment,ElectronicSign sign, Drawable drawable, SimpleDateFormat format, Date nowDate, ImageView imageView){
            this.fragment = fragment ;
            this.sign = sign ;
            this.oldDrawable = drawable ;
            this.format = format ;
            this.nowDate = nowDate ;
            this.imageView = imageView ;
        }
        @Override
        public void run() {
            int signedType = sign.getSigned_type();
            String imageUrl = "";
            switch (signedType) {
                case 0:
                    imageUrl = sign.getSigned_null_image_url();
                    break;
                case 1:
                    imageUrl = sign.getPuzzle_image_url();
                    break;
                case 2:
                    imageUrl = sign.getSigned_prize_image_url();
                    break;
            }
            // Blocks this worker thread and yields null if Glide fails or the wait is interrupted.
            Drawable drawableNew = fragment.loadDrawable(imageUrl);

            Drawable drawableDefault = fragment.mActivity.getResources().getDrawable(R.drawable.sign_placeholder);
            // Views may only be changed on the UI thread, so the composition and swap are posted
            // there with the loaded drawable.
            fragment.mActivity.runOnUiThread(new SignCellImageUpdater(this,drawableNew));
        }

        static class SignCellImageUpdater implements Runnable{
            final SignCellImageLoader loader ;
            final Drawable loadedDrawable ;
            SignCellImageUpdater(SignCellImageLoader loader,Drawable drawableNew){
                this.loader = loader ;
                this.loadedDrawable = drawableNew ;
            }
            @Override
            public void run() {
                // If there was no previous image or the load gave null, the stamp keeps its
                // current picture, although its signed flag is already set.
                if (loader.oldDrawable==null||loadedDrawable==null)
                    return;
                // The cast expects Glide to have produced a BitmapDrawable.
                Bitmap baseBitmap = ((BitmapDrawable) loadedDrawable).getBitmap();
                Bitmap foregroundbitmap = BitmapFactory.decodeResource(loader.fragment.getResources(),R.drawable.sign_watermark);
                // The watermark resource is placed at the bottom-right corner with zero offsets.
                baseBitmap = ImageUtil.createWaterMaskRightBottom(loader.fragment.mActivity,baseBitmap,foregroundbitmap,0,0);
                // The three dp values, 6, 10 and 3, are converted to pixels for the current screen
                // density and passed to drawTextToRightBottom, with Color.GRAY as the text colour.
                int textSize = CommonUtils.Dp2Px(loader.fragment.mActivity,6);
                int textColor = CommonUtils.Dp2Px(loader.fragment.mActivity,10);
                int paddingBottom = CommonUtils.Dp2Px(loader.fragment.mActivity,3);
                baseBitmap = ImageUtil.drawTextToRightBottom(loader.fragment.mActivity, baseBitmap, loader.format.format(loader.nowDate), textSize,  Color.GRAY, textColor,  paddingBottom);
                BitmapDrawable newDrawable = new BitmapDrawable(baseBitmap);
                // The old image fades into the new one over 5000 milliseconds. Clearing the
                // background afterwards leaves only the transition visible.
                TransitionDrawable mTransitionDrawable = new TransitionDrawable(new Drawable[]{loader.oldDrawable,newDrawable});
                loader.imageView.setImageDrawable(mTransitionDrawable);
                mTransitionDrawable.startTransition(5000);
                loader.imageView.setBackground(null);
            }
        }
    }

    /**
     * Follows the same URL choice, background load and UI-thread composition as
     * SignCellImageLoader. It is used for the single stamp from a confirmed tap.
     */
    static class SignImageLoader implements Runnable{
        final SelfFragment fragment ;
        final Drawable oldDrawable ;
        final ElectronicSign sign ;
        final SimpleDateFormat format ;
        final Date nowDate ;
        final ImageView imageView ;
        SignImageLoader(SelfFragment fragment,ElectronicSign sign, Drawable drawable, SimpleDateFormat format, Date nowDate, ImageView imageView){
            this.fragment = fragment ;
            this.sign = sign ;
            this.oldDrawable = drawable ;
            this.format = format ;
            this.nowDate = nowDate ;
            this.imageView = imageView ;
        }
        @Override
        public void run() {
            int signedType = sign.getSigned_type();
            String imageUrl = "";
            switch (signedType) {
                case 0:
                    imageUrl = sign.getSigned_null_image_url();
                    break;
                case 1:
                    imageUrl = sign.getPuzzle_image_url();
                    break;
                case 2:
                    imageUrl = sign.getSigned_prize_image_url();
                    break;
            }
            Drawable drawableNew = fragment.loadDrawable(imageUrl);

            Drawable drawableDefault = fragment.mActivity.getResources().getDrawable(R.drawable.sign_placeholder);
            fragment.mActivity.runOnUiThread(new SignImageUpdater(this,drawableNew));
        }

        /**
         * Posted to the UI thread by SignImageLoader.run. Like SignCellImageUpdater, it gives up
         * when either drawable is null.
         */
        static class SignImageUpdater implements Runnable {
            final SignImageLoader loader;
            final Drawable loadedDrawable;

            SignImageUpdater(SignImageLoader loader, Drawable drawableNew) {
                this.loader = loader;
                this.loadedDrawable = drawableNew;
            }

            @Override
            public void run() {
                if (loader.oldDrawable == null || loadedDrawable == null) return;
                Bitmap baseBitmap = ((BitmapDrawable) loadedDrawable).getBitmap();
                Bitmap foregroundbitmap = BitmapFactory.decodeResource(loader.fragment.getResources(), R.drawable.sign_watermark);
                baseBitmap = ImageUtil.createWaterMaskRightBottom(loader.fragment.mActivity, baseBitmap, foregroundbitmap, 0, 0);
                int textSize = CommonUtils.Dp2Px(loader.fragment.mActivity, 6);
                int textColor = CommonUtils.Dp2Px(loader.fragment.mActivity, 10);
                int paddingBottom = CommonUtils.Dp2Px(loader.fragment.mActivity, 3);
                baseBitmap = ImageUtil.drawTextToRightBottom(loader.fragment.mActivity, baseBitmap, loader.format.format(loader.nowDate), textSize, Color.GRAY, textColor, paddingBottom);
                BitmapDrawable newDrawable = new BitmapDrawable(baseBitmap);
                TransitionDrawable mTransitionDrawable = new TransitionDrawable(new Drawable[]{loader.oldDrawable, newDrawable});
                loader.imageView.setImageDrawable(mTransitionDrawable);
                mTransitionDrawable.startTransition(5000);
                loader.imageView.setBackground(null);
            }
        }
    }

    /**
     * Handles a first-page result: it ends the refresh and loading state, resets pageIndex to 1
     * and recomputes pageCount. Example: a count of 7 gives 7 / 1 = 7 with no remainder, so
     * pageCount is 7; a count of 0 gives 1. A null bean leaves pageCount and the list unchanged.
     */
    @Override
    public void showSignCellStatus(ElectronicSignCellRetBean bean) {
        loading = false;
        refreshLayout.setRefreshing(false);
        pageIndex = 1 ;
        if(bean==null)
            return;
        int totalCount = bean.getCount() ;
        if(totalCount>0) {
            pageCount = totalCount / 1;
            if (totalCount % 1 > 0) {
                pageCount += 1;
            }
        }else{
            pageCount = 1 ;
        }
        if(bean.getResults()!=null) {
            if(bean.getResults().size() > 0) {
                List<ElectronicSignCell> signCells = bean.getResults();
                ElectronicSignCell firstCell = signCells.get(0);
                // When the first cell is not fully signed, the result list is reversed in place
                // before display. Example: [A, B, C] with A not all signed is shown as [C, B, A].
                // Otherwise the server order is kept.
                if (firstCell!=null&&!firstCell.getAll_signed()) {
                    Collections.reverse(signCells);
                    signCellAdapter.setNewData(signCells);
                }
                else
                    signCellAdapter.setNewData(bean.getResults());
            }else if(mPresenter!=null){
                // An empty result triggers a fresh unsigned-stamp load. A null results list
                // changes nothing.
                mPresenter.loadSignCell(memberId,"False",1,1);
            }

        }
    }

    /**
     * Same as showSignCellStatus, except an empty result passes null to y0 instead of making another
     * request.
     */
    @Override
    public void showSignCellDetail(ElectronicSignCellRetBean bean) {
        loading = false;
        refreshLayout.setRefreshing(false);
        pageIndex = 1 ;
        if(bean==null)
            return;
        int totalCount = bean.getCount() ;
        if(totalCount>0) {
            pageCount = totalCount / 1;
            if (totalCount % 1 > 0) {
                pageCount += 1;
            }
        }else{
            pageCount = 1 ;
        }
        if(bean.getResults()!=null) {
            if(bean.getResults().size() > 0) {
                List<ElectronicSignCell> signCells = bean.getResults();
                ElectronicSignCell firstCell = signCells.get(0);
                if (firstCell!=null&&!firstCell.getAll_signed()) {
                    Collections.reverse(signCells);
                    signCellAdapter.setNewData(signCells);
                }
                else
                    signCellAdapter.setNewData(bean.getResults());
            }else {
                // Clearing the data lets the adapter fall back to the head_item empty view set in
                // initRecyclerView.
                signCellAdapter.setNewData(null);
            }
        }
    }

    /**
     * Every view field is copied from the binding first, because the listeners, the loads and the
     * final initRecyclerView call all use them. Then it reads the cached member, starts the
     * member, banner and wallet loads, and sets up the stamp list last.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        mobileText = voucherPresenterFactory.mobileText ;
        nameText = voucherPresenterFactory.nameText ;
        profileLayout = voucherPresenterFactory.profileLayout ;
        orderLayout = voucherPresenterFactory.orderLayout ;
        topupLayout = voucherPresenterFactory.topupLayout ;
        balanceText = voucherPresenterFactory.balanceText ;
        whatsappText = voucherPresenterFactory.whatsappText ;
        pointsText = voucherPresenterFactory.pointsText ;
        luckyDrawText = voucherPresenterFactory.luckyDrawText ;
        vipText = voucherPresenterFactory.vipText ;
        vipLabelText = voucherPresenterFactory.vipLabelText;
        nextLevelText = voucherPresenterFactory.nextLevelText ;
        membershipNameText = voucherPresenterFactory.membershipNameText ;
        totalPointsText = voucherPresenterFactory.totalPointsText ;
        electronicStampText = voucherPresenterFactory.electronicStampText ;
        shareBannerImage = voucherPresenterFactory.shareBannerImage ;
        walletBalanceText = voucherPresenterFactory.walletBalanceText ;
        pointsBalanceText = voucherPresenterFactory.pointsBalanceText ;
        rechargeLayout = voucherPresenterFactory.rechargeLayout ;
        memberLayout = voucherPresenterFactory.memberLayout ;
        promotionLayout = voucherPresenterFactory.promotionLayout ;
        couponLayout = voucherPresenterFactory.couponLayout ;
        membershipCardLayout = voucherPresenterFactory.membershipCardLayout ;
        rewardLayout = voucherPresenterFactory.rewardLayout ;
        inviteLayout = voucherPresenterFactory.inviteLayout ;
        creditsLayout = voucherPresenterFactory.creditsLayout ;
        badgeImage = voucherPresenterFactory.badgeImage ;
        progressText = voucherPresenterFactory.progressText ;
        pointsLabel = voucherPresenterFactory.pointsLabel ;
        shareImage = voucherPresenterFactory.shareImage ;
        membershipProgress = voucherPresenterFactory.membershipProgress ;
        signImage = voucherPresenterFactory.signImage ;
        signRecycler = voucherPresenterFactory.signRecycler ;
        refreshLayout = voucherPresenterFactory.refreshLayout ;
        header = voucherPresenterFactory.header ;
        settingsLayout = voucherPresenterFactory.settingsLayout ;
        luckyDrawLayout = voucherPresenterFactory.luckyDrawLayout ;

        topupLayout.setOnClickListener(this);
        memberLayout.setOnClickListener(this);
        mobileText.setOnClickListener(this);
        nextLevelText.setOnClickListener(this);
        signImage.setOnClickListener(this);
        profileLayout.setOnClickListener(this);
        header.setOnClickListener(this);
        orderLayout.setOnClickListener(this);
        whatsappText.setOnClickListener(this);
        vipText.setOnClickListener(this);
        shareBannerImage.setOnClickListener(this);
        topupLayout.setOnClickListener(this);
        couponLayout.setOnClickListener(this);
        luckyDrawLayout.setOnClickListener(this);
        settingsLayout.setOnClickListener(this);
        creditsLayout.setOnClickListener(this);
        inviteLayout.setOnClickListener(this);
        // The cached value is cast to Integer, so whatever stores member_id must store an Integer.
        // memberId stays 0 when nothing is cached.
        if(BaseApp.getInstance().getCache("member_id")!=null){
            memberId = new Integer((Integer) BaseApp.getInstance().getCache("member_id"));

        }else{
            memberId = new Integer(0);
        }

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
        // Member info is requested only when a Username is cached. showMember then fills member
        // and inviteCode.
        String username = (String) BaseApp.getInstance().getCache("Username");
        if(mPresenter!=null&&username!=null) {
            mPresenter.loadMemberInfo(username);
        }
        if(shareBannerImage!=null){
            // The share banner is a fixed image path under the configured server URL.
            Glide.with(mActivity).load(GlobalConfiguration.serverUrl() + "/adv/share_adv.png").into(shareBannerImage);
        }
        // Opens RechargeRecordActivity, just like the order_layout case in onClick.
        rechargeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Integer walletId = new Integer(0);
                if(BaseApp.getInstance().getCache("wallet_id")!=null){
                    walletId = (Integer) BaseApp.getInstance().getCache("wallet_id");
                }
                if(walletId!=null) {
                    Intent rechargeRecordIntent = new Intent(getContext(), RechargeRecordActivity.class);
                    mActivity.startActivity(rechargeRecordIntent);
                }
            }
        });
        if(mPresenter!=null && BaseApp.getInstance().getCache("member_id")!=null){
            // loadWallet takes a long, so the cached Integer is unboxed and then widened.
            mPresenter.loadWallet((long)(int)(Integer) BaseApp.getInstance().getCache("member_id"));
        }
        initRecyclerView();
    }

    /**
     * Views are told apart by id. Tiles that need the member return early while member is null.
     * The credits, lucky draw, whatsapp and order tiles act and return at once, and the other
     * cases build an intent that is started once after the switch.
     */
    @Override
    public void onClick(View view)
    {
        Intent intent = null ;
        Bundle bundle = null ;
        switch (view.getId()){
            case R.id.whatsapp_text:
                if(member!=null) {
                    // Needs member only as a sign that showMember has run; the shared code itself
                    // comes from inviteCode.
                    ThirdAppNavigator.startWhatsapp(mActivity, inviteCode);
                }
                return ;
            case R.id.member_header:
                if(member!=null) {
                    intent = new Intent(getContext(), MemberSetActivity.class);
                    bundle = new Bundle();
                    bundle.putSerializable("user_bean", member);
                    intent.putExtras(bundle);
                }else{
                    return ;
                }
                break;
            case R.id.credits_layout:
                Intent creditsIntent = new Intent(getContext(), CreditsExchangeActivity.class);
                mActivity.startActivity(creditsIntent);
                return ;
            case R.id.sign_image:
                intent = new Intent(mActivity, ElectronicSignActivity.class);

                break;
            case R.id.share_banner_image:
                    intent = new Intent(mActivity, QrcodeCampaignActivity.class);
                    // The target screen reads the qrcode_url extra, here the fixed value
                    // "getCampaign".
                    intent.putExtra("qrcode_url","getCampaign");
                break;
            case R.id.member_layout:
                if(member!=null) {
                    intent = new Intent(getContext(), MemberSetActivity.class);
                    bundle = new Bundle();
                    bundle.putSerializable("user_bean", member);
                    intent.putExtras(bundle);
                }else{
                    return ;
                }
                break;
            case R.id.profile_layout:
                if(member!=null) {
                    intent = new Intent(getContext(), AppSetActivity.class);
                    bundle = new Bundle();
                    bundle.putSerializable("user_bean", member);
                    intent.putExtras(bundle);
                }else{
                    return ;
                }
                break;
            case R.id.coupon_layout:
                if(member!=null) {
                    intent = new Intent(getContext(), PromotionActivity.class);
                    bundle = new Bundle();
                    bundle.putSerializable("user_bean", member);
                    intent.putExtras(bundle);
                }else{
                    return ;
                }
                break;
            case R.id.lucky_draw_layout:
                    Intent luckyDrawIntent = new Intent(getContext(), PuzzleActivity.class);
                    mActivity.startActivity(luckyDrawIntent);
                    return ;
            case R.id.settings_layout:
                if(member!=null) {
                    intent = new Intent(getContext(), SetupActivity.class);
                    bundle = new Bundle();
                    bundle.putSerializable("user_bean", member);
                    intent.putExtras(bundle);
                }else{
                    return ;
                }
                break;
            case R.id.invite_layout:
                    // Unlike the other user_bean tiles, it does not check member, so the bundle
                    // may carry a null member.
                    intent = new Intent(mActivity, InviteFriendActivity.class);
                    bundle = new Bundle();
                    bundle.putSerializable("user_bean", member);
                    intent.putExtras(bundle);
                break;
            case R.id.topup_layout:
                if(member!=null) {
                    intent = new Intent(getContext(), TopupNewActivity.class);
                    bundle = new Bundle();
                    bundle.putSerializable("user_bean", member);
                    intent.putExtras(bundle);
                }else{
                    return ;
                }
                break;
            case R.id.order_layout:
                Integer walletId = new Integer(0);
                if(BaseApp.getInstance().getCache("wallet_id")!=null){
                    walletId = (Integer) BaseApp.getInstance().getCache("wallet_id");
                }
                if(walletId!=null) {
                    Intent rechargeRecordIntent = new Intent(getContext(), RechargeRecordActivity.class);
                    mActivity.startActivity(rechargeRecordIntent);
                }
                return ;
            case R.id.next_level_text:
                if(member!=null) {
                    intent = new Intent(getContext(), MemberSetActivity.class);
                    bundle = new Bundle();
                    bundle.putSerializable("user_bean", member);
                    intent.putExtras(bundle);
                }else{
                    return ;
                }
                break;
            default:
                // Any clicked view whose id has no case here does nothing.
                return ;
        }
        if(intent!=null ){
            startActivity(intent);
        }
    }

    /**
     * Each return to the page refreshes the wallet and member info, and calls deleteElectronicSign
     * when a member_id is cached.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(mPresenter!=null && BaseApp.getInstance().getCache("member_id")!=null){
            mPresenter.loadWallet((long)(int)(Integer) BaseApp.getInstance().getCache("member_id"));
            mPresenter.deleteElectronicSign((Integer)BaseApp.getInstance().getCache("member_id"));
        }
        String username = (String) BaseApp.getInstance().getCache("Username");
        if(mPresenter!=null&&username!=null) {
            mPresenter.loadMemberInfo(username);

        }
    }

    /**
     * The unsigned count is cached only while MainActivity has a first instance with an
     * accountTab. The red dot and the follow-up unsigned-stamp request happen either way.
     */
    @Override
    public void showElectronicSign(ElectronicSignRetBean retBean){
        if(MainActivity.instances!=null&&MainActivity.instances.size()>0&&MainActivity.instances.get(0).accountTab!=null) {
            if (retBean != null) {
                BaseApp.getInstance().putCache("unsigned_count", new Integer(retBean.getCount()));
                Object luckyTimes = BaseApp.getInstance().getCache("activity_lucky_times");
                if(luckyTimes!=null){
                    int times = (int)(Integer)luckyTimes ;
                }
            }
        }
        if(retBean!=null&&retBean.getCount()>0){
            // Example: a count of 3 shows "Electronic Stamp" followed by a small red dot; a count
            // of 0 or a null response shows plain text.
            electronicStampText.setText(Html.fromHtml("Electronic Stamp <font color=\'#ff0000\'><small>●</small></font>"));
        }else{
            electronicStampText.setText("Electronic Stamp");
        }
        if(mPresenter!=null){
            // Re-sends the same unsigned first-page request used by initRecyclerView.
            mPresenter.saveSignCell(memberId,"False",1,1) ;
        }
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        // Every message appears as a top message titled "Settings", with a duration argument of
        // 5000.
        MessageBoxUtils.showTopMessage(mActivity,"Settings",message,5000);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onDestroy(){
        // Drops the binding reference before the base class finishes its own teardown.
        voucherPresenterFactory = null ;
        super.onDestroy();
    }

    /**
     * The lucky-draw values are cached only while MainActivity has an instance with an accountTab.
     * The red dot shows when lucky_times is above 0, and then loadElectronicSign is requested.
     */
    @Override
    public void showResult(BaseResponse retBean){
        if(MainActivity.instances!=null&&MainActivity.instances.size()>0&&MainActivity.instances.get(0).accountTab!=null) {
            if (retBean != null) {
                if(retBean.getBackgroud_color()!=null)
                {
                    // The banner colour is overwritten only when a non-null colour arrives. The
                    // flag, image URL and lucky times are overwritten on every non-null response.
                    BaseApp.getInstance().putCache("activity_banner_color", retBean.getBackgroud_color());
                }
                BaseApp.getInstance().putCache("is_activity", new Boolean(retBean.getIs_activity()));
                BaseApp.getInstance().putCache("activity_img_url", retBean.getImg_url());
                BaseApp.getInstance().putCache("activity_lucky_times", new Integer(retBean.getLucky_times()));
                Object countObj = BaseApp.getInstance().getCache("unsigned_count");
                if(countObj!=null) {
                    int unsignedCount = ((Integer) countObj).intValue();
                }
            }
        }
        if(retBean!=null&&retBean.getLucky_times()>0){
            luckyDrawText.setText(Html.fromHtml("Lucky Draw <font color=\'#ff0000\'><small>●</small></font>"));
        }else{
            luckyDrawText.setText("Lucky Draw");
        }

        // Stamp data is requested only when a member_id is cached, using that cached Integer
        // rather than the memberId field.
        if(mPresenter!=null && BaseApp.getInstance().getCache("member_id")!=null){
            mPresenter.loadElectronicSign((Integer)BaseApp.getInstance().getCache("member_id"));
        }
    }

    /**
     * submit().get() blocks the calling thread until Glide finishes, so the loaders call this only
     * from their worker threads. An ExecutionException or an InterruptedException is printed, and
     * null is returned.
     */
    public Drawable loadDrawable(String imageUrl){
        Drawable drawable = null ;
        try {
            drawable = Glide.with(mActivity).load(imageUrl).submit().get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return drawable ;
    }


}
