/*
 * Runs a GrabPay charge inside a WebView and turns the result the page reports into navigation.
 * initData builds a server charge URL from the cached member id, either a top-up number or an
 * order number, and the amount in cents, then loads it and records its host. The page reports back
 * through PaymentJsBridge, exposed to JavaScript as android_view. The bridge acts only while the
 * current page has the server's scheme and that host. A top-up result goes back to the caller
 * through setResult. An order result leads to a result screen, the main screen, or an error
 * dialog.
 */
package com.ixririo.shop.mvp.ui.activity.order;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.binding.WebPageBinding;

import com.jess.arms.di.component.AppComponent;
import com.ixririo.shop.app.GlobalConfiguration;
import com.ixririo.shop.R;
import com.ixririo.shop.app.base.BaseApp;
import com.ixririo.shop.mvp.ui.activity.MainActivity;
import com.ixririo.shop.mvp.ui.fragments.CartFragment;
import com.ixririo.shop.mvp.ui.widget.bottombar.BottomBar;

import java.util.List;

import com.ixririo.shop.app.base.BaseMvpActivity;

public class GrabpayActivity extends BaseMvpActivity {

    RelativeLayout rootLayout;
    TextView titleView;
    WebView webView;
    float amount;
    int amountCents;
    String orderNo;
    WebPageBinding binding;
    int memberId = 0;
    String topupNo;
    /**
     * Host of the charge URL built in initData. Until then it is null, which makes
     * isFromPaymentPage return false.
     */
    private String paymentHost;
    /**
     * Written by onPageStarted on each navigation and read by isFromPaymentPage; volatile makes
     * the latest write visible to any reading thread.
     */
    private volatile String currentPageUrl;

