/*
 * Shows a full-screen page of campaign content from the app server inside a WebView, with a
 * coloured banner, back and close buttons and an error panel. initData reads the cached member id,
 * token and banner settings plus the intent extras, builds the campaign URL, sets up the WebView
 * and loads that URL with an Authorization header. A load error puts an inflated error view above
 * the WebView; its retry button removes it again and reloads. Page script can call back through
 * the JsBridge object, exposed as android_view, to reload the stored currentUrl. System back walks
 * the WebView history before leaving.
 */
package com.ixririo.shop.mvp.ui.activity.voucher;

import com.ixririo.shop.R;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jess.arms.di.component.AppComponent;
import com.ixririo.shop.app.GlobalConfiguration;
import com.ixririo.shop.app.base.BaseApp;

import app.binding.QrcodeCampaignBinding;

import com.ixririo.shop.app.base.BaseMvpActivity;

import java.util.HashMap;
import java.util.Map;

public class QrcodeCampaignActivity extends BaseMvpActivity{
    /**
     * initData reads every view from this binding, so initLayout must have set it first.
     */
    QrcodeCampaignBinding binding;
    /**
     * URL built in initData and reused by the JsBridge reload.
     */
    String currentUrl;
    /**
     * True while the error view is added in place; set by showErrorView and cleared by the retry
     * button.
     */
    boolean errorShown;

    WebView webView;
    ImageView closeButton;
    ImageView backButton;
    TextView titleView;
    RelativeLayout bannerLayout;
    /**
     * Inflated lazily by createErrorView and reused for every later error.
     */
    private View errorView ;

