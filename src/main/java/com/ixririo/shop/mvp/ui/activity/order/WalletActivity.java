/*
 * Pays an order from the member's wallet. initData shows the order total from the "product_bean"
 * transaction and asks the injected presenter for the wallet. filterWalletList receives the
 * wallet, shows the first wallet's balance and only then enables the pay button. onClick checks
 * the balance and the cached wallet id before calling payWithWallet. On success, showWalletAmount
 * switches the main screen's bottom bar and opens the payment result screen.
 */
package com.ixririo.shop.mvp.ui.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jess.arms.di.component.AppComponent;
import com.trycatch.mysnackbar.Prompt;
import com.trycatch.mysnackbar.TSnackbar;
import com.ixririo.shop.R;
import com.ixririo.shop.app.base.BaseApp;
import com.ixririo.shop.di.component.WalletComponent;
import com.ixririo.shop.mvp.http.entity.order.TransactionRetEntityBean;
import com.ixririo.shop.mvp.http.entity.order.WalletBean;
import com.ixririo.shop.mvp.presenter.WalletPresenter;
import com.ixririo.shop.mvp.ui.activity.MainActivity;
import com.ixririo.shop.mvp.ui.widget.bottombar.BottomBar;
import com.ixririo.shop.mvp.utils.ProgressDialogUtils;

import java.util.List;

import com.ixririo.shop.app.base.BaseMvpActivity;

import app.contract.WalletListView;

import app.binding.DialogActionBinding;

import app.di.OrderModuleB;

public class WalletActivity extends BaseMvpActivity<WalletPresenter> implements WalletListView ,View.OnClickListener{

  RelativeLayout toolbarLayout;
  TextView titleView;
  TextView balanceView;
  TextView amountView;
  Button payButton;

  private float balance;
  private float amount;
  private ProgressDialogUtils progressDialog;
  private TransactionRetEntityBean transaction;


  @Override
  public boolean useEventBus() {
    return true;
  }

  @Override
  public void setupActivityComponent(AppComponent appComponent) {
    // Builds the dependency graph with this activity as the view, which supplies presenter;
    // initData still checks presenter for null.
    WalletComponent.builder().appComponent(appComponent).module(new OrderModuleB(this)).build().inject(this);
  }

  @Override
  public int initLayout(Bundle savedInstanceState) {
    binding= DialogActionBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    return R.layout.dialog_action;
  }

  DialogActionBinding binding;

  @Override
  public void initData(Bundle savedInstanceState) {
    toolbarLayout = binding.headerBinding.titleLayout;
    titleView = binding.headerBinding.subtitleText;
    balanceView = binding.subtitleView;
    amountView = binding.titleView;
    payButton = binding.actionButton;

    titleView.setText("Wallet Payment");
    toolbarLayout.setVisibility(View.VISIBLE);

    transaction=(TransactionRetEntityBean) getIntent().getSerializableExtra("product_bean");
    // Assumes the intent carries the transaction, since getTotal_money is called without a null
    // check.
    amount=transaction.getTotal_money();

    amountView.setText("Amount: $"+String.format("%.2f",amount));

    if( presenter != null ){
      // Looks up the wallet by the transaction's member id, boxed as a Long for the presenter.
      presenter.loadWallet(new Long(transaction.getMember()));
    }

  }

  @Override
  public List<WalletBean> filterWalletList(List<WalletBean> walletList) {
    // A null list is reported as a connection error and leaves the pay button without a listener.
    // A non-null list must have at least one entry, because get(0) is read.
    if( walletList != null){
      balance=walletList.get(0).getBalance();
      balanceView.setText("Balance: $"+String.format("%.2f",balance));
      // Attached only here, so taps before the balance has loaded do nothing.
      payButton.setOnClickListener(this);
    }else{
      showError("Net connection error");
    }
    return walletList;
  }

  @Override
  public void showMessage(String message) {
    // Messages passed here use the SUCCESS prompt style.
    TSnackbar.make((ViewGroup)findViewById(android.R.id.content), message, -1, 0).setPromptThemBackground(Prompt.SUCCESS).show();
  }

  /**
   * Same snackbar as showMessage, but with the ERROR prompt style.
   */
  private void showError(String message) {
    TSnackbar.make((ViewGroup)findViewById(android.R.id.content), message, -1, 0).setPromptThemBackground(Prompt.ERROR).show();
  }


  @Override
  public void showLoading() {
    // Kept so hideLoading can dismiss it; hideLoading before any showLoading does nothing.
    progressDialog = ProgressDialogUtils.getInstance(context).show();
  }

  @Override
  public void hideLoading() {
    if (progressDialog != null){
      progressDialog.dismiss();
    }

  }

  @Override
  public void showWalletAmount(String response, float amount) {
    // Only the first registered MainActivity is used. If none exists or its bottomBar is null,
    // nothing happens and this screen stays open.
    List<MainActivity> list = MainActivity.instances;
    if (list != null && list.size() > 0) {
      MainActivity mainActivity = list.get(0);
      if(mainActivity != null) {
        BottomBar bottomBar = mainActivity.bottomBar;
        if( bottomBar != null) {
          bottomBar.setCurrentItem(3);
          Intent intent = new Intent(context, PaymentResultActivity.class);
          // The amount is formatted to two decimals, so 12.5 becomes "$12.50".
          intent.putExtra("order_amount", ""+String.format("$%.2f", amount));
          intent.putExtra("payment_method", "Demo Wallet");
          startActivity(intent);
          finish();
        }
      }
    }

  }

  @Override
  public void onClick(View v) {
    // An amount equal to the balance is allowed, so 10.00 against 10.00 passes.
    if( amount > balance){
      showError("balance is not enough");
      return;
    }
    int walletId;
    // Without a cached wallet id the tap does nothing.
    if ((Integer) BaseApp.getInstance().getCache("wallet_id") != null) {
      walletId = (Integer) BaseApp.getInstance().getCache("wallet_id");
      presenter.payWithWallet(new Long(transaction.getId()),new Long(walletId),amount);
    }

  }
}