    /**
     * Returns true only when the last page that started shares its scheme with the configured
     * server URL and its host with the charge URL, both compared case-insensitively. A page on any
     * other host returns false.
     */
    private boolean isFromPaymentPage() {
        String url = currentPageUrl;
        if (url == null || paymentHost == null) {
            return false;
        }
        Uri uri = Uri.parse(url);
        return Uri.parse(GlobalConfiguration.serverUrl()).getScheme().equalsIgnoreCase(uri.getScheme()) && paymentHost.equalsIgnoreCase(uri.getHost());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        rootLayout = binding.stateInclude.titleLayout;
        titleView = binding.stateInclude.subtitleText;
        webView = binding.webView;
        titleView.setText("GrabPay");
        rootLayout.setVisibility(View.VISIBLE);

        Intent intent = getIntent();
        // Unboxes the cached value, so member_id must already be cached as an Integer before this
        // screen opens.
        memberId = (Integer) BaseApp.getInstance().getCache("member_id");
        topupNo = intent.getStringExtra("topup_no");
        orderNo = intent.getStringExtra("order_no");
        // Falls back to -1 when the extra is missing, which becomes -100 cents.
        amount = intent.getFloatExtra("amount", -1);
        // Rounds to the nearest cent: 12.34 gives 1234, and rounding rather than truncating keeps
        // a float product such as 1233.9999 from becoming 1233.
        amountCents = Math.round(amount * 100);
        WebSettings webSettings = webView.getSettings();
        // Registered before loadUrl so the first page already sees android_view.payment_result.
        webView.addJavascriptInterface(new PaymentJsBridge(), "android_view");

        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webView.getSettings().setDomStorageEnabled(true);

        // Top-up payments and order payments use different endpoints
        String android_view_cmd;
        // When both extras are present, topupNo wins and the top-up endpoint is used.
        if (topupNo != null) {
            android_view_cmd = GlobalConfiguration.serverUrl() + "/api/v1/payments/grab_token_charge_new/?member_id=" + memberId + "&topup_no=" + topupNo;
        } else {
            android_view_cmd = GlobalConfiguration.serverUrl() + "/api/v1/payments/grab_token_charge_pay/?member_id=" + memberId + "&order_no=" + orderNo;
        }

        // The amount is sent in cents, so 12.34 appends &amount=1234.
        android_view_cmd += "&amount=" + amountCents;
        // Taken from the finished URL so that isFromPaymentPage accepts only pages on the charge
        // endpoint's host.
        paymentHost = Uri.parse(android_view_cmd).getHost();

        webView.loadUrl(android_view_cmd);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Records each page as it starts, redirects included, so the bridge can check
                // where a result call came from.
                currentPageUrl = url;
                super.onPageStarted(view, url, favicon);
            }
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Keeps every navigation inside this WebView; returning true tells the WebView the
                // load has already been issued here.
                view.loadUrl(url);
                return true;
            }
        });
    }

    class PaymentJsBridge {
        // Called from the payment page with "result[,token,expire]", on the WebView's thread: the views are the UI thread's
        @JavascriptInterface
        public void payment_result(String paycode) {
            runOnUiThread(() -> {
            // A null argument, or a call made while another host is showing, is ignored.
            if (paycode != null && isFromPaymentPage()) {
                String[] payinfo = paycode.split(",");
                if (payinfo != null) {
                    String result;
                    String token = "";
                    int expire = 0;

                    // Only exactly three fields carry a token: "success,abc,3600" gives result
                    // success, token abc and expire 3600. Any other count keeps only the first
                    // field. A non-numeric third field throws NumberFormatException.
                    if (payinfo.length == 3) {
                        result = payinfo[0];
                        token = payinfo[1];
                        expire = Integer.parseInt(payinfo[2]);
                    } else {
                        result = payinfo[0];
                    }

                    // In the top-up flow the caller gets RESULT_OK with Grabpay=success, or
                    // RESULT_CANCELED with the full raw string, and this screen finishes either
                    // way.
                    if (topupNo != null) {
                        if (result.equals("success")) {
                            Intent resIntent = new Intent();
                            resIntent.putExtra("Grabpay", "success");
                            // The token is cached only when both a token and a non-zero expiry
                            // came back, and grab_expire is stored as a Long.
                            if (!token.equals("") && expire != 0) {
                                BaseApp.getInstance().putCache("grab_token", token);
                                BaseApp.getInstance().putCache("grab_expire", new Long(expire));
                            }
                            setResult(Activity.RESULT_OK, resIntent);

                        } else {
                            Intent resIntent = new Intent();
                            resIntent.putExtra("Grabpay", paycode);
                            setResult(Activity.RESULT_CANCELED, resIntent);
                        }

                        finish();
                    }

                    // This is a separate check rather than an else, so it also runs when topupNo
                    // is set.
                    if (orderNo != null) {
                        if (result.equals("success")) {
                            if (!token.equals("") && expire != 0) {
                                BaseApp.getInstance().putCache("grab_token", token);
                                BaseApp.getInstance().putCache("grab_expire", new Long(expire));
                            }

                            // When a recorded MainActivity has a bottom bar, it is switched to tab
                            // 3, PaymentResultActivity opens on top, and the method returns before
                            // the fallback below.
                            List<MainActivity> instances = MainActivity.instances;
                            if (null != instances && instances.size() > 0) {
                                MainActivity mainActivity = instances.get(0);
                                if (null != mainActivity) {
                                    BottomBar bottomBar = mainActivity.bottomBar;
                                    if (null != bottomBar) {
                                        bottomBar.setCurrentItem(3);
                                        Intent successIntent = new Intent(context, PaymentResultActivity.class);
                                        // Formats the amount with two decimals, so 12.5 becomes
                                        // $12.50.
                                        successIntent.putExtra("order_amount", "" + String.format("$%.2f", amount));
                                        successIntent.putExtra("payment_method", "GrabPay");
                                        startActivity(successIntent);
                                        finish();
                                        return;
                                    }
                                }
                            }
                            // Fallback when no usable bottom bar exists: it finishes the recorded
                            // MainActivity and empties the static instance lists so that they no
                            // longer point at old screens.
                            if (null != instances && instances.size() > 0) {
                                MainActivity mainActivity = instances.get(0);
                                if (null != mainActivity) {
                                    MainActivity.instances.clear();
                                    mainActivity.finish();
                                }
                            }

                            List<CartFragment> cartInstances = CartFragment.instances;
                            if (null != cartInstances && cartInstances.size() > 0) {
                                CartFragment cartFragment = cartInstances.get(0);
                                if (null != cartFragment) {
                                    CartFragment.instances.clear();
                                }
                            }

                            // Starts a new MainActivity and asks for fragment index 3, the same
                            // tab the path above selects.
                            Intent intent = new Intent(context, MainActivity.class);
                            intent.putExtra("fragment_index", 3);
                            context.startActivity(intent);
                            finish();
                        } else {
                            // 显示错误提示
                            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.CustmeDialog);
                            // The dialog shows only the result field, and both buttons just close
                            // it. This screen stays open because nothing here calls finish.
                            builder.setTitle("GrabPay Failue");
                            builder.setMessage(result);
                            builder.setIcon(R.mipmap.logo);

                            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            });

                            builder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            });

                            builder.show();
                        }
                    }
                }
            }
            });
        }
    }

    /**
     * Nothing is injected for this screen.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
    }

    @Override
    public int initLayout(Bundle savedInstanceState) {
        // initData reads binding, so this method must run before it.
        binding = WebPageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        return R.layout.web_page;
    }


    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // Loads an empty page and clears history, then detaches the view from its parent
            // before destroy. Nulling the field makes the guard above skip this teardown if it
            // runs again.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();

            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    public void handleBackPress() {
        // Back first moves through the WebView's own history and leaves the screen only when there
        // is no earlier page.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.handleBackPress();
        }
    }
}
