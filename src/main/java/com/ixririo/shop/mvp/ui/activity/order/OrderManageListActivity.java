/*
 * Confirms a GrabPay payment for either a wallet top-up or an order, depending on whether the
 * launching Intent carries "topup_no" or "order_no", and can also unbind GrabPay. initData reads
 * the extras and the cached member id, shows the balance, and wires the submit and unbind controls
 * to the presenter. Replies come back as a status string through showAmount. A top-up reply
 * returns a result to the caller and closes. An order reply opens the payment result screen,
 * restarts MainActivity on the order tab, or shows a failure dialog. showAmount also resets
 * topupPending and the submit button.
 */
package com.ixririo.shop.mvp.ui.activity.order;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jess.arms.di.component.AppComponent;
import com.ixririo.shop.R;
import com.ixririo.shop.app.base.BaseApp;
import com.ixririo.shop.di.component.DaggerOrderManageListComponent;
import com.ixririo.shop.mvp.presenter.OrderManagePresenter;
import com.ixririo.shop.mvp.ui.activity.MainActivity;
import com.ixririo.shop.mvp.ui.fragments.CartFragment;
import com.ixririo.shop.mvp.ui.widget.bottombar.BottomBar;
import com.ixririo.shop.mvp.utils.MessageBoxUtils;
import com.ixririo.shop.mvp.utils.ProgressDialogUtils;

import java.util.List;

import app.binding.DialogBinding;
import app.binding.ToolbarBinding;

import app.di.CartModule2;

import app.contract.AmountView2;

import com.ixririo.shop.app.base.BaseMvpActivity;

public class OrderManageListActivity extends BaseMvpActivity<OrderManagePresenter> implements AmountView2 {

    /**
     * Read from the app cache in initData. The cast there unboxes the cached value, so a missing
     * member id throws.
     */
    int memberId = 0;
    RelativeLayout toolbarLayout;
    TextView titleView;
    TextView unbindTextView;
    TextView balanceTextView;
    Button submitButton;

    // 充值编号
    String topupNo;
    // 订单编号
    String orderNo;
    // 订单金额
    float amount;
    // 钱包余额
    float grabAmount;
    // 订单金额（分）
    int amountCents;

