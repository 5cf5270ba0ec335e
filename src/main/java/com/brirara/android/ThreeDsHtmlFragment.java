/*
 * Displays the ACS-supplied challenge HTML in a WebView and forwards codes from received SMS
 * messages into it. onCreateView binds the views, applies UI customization and loads the decoded
 * HTML. onViewCreated then starts an SMS retriever, which onDetach stops. onStop reloads the
 * refresh HTML, but only for message version 2.1.0.
 */
package com.brirara.android;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

public class ThreeDsHtmlFragment extends BaseChallengeFragment {
  private final static String TAG = "com.brirara.android.z";
  protected WebView webView;

  @Override
  public View onCreateView(LayoutInflater inflater,
                           ViewGroup container, Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.fragment_three_ds_html, container, false);

    bindViews(v);
    applyUiCustomization();
    String html = uiParams.getAcsHtmlDecoded();
    webView = v.findViewById(R.id.webview);

    Log.d(TAG, "Is used DefaultWebViewClient");
    webView.setWebViewClient(new ChallengeWebViewClient3(this));

    // A null base URL loads the HTML with no origin, using UTF-8 text.
    webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);

    super.onCreateView(inflater, container, savedInstanceState);

    return v;
  }

  @Override
  public void onDetach() {
    super.onDetach();
    if (smsRetriever != null) {
      smsRetriever.stopRetriever(getContext());
    }
  }

  @Override
  public void onStop() {
    super.onStop();
    String resendHtml = uiParams.getAcsHtmlRefreshDecoded();
    // Reloads only when refresh HTML exists and the transaction uses version 2.1.0; otherwise the
    // current page stays as it is.
    if (resendHtml != null && transaction.getMessageVersion() == MessageVersion.V2_1_0) {
      webView.loadDataWithBaseURL(null, resendHtml, "text/html", "utf-8", null);
    }
  }

  @Override
  public void onViewCreated(View view, Bundle viewState) {
    super.onViewCreated(view, viewState);

    // Initialize SMS Retriever
    SmsRetrieverReceiver receiver = new SmsRetrieverReceiver(
        new SmsRetrieverReceiver.SmsListener() {
          @Override
          public void onTimeout() {
            Log.d(TAG, "Code has not been received: Time out");
          }

          @Override
          public void onCodeReceived(String code) {
            Log.d(TAG, "Code has been received");
            ((ThreeDsSdkWebView) webView).setSmsCode(code);
          }
        });
    // Stored in the inherited smsRetriever field so that onDetach can stop the same receiver.
    smsRetriever = receiver;
    smsRetriever.startRetriever(getContext());
  }
}
