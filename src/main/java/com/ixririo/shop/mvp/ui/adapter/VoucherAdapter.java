/*
 * Draws invitation codes with their vouchers in one of four styles, chosen from each code's status
 * and expiry: used, expired, active, and any other status. Used and expired rows are greyed, show
 * a stamp in tv_expired and turn off their buttons. The other two are drawn in normal colours and
 * wire three taps, on the barcode button, the command label and the expand button, to the primary,
 * secondary and tertiary listeners. After the branch, the name, terms and validity text are set
 * the same way for every row.
 */
package com.ixririo.shop.mvp.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixririo.shop.R;
import com.ixririo.shop.mvp.http.entity.voucher.Invicode;
import com.ixririo.shop.mvp.http.entity.voucher.Voucher;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class VoucherAdapter extends BaseQuickAdapter<Invicode, BaseViewHolder> {


    /**
     * Optional listeners for the barcode, command and expand taps; a tap with no listener set is
     * ignored.
     */
    private VoucherAdapter.OnVoucherActionListener primaryListener;
    private VoucherAdapter.OnVoucherActionListener secondaryListener;
    private VoucherAdapter.OnVoucherActionListener tertiaryListener;

    public VoucherAdapter() {
        super(R.layout.item_invicode);
    }

    /**
     * The active and inactive handlers of each pair reach the same listener; only the branch that
     * wires them differs.
     */
    private void onPrimaryClickActive(Invicode invicode, LinearLayout layout, View v) {
        if (primaryListener != null) {
            primaryListener.onAction(invicode, layout);
        }
    }

    private void onSecondaryClickActive(Invicode invicode, LinearLayout layout, View v) {
        if (secondaryListener != null) {
            secondaryListener.onAction(invicode, layout);
        }
    }

    private void onTertiaryClickActive(Invicode invicode, LinearLayout layout, View v) {
        if (tertiaryListener != null) {
            tertiaryListener.onAction(invicode, layout);
        }
    }

    private void onPrimaryClickInactive(Invicode invicode, LinearLayout layout, View v) {
        if (primaryListener != null) {
            primaryListener.onAction(invicode, layout);
        }
    }

    private void onSecondaryClickInactive(Invicode invicode, LinearLayout layout, View v) {
        if (secondaryListener != null) {
            secondaryListener.onAction(invicode, layout);
        }
    }

    private void onTertiaryClickInactive(Invicode invicode, LinearLayout layout, View v) {
        if (tertiaryListener != null) {
            tertiaryListener.onAction(invicode, layout);
        }
    }


    @Override
    protected void convert(BaseViewHolder helper, Invicode item) {
        // Every code must carry a voucher, which is used here without a null check.
        Voucher voucher = item.getVoucher_obj();
        // This middle layout is what the listeners receive; each branch below sets it gone.
        LinearLayout ll = helper.getView(R.id.ll_product_middle);
        helper.setText(R.id.tv_merchant, voucher.getDescription());


        // Validity uses day, short English month and year. The redeem stamp uses a numeric date
        // and 24-hour time. The expiry stamp and the day comparison use the numeric date alone.
        // The last two formats use the default locale and time zone.
        DateFormat sdf = new SimpleDateFormat("dd MMM yyyy", Locale.UK);
        DateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        DateFormat sdf3 = new SimpleDateFormat("yyyy-MM-dd");
        // Branch order matters. Status 2 counts as used whatever its expiry. Status 1 is expired
        // only when its expiry is before now and also falls on an earlier day by its yyyy-MM-dd
        // text, so an expiry earlier today stays active. Any other status 1 is active, and
        // everything else falls to the last branch.
        if (item.getStatus() == 2) { //已使用
            helper.setTextColor(R.id.tv_voucher_name, mContext.getResources().getColor(R.color.gray_anim));
            helper.setTextColor(R.id.tv_merchant, mContext.getResources().getColor(R.color.gray_anim));
            helper.setVisible(R.id.tv_expired, true);
            helper.setVisible(R.id.tv_user_command, true);
            helper.setText(R.id.tv_user_command, "Used");
            helper.setGone(R.id.iv_arrow_right, false);
            helper.setGone(R.id.rl_btn_favorite, false);

            if (voucher.getMerchant() != 1) {
                helper.setImageResource(R.id.iv_list, R.drawable.ninetynine_ic_coupon_used);
            } else {
                helper.setImageResource(R.id.iv_list, R.drawable.ninetynine_ic_redeem_mc_used);
            }
            // Clickability is turned off instead of removing listeners, so taps on a reused row do
            // not reach a listener set for an earlier item.
            helper.getView(R.id.rl_btn_barcode).setClickable(false);
            helper.getView(R.id.tv_user_command).setClickable(false);
            helper.setTextColor(R.id.tv_user_command, mContext.getResources().getColor(R.color.gray_anim));
            helper.setGone(R.id.ll_product_middle, false);

            if (item.getRedeem_date() != null) {
                String str = String.format("%s", sdf2.format(item.getRedeem_date()));
                helper.setText(R.id.tv_expired, str);
            }
        } else if (item.getStatus() == 1 && item.getExpire_date() != null && item.getExpire_date().before(new Date()) && !sdf3.format(item.getExpire_date()).equals(sdf3.format(new Date()))) {
            //已过期
            helper.setTextColor(R.id.tv_voucher_name, mContext.getResources().getColor(R.color.gray_anim));
            helper.setTextColor(R.id.tv_merchant, mContext.getResources().getColor(R.color.gray_anim));
            helper.setVisible(R.id.tv_expired, true);
            helper.setVisible(R.id.tv_user_command, true);
            helper.setText(R.id.tv_user_command, "Expired");
            helper.setGone(R.id.iv_arrow_right, false);
            helper.setGone(R.id.rl_btn_favorite, false);

            if (voucher.getMerchant() != 1) {
                helper.setImageResource(R.id.iv_list, R.drawable.ninetynine_ic_coupon_used);
            } else {
                helper.setImageResource(R.id.iv_list, R.drawable.ninetynine_ic_redeem_mc_used);
            }
            helper.getView(R.id.rl_btn_barcode).setClickable(false);
            helper.getView(R.id.tv_user_command).setClickable(false);
            helper.setTextColor(R.id.tv_user_command, mContext.getResources().getColor(R.color.gray_anim));
            helper.setGone(R.id.ll_product_middle, false);

            // The branch test already required an expiry date; the stamp reads "Expired:" followed
            // by the numeric day.
            if (item.getExpire_date() != null) {
                String str = "Expired:" + String.format("%s", sdf3.format(item.getExpire_date()));
                helper.setText(R.id.tv_expired, str);
            }
        } else if (item.getStatus() == 1) {
            // 未使用
            helper.setTextColor(R.id.tv_voucher_name, mContext.getResources().getColor(R.color.color4));
            helper.setTextColor(R.id.tv_merchant, mContext.getResources().getColor(R.color.color2));
            helper.setGone(R.id.tv_expired, false);
            helper.setVisible(R.id.tv_user_command, true);
            // Status is 1 in this branch, so the label reads Use Now.
            if (item.getStatus() == 1) {
                helper.setText(R.id.tv_user_command, "Use Now");
            } else {
                helper.setText(R.id.tv_user_command, "View Now");
            }

            helper.setTextColor(R.id.tv_user_command, mContext.getResources().getColor(R.color.user_right_arrow));
            helper.setVisible(R.id.iv_arrow_right, true);

            if (voucher.getMerchant() != 1) {
                helper.setImageResource(R.id.iv_list, R.drawable.ninetynine_ic_coupon_normal);
            } else {
                helper.setImageResource(R.id.iv_list, R.drawable.ninetynine_ic_redeem_mc);
            }
            // Buttons are made clickable again because a reused row may have been drawn as used or
            // expired.
            helper.getView(R.id.rl_btn_barcode).setClickable(true);
            helper.getView(R.id.tv_user_command).setClickable(true);
            helper.setGone(R.id.ll_product_middle, false);
            // Unlike used and expired rows, this row shows the expand button.
            helper.setGone(R.id.rl_btn_favorite, true);

            //条形码
            helper.getView(R.id.rl_btn_barcode).setOnClickListener(v -> {
                // Listeners are attached again on each bind so that they capture this row's item
                // and layout.
                onPrimaryClickActive(item,
                        ll,
                        v);
            });

            helper.getView(R.id.tv_user_command).setOnClickListener(v -> {
                onSecondaryClickActive(item,
                        ll,
                        v);
            });

            // 展开后的
            helper.getView(R.id.rl_btn_favorite).setOnClickListener(v -> {
                onTertiaryClickActive(item,
                        ll,
                        v);
            });
        } else {
            // Any status other than 1 or 2 is drawn like an active code but labelled View Now, and
            // its taps go through the inactive handlers.
            helper.setTextColor(R.id.tv_voucher_name, mContext.getResources().getColor(R.color.color4));
            helper.setTextColor(R.id.tv_merchant, mContext.getResources().getColor(R.color.color2));
            helper.setGone(R.id.tv_expired, false);
            helper.setVisible(R.id.tv_user_command, true);
            if (item.getStatus() == 1) {
                helper.setText(R.id.tv_user_command, "Use Now");
            } else {
                helper.setText(R.id.tv_user_command, "View Now");
            }

            helper.setTextColor(R.id.tv_user_command, mContext.getResources().getColor(R.color.user_right_arrow));
            helper.setVisible(R.id.iv_arrow_right, true);

            if (voucher.getMerchant() != 1) {
                helper.setImageResource(R.id.iv_list, R.drawable.ninetynine_ic_coupon_normal);
            } else {
                helper.setImageResource(R.id.iv_list, R.drawable.ninetynine_ic_redeem_mc);
            }
            helper.getView(R.id.rl_btn_barcode).setClickable(true);
            helper.getView(R.id.tv_user_command).setClickable(true);
            helper.setGone(R.id.ll_product_middle, false);
            helper.setGone(R.id.rl_btn_favorite, true);

            //条形码
            helper.getView(R.id.rl_btn_barcode).setOnClickListener(v -> {
                onPrimaryClickInactive(item,
                        ll,
                        v);
            });

            helper.getView(R.id.tv_user_command).setOnClickListener(v -> {
                onSecondaryClickInactive(item,
                        ll,
                        v);
            });

            // 展开后的
            helper.getView(R.id.rl_btn_favorite).setOnClickListener(v -> {
                onTertiaryClickInactive(item,
                        ll,
                        v);
            });
        }

        item.getUnparticipated_outlets();

        // The full voucher name is shown here, with no shortening.
        helper.setText(R.id.tv_voucher_name, voucher.getVoucher_name());
        // A missing remark leaves the terms empty; otherwise surrounding whitespace is trimmed.
        helper.setText(R.id.tv_terms_condition, voucher.getRemark() == null ? "" :
                voucher.getRemark().trim());

        // 有效期
        if (item.getExpire_date() != null) {
            // Validity prefers the code's own expiry date and falls back to the voucher's expiring
            // date.
            String str = "Valid till " + String.format("%s", sdf.format(item.getExpire_date()));
            helper.setText(R.id.tv_purchase_time, str);
        } else {
            String str = "Valid till " + String.format("%s", sdf.format(voucher.getExpiring_date()));
            helper.setText(R.id.tv_purchase_time, str);
        }
    }

    /**
     * Each setter replaces any earlier listener, and passing null turns that tap off.
     */
    public void setPrimaryListener(VoucherAdapter.OnVoucherActionListener listener) {
        this.primaryListener = listener;
    }

    public void setSecondaryListener(VoucherAdapter.OnVoucherActionListener listener) {
        this.secondaryListener = listener;
    }
    public void setTertiaryListener(VoucherAdapter.OnVoucherActionListener listener) {
        this.tertiaryListener = listener;
    }


    /**
     * The view argument receives the row's middle layout, not the view that was tapped.
     */
    public interface OnVoucherActionListener {
        void onAction(Invicode item, View view);
    }

}