    @Override
    public void initData(Bundle savedInstanceState) {
        closeButton = binding.closeButton;
        backButton = binding.backButton;
        titleView = binding.titleView;
        bannerLayout = binding.bannerLayout;
        webView = binding.webView;

        Display d = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // Multiplying by 1 keeps the full display height; with the width below, the window fills
        // the screen.
        p.height = (int) (d.getHeight() * 1);
        p.width = (int) (d.getWidth() * 1);
        getWindow().setAttributes(p);

        String banner_color = (String) BaseApp.getInstance().getCache("activity_banner_color");
        Boolean is_activity = (Boolean) BaseApp.getInstance().getCache("is_activity");
        // The banner is recoloured only when both cache entries exist and is_activity is true;
        // otherwise the layout keeps its default background.
        if(banner_color != null && is_activity != null){
            if(is_activity == true){
                bannerLayout.setBackgroundColor(Color.parseColor(banner_color));
            }
        }


        titleView.setText("");

        // Close and back buttons both just finish the activity; stepping back through pages is
        // left to handleBackPress.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Defaults to 0 when no member id is cached, so the query always carries a member_id
        // value.
        Integer member_id = new Integer(0);
        if(BaseApp.getInstance().getCache("member_id") != null) {
            member_id = (Integer) BaseApp.getInstance().getCache("member_id");
        }



        Intent intent = getIntent();
        String promotion_code = intent.getStringExtra("promotion_code");
        String promotion_type = intent.getStringExtra("promotion_type");
        // The qrcode_url extra holds an action name rather than a full URL, and it picks which
        // campaign endpoint is built below.
        String action = intent.getStringExtra("qrcode_url");
        String hostUrl = GlobalConfiguration.serverUrl();


        String url = "";

        if(action != null) {
            // Any non-null action that matches neither branch leaves url as the empty string.
            if(action.equals("getCampaign")){
                url = hostUrl + "/api/v1/campaign/" + action+"/?member_id="+member_id;
            }else if(action.indexOf("getPromotionCampaign")>-1){
                // promotion_type may hold name=value, e.g. action getPromotionCampaign with
                // promotion_type abc=5, member 7 and code X gives
                // host/api/v1/campaign/abc/?member_id=7&&promotion_type=5&&promotion_code=X;
                // without an = sign both values stay as given.
                String[] params   = promotion_type==null?null:promotion_type.split("=");
                if(params != null && params.length > 1){
                    action = params[0];
                    promotion_type = params[1];
                }
                url = hostUrl + "/api/v1/campaign/" + action + "/?member_id=" + member_id + "&&promotion_type="+promotion_type + "&&promotion_code=" + promotion_code;
            }
        }else{
            // With no action extra the plain getCampaign endpoint is used.
            url = hostUrl + "/api/v1/campaign/" + "getCampaign"+"/?member_id="+member_id;
        }


        WebSettings settings= webView.getSettings();

        // Registers JsBridge under the name android_view so page script can call refresh_url.
        webView.addJavascriptInterface(new JsBridge(), "android_view");
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Zoom works by gesture only: built-in controls are on but their on-screen buttons are
        // hidden.
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setAllowFileAccess(true); // 允许访问文件
        settings.setJavaScriptCanOpenWindowsAutomatically(true); // 支持通过JS打开新窗口
        settings.setLoadsImagesAutomatically(true); // 支持自动加载图片
        settings.setDefaultTextEncodingName("utf-8");

        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

        //load url.
        Log.d("test_url", String.valueOf(action));
        Map<String, String> headers = new HashMap<>();
        // The token is read from the cache at load time, and these headers go with this request
        // only; the JsBridge reload builds its own map.
        headers.put("Authorization", "Token " + (String) BaseApp.getInstance().getCache("access_token"));
        currentUrl = url;
        webView.loadUrl(currentUrl, headers);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                showErrorView();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return super.shouldOverrideUrlLoading(view, url);
            }
        });

    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initLayout(Bundle savedInstanceState) {
        // Inflates the binding and sets its root as the content view here; the layout id is then
        // returned to the base class.
        binding = QrcodeCampaignBinding.inflate(getLayoutInflater());
        setContentView(binding.getRootView());

        return R.layout.activity_qrcode_campaign;
    }

    @Override
    public boolean useFragment() {
        return true;
    }

    protected void createErrorView()
    {
        // The view and its retry listener are built once; later calls reuse them.
        if (errorView == null) {
            errorView = View.inflate(QrcodeCampaignActivity.this,R.layout.view_error, null);
            RelativeLayout refreshButton = (RelativeLayout) errorView.findViewById(R.id.try_again);
            refreshButton.setOnClickListener(new View.OnClickListener() {
                // Retry first detaches the error view, because a view that still has a parent
                // cannot be added again by showErrorView, then clears the flag and reloads the
                // current page.
                @Override
                public void onClick(View arg0) {
                    //reload
                    if (errorView.getParent() != null) {
                        ((ViewGroup) errorView.getParent()).removeView(errorView);
                    }
                    errorShown = false;
                    webView.reload();
                }
            });
            errorView.setOnClickListener(null);
        }

    }

    protected void showErrorView()
    {
        // The cast requires the WebView to sit directly inside a LinearLayout.
        LinearLayout webParentView = (LinearLayout)webView.getParent();
        createErrorView();
        //只add一次
        while(webParentView.getChildCount()>1)
        {
            // Removes every child before the last one, so with the WebView last an earlier error
            // view is dropped and only one is ever shown; e.g. children [error, web] become [web].
            webParentView.removeViewAt(0);
        }

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Index 0 puts the error view ahead of the WebView, filling the parent.
        webParentView.addView(errorView,0,lp);
        errorShown = true;
    }

    @Override
    protected void onDestroy() {
        // Teardown order: blank the page, clear history, detach from the parent, then destroy and
        // null the field.
        if (webView != null) {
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
        // Back first steps through page history and leaves the activity only when there is none.
        if (!webView.canGoBack()) {
            super.handleBackPress();
        } else {
            webView.goBack();
        }
    }

    class JsBridge {
        @JavascriptInterface
        public void refresh_url(String url){
            // Rebuilds the header with the token cached now and reloads currentUrl on the UI
            // thread.
            final Map<String, String> headers = new HashMap<>();
            headers.put("Authorization", "Token " + (String) BaseApp.getInstance().getCache("access_token"));
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    webView.loadUrl(currentUrl, headers);
                }
            });
        }
    }

}