    /**
     * Set by showLoading and checked for null in hideLoading before it is dismissed.
     */
    private ProgressDialogUtils progressDialog;
    DialogBinding viewBinding;
    // 防止重复提交
    boolean topupPending = false;
    /**
     * Handles every presenter reply. "unbind_ok" clears the cached Grab token and expiry, then
     * closes after a dialog. Any other status goes to the top-up branch or the order branch,
     * depending on which number the screen was opened with.
     */
    @Override
    public void showAmount(String status, float amount) {
        // Every reply re-enables the button that was disabled on tap and clears the pending flag.
        submitButton.setEnabled(true);
        topupPending = false;
        if(status.equals("unbind_ok")) {
            BaseApp.getInstance().putCache("grab_token", null);
            BaseApp.getInstance().putCache("grab_expire", null);

            AlertDialog.Builder alertDialog = new AlertDialog.Builder(
                    context, R.style.CustomAlertDialogStyle);
            alertDialog.setTitle("GrabPay Unbind");
            alertDialog.setMessage("Unbind GrabPay successfully!");
            alertDialog.setIcon(R.drawable.ic_dialog_alert);
            alertDialog.setPositiveButton("OK",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,
                                            int which) {
                            OrderManageListActivity.this.finish();
                            finish();
                        }
                    });
            alertDialog.show();
            return;
        }

        // topup
        if(topupNo != null) {
            if(status.equals("success")) {
                Intent data = new Intent();
                // The caller reads the outcome under "Grabpay": "success" with RESULT_OK, or the
                // raw status with RESULT_CANCELED.
                data.putExtra("Grabpay", "success");
                setResult(Activity.RESULT_OK, data);
            } else {
                Intent data = new Intent();
                data.putExtra("Grabpay", status);
                setResult(Activity.RESULT_CANCELED, data);
            }
            finish();
        }

        if(orderNo != null) {
            if(status.equals("success")) {
                // Uses the first registered MainActivity. If it has a bottom bar, the bar switches
                // to item 3 and the result screen opens with the amount formatted, e.g. 12.5 as
                // "$12.50".
                List<MainActivity> appInstances = MainActivity.instances;
                if(appInstances != null && appInstances.size() > 0) {
                    MainActivity app = appInstances.get(0);
                    if(app != null) {
                        BottomBar mBottomBar = app.bottomBar;
                        if(mBottomBar != null) {
                            mBottomBar.setCurrentItem(3);
                            Intent intent = new Intent(context, PaymentResultActivity.class);
                            intent.putExtra("order_amount", ""+String.format("$%.2f",amount));
                            intent.putExtra("payment_method", "GrabPay");
                            startActivity(intent);
                            finish();
                            return;
                        }
                    }
                }

                // Reached when no MainActivity or bottom bar is usable. Any registered
                // MainActivity is closed and the static lists are cleared before a new one starts.
                if(appInstances != null && appInstances.size() > 0) {
                    MainActivity app = appInstances.get(0);
                    if(app != null) {
                        MainActivity.instances.clear();
                        app.finish();
                    }
                }

                List<CartFragment> cartInstances = CartFragment.instances;
                if(cartInstances != null && cartInstances.size() > 0) {
                    CartFragment cart = cartInstances.get(0);
                    if(cart != null) {
                        CartFragment.instances.clear();
                    }
                }
                // Starts MainActivity on index 3, the same item the first path selects on the
                // bottom bar.
                Intent intent = new Intent(context, MainActivity.class);
                intent.putExtra("fragment_index", 3);
                context.startActivity(intent);
                finish();

            } else {
                // Any status other than "success" becomes the dialog message. Both buttons only
                // close the dialog, and the screen stays open for another try.
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(
                        context, R.style.CustomAlertDialogStyle);
                alertDialog.setTitle("GrabPay Failue");
                alertDialog.setMessage(status);
                alertDialog.setIcon(R.drawable.ic_dialog_alert);
                alertDialog.setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {

                            }
                        });
                alertDialog.setNegativeButton("CANCEL",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {

                            }
                        });
                alertDialog.show();
            }
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        DialogBinding dialogBinding = viewBinding;
        ToolbarBinding inc = dialogBinding.stateInclude;
        toolbarLayout = inc.titleLayout;
        titleView = inc.subtitleText;
        unbindTextView = dialogBinding.footerText;
        balanceTextView = dialogBinding.descriptionText;
        submitButton = dialogBinding.confirmButton;

        titleView.setText("Grab Pay");
        toolbarLayout.setVisibility(View.VISIBLE);

        Intent intent = getIntent();
        memberId = (int) BaseApp.getInstance().getCache("member_id");
        topupNo = intent.getStringExtra("topup_no");                        // 钱包充值
        orderNo = intent.getStringExtra("order_no");          // 订单号
        // Both amounts default to -1 when missing. If only grab_amount is missing, any
        // non-negative amount fails the balance check.
        amount = intent.getFloatExtra("amount", -1f);       // 订单金额
        grabAmount = intent.getFloatExtra("grab_amount", -1f);                  // grab金额

        // Rounded to the nearest cent. Example: 12.5 gives 1250, and the default -1 gives -100.
        amountCents = Math.round(amount * 100);
        // Printed as raw float text, not with two decimals. Example: 20.5 shows "$20.5".
        balanceTextView.setText("GrabPay balance: $"+grabAmount);

        // 确认支付/充值
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button is disabled as soon as it is tapped. A reply through showAmount, or a
                // failed balance check, enables it again.
                submitButton.setEnabled(false);
                if(presenter != null) {
                    // Compares dollar floats, and equal values pass. Example: amount 12.50 against
                    // balance 12.49 stops here and re-enables the button.
                    if(amount > grabAmount) {
                        showMessage("GrabPay balance not enough!");
                        submitButton.setEnabled(true);
                        return;
                    }
                    // A top-up number sends submitOrderChange. Otherwise the order number goes to
                    // submitOrderReview. Both send the amount in cents.
                    if(topupNo != null) {
                        if(!topupPending) {
                            presenter.submitOrderChange(memberId, topupNo, amountCents);
                        }
                    } else {
                        if(!topupPending) {
                            presenter.submitOrderReview(memberId, orderNo, amountCents);
                        }
                    }
                    // topupPending is reset when a reply reaches showAmount. Until then, further
                    // taps of either submit or unbind send no request.
                    topupPending = true;
                }
            }
        });

        // Underlines the unbind text so that it reads as a link.
        unbindTextView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG );
        unbindTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unbind calls cancelOrder with whichever number the screen was opened for, top-up
                // first.
                if(topupNo != null) {
                    if(!topupPending) {
                        presenter.cancelOrder(memberId, topupNo);
                    }
                } else {
                    if(!topupPending) {
                        presenter.cancelOrder(memberId, orderNo);
                    }
                }
                // Shares the same flag with submit, so after one request neither control sends
                // another until a reply arrives.
                topupPending = true;

            }
        });
    }


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the injector from the app component and a module given this activity, then
        // injects this activity.
        DaggerOrderManageListComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .orderManageModule(new CartModule2(this))
                .build()
                .inject(this);
    }

    @Override
    public int initLayout(Bundle savedInstanceState) {
        // The binding supplies the content view. initData reads its toolbar, text and button
        // views.
        viewBinding = DialogBinding.inflate(getLayoutInflater());
        setContentView(viewBinding.getRoot());
        return R.layout.activity_grab_pay;
    }

    @Override
    public void hideLoading() {
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void showMessage(String message) {
        // All messages of this screen appear at the top under the same fixed payment title.
        MessageBoxUtils.showTopMessage(context,"Leafcup Payment",message,3);
    }

    @Override
    public void showLoading() {
        progressDialog = ProgressDialogUtils.getInstance(context).show();
    }

}
