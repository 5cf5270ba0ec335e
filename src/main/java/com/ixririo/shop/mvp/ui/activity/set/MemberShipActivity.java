/*
 * Shows the server's membership policy page in a WebView, with JavaScript on, a script-visible
 * object named "android_view", and zoom and wide-viewport settings. Any load error places an
 * inflated error view ahead of the WebView; its retry button removes the error view again and
 * reloads the page. Back walks the WebView's history first, and onDestroy blanks, detaches and
 * destroys the WebView.
 */
package com.ixririo.shop.mvp.ui.activity.set;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jess.arms.di.component.AppComponent;
import com.ixririo.shop.app.GlobalConfiguration;
import com.ixririo.shop.R;

import com.ixririo.shop.app.base.BaseMvpActivity;
import binding.MemberShipBinding;

public class MemberShipActivity extends BaseMvpActivity {

    //region ======================初始化相关======================

    RelativeLayout titleBar;
    TextView titleText;
    WebView webView;
    private View errorView;
    MemberShipBinding binding;
    // 用来记录当前是不是处于网络错误状态
    boolean errorShown;

    @Override
    public int initLayout(Bundle savedInstanceState) {
        binding=MemberShipBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        return R.layout.activity_member_ship;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        titleBar = binding.titleBar.titleLayout;
        titleText = binding.titleBar.subtitleText;
        webView = binding.webView;

        titleText.setText("Membership Policy");//设置标题
        titleBar.setVisibility(View.VISIBLE);//显示Head 标题
        WebSettings webSettings = webView.getSettings();

        // Registered before loadUrl, so the first page already sees this object under the name
        // "android_view"; script can call only its annotated methods.
        webView.addJavascriptInterface(new PaymentJsInterface(), "android_view");

        webSettings.setJavaScriptEnabled(true); //启动JavaScript代码
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setUseWideViewPort(true); //设置此属性，可任意比例缩放。
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);//是否支持缩放
        webSettings.setBuiltInZoomControls(true);//是否启用内置缩放装置

        webSettings.setDisplayZoomControls(false); //隐藏原生的缩放控件

        webSettings.setAllowFileAccess(true);//允许webview加载SD卡文件

        webSettings.setJavaScriptCanOpenWindowsAutomatically(true); // 支持通过JS打开新窗口
        webSettings.setLoadsImagesAutomatically(true); // 支持自动加载图片
        webSettings.setDefaultTextEncodingName("utf-8");//设置编码格式
        // Compatibility mode lets an HTTPS page load some insecure sub-resources such as images
        // instead of blocking all of them.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        // The page address is the configured server base followed by a fixed membership-policy
        // path.
        webView.loadUrl(GlobalConfiguration.serverUrl() + "/api/v1/campaign/member_ship/");
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient() {

            /**
             * Notify the host application that an error occurred while loading a resource.
             *
             * @param view        The WebView that is initiating the callback.
             * @param errorCode   The error code corresponding to an ERROR_* value.
             * @param description A String describing the error.
             * @param failingUrl  The url that failed to load.
             */
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Any error reported through this callback swaps in the error layout.
                showErrorView();
            }

            //重写shouldOverrideUrlLoading方法，使点击链接后不使用其他的浏览器打开。
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true cancels the navigation, so a link that is not HTTPS is opened
                // neither here nor in another app.
                if (!URLUtil.isHttpsUrl(url)) {
                    return true;
                }
                // HTTPS links load in this same WebView instead of in an external browser.
                view.loadUrl(url);
                return super.shouldOverrideUrlLoading(view, url);
            }

        });

    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    //endregion

    //region ======================View视图操作======================

    //创建JavaScript交互接口类对象
    class PaymentJsInterface {
        //JavascriptInterface注解很重要，必须要加上，它可以让Js拥有调用方法
        @JavascriptInterface
        public void payment_result(String result) {
        }


    }

    //endregion

    //region ======================公用相关======================

    @Override
    public boolean useEventBus() {
        return true;
    }

    protected void createErrorView() {
        // The error view is inflated and wired only once, then reused by every later error.
        if (errorView == null) {
            // 创建出错界面
            errorView = View.inflate(this, R.layout.view_error, null);

            // 找到“点击重试”的按钮
            RelativeLayout tryAgain = errorView.findViewById(R.id.try_again);

            tryAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((ViewGroup) errorView.getParent()).removeView(errorView);
                    errorShown = false;
                    webView.reload();
                }
            });

            // 防止点击事件传递到 WebView 上
            errorView.setOnClickListener(null);
        }
    }

    // 展示出错页面
    protected void showErrorView() {
        // Requires the WebView's parent to be a LinearLayout; the cast fails otherwise.
        LinearLayout webParentView = (LinearLayout) webView.getParent();

        createErrorView();

        // 将加载出错页面 view 添加到 WebView 的父控件中

        // 只保留最后一个子 View
        while (webParentView.getChildCount() > 1) {
            webParentView.removeViewAt(0);
        }

        // 将出错界面添加到父控件中
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Index 0 puts the error view ahead of the WebView, matching the parent's full size.
        webParentView.addView(errorView, 0, params);

        errorShown = true;
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // An empty page is loaded first to replace the current content before history is
            // cleared and the view is torn down.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            // 清空 WebView 前先清空历史记录
            webView.clearHistory();

            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }

        super.onDestroy();
    }

    /**
     * Back closes the screen only when the WebView has no history; otherwise the WebView goes
     * back one page.
     */
    @Override
    public void handleBackPress() {
        // 如果回退不能继续回退，即历史记录是第一页
        if (!webView.canGoBack()) {
            super.handleBackPress();
        } else {
            webView.goBack();
        }
    }

    //endregion
}
