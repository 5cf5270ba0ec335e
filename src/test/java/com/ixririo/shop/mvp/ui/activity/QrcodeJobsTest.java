/*
 * Tests the QR paths: codes handed to the scanner's scanView, the campaign pages they lead to, and
 * the lucky-draw popup that opens the same page. Before each test, member 7 signs in through the
 * app's MiscApi, and the returned id and access token go into BaseApp's cache as the sign-in
 * screens leave them. Robolectric's WebView fetches no pages, so the tests read the URL and
 * headers it was asked to load, fetch them with their own OkHttp get and post, do what the page's
 * script would do by hand, and call the JS bridge through ScreenDriver.callBridge.
 */
package com.ixririo.shop.mvp.ui.activity;

import static com.ixririo.shop.ScreenDriver.callBridge;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.ixririo.shop.AppHost;
import com.ixririo.shop.R;
import com.ixririo.shop.ServerTest;
import com.ixririo.shop.app.base.BaseApp;
import com.ixririo.shop.mvp.http.entity.login.MemberVerifyBean;
import com.ixririo.shop.mvp.ui.activity.voucher.IpayActivity;
import com.ixririo.shop.mvp.ui.activity.voucher.QrcodeCampaignActivity;

import app.api.MiscApi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import shopserver.ShopData;

/**
 * The QR jobs against the stand-in server: a scan handed a code, the campaign page it opens (the
 * WebView's request, the page's script and the JS bridge), and the lucky-draw popup.
 */
@RunWith(RobolectricTestRunner.class)
public class QrcodeJobsTest extends ServerTest {
    private final List<Activity> started = new ArrayList<>();
    /**
     * The access token the server issued in signIn; pages must be loaded with the header
     * Authorization: Token followed by it.
     */
    private String token;

    /** Signed in as member 7, as the sign-in screens leave BaseApp's cache. */
    @Before
    public void signIn() {
        // The mobile number and rand_code must match the obtainToken call below, or the server
        // issues no token.
        ShopData.Member member = new ShopData.Member();
        member.id = 7;
        member.mobile_no = "91234567";
        member.rand_code = "r4nd";
        server.data().members.add(member);
        // A real HTTP call to the server made on the test thread through blockingFirst; the
        // returned id is cached as an Integer under member_id.
        MemberVerifyBean verified = BaseApp.getInstance().getAppComponent().d().getService(MiscApi.class)
                .obtainToken("91234567", "r4nd").blockingFirst();
        token = verified.getAccess();
        BaseApp.getInstance().putCache("member_id", Integer.valueOf(verified.getId()));
        BaseApp.getInstance().putCache("access_token", token);
    }

    /** The scanner as the home screen's QR button starts it. */
    private static QrcodeScanActivity scanner() {
        // An explicit intent set up through resume, so scanView is ready to take codes.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QrcodeScanActivity.class);
        return Robolectric.buildActivity(QrcodeScanActivity.class, intent).setup().get();
    }

    private static WebView webView(Activity page) {
        return page.findViewById(R.id.web_view);
    }

    @Test
    public void campaignCodeOpensThePageWhoseTakePartComesBackThroughTheBridge() throws Exception {
        QrcodeScanActivity scanner = scanner();
        // Codes are fields joined by &&; deliverCode returning true shows this one, with the
        // keyword getCampaign, was taken.
        assertTrue(scanner.scanView.deliverCode("shop&&getCampaign"));
        // follow runs the looper and returns the campaign page the scanner started, and the
        // scanner has finished itself by then.
        Activity page = AppHost.follow(scanner, 300, 200, started::add);

        assertTrue(scanner.isFinishing());
        assertTrue(page instanceof QrcodeCampaignActivity);
        WebView webView = webView(page);
        // The page is expected to load the campaign URL with member_id 7 and send the issued token
        // in the Authorization header.
        String url = server.url() + "/api/v1/campaign/getCampaign/?member_id=7";
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        Map<String, String> headers = shadowOf(webView).getLastAdditionalHttpHeaders();
        assertEquals("Token " + token, headers.get("Authorization"));

        // What the WebView fetches; then what the page's script does: post its form with the token
        // the form carries, and call the bridge with the page's address.
        String html = get(url, headers);
        assertTrue(html.contains("<h1>Lucky draw</h1>"));
        assertTrue(html.contains("android_view.refresh_url(location.href)"));
        // The regex pulls the form's action path, its data-authorization value and the hidden
        // campaign id, which post sends to the server's base URL plus the action as campaign=<id>.
        Matcher form = Pattern.compile("action=\"([^\"]+)\" data-authorization=\"([^\"]+)\">\\s*"
                + "<input type=\"hidden\" name=\"campaign\" value=\"(\\d+)\">").matcher(html);
        assertTrue(form.find());
        assertEquals(200, post(server.url() + form.group(1), form.group(2), "campaign=" + form.group(3)));
        // A non-null campaignTaken(1, 7) shows the server recorded campaign 1 as taken by member
        // 7.
        assertNotNull(server.data().campaignTaken(1, 7));
        // Calling refresh_url through the bridge makes the page load the same URL again with a new
        // headers map; fetching with those headers now shows the Taken on line.
        callBridge(webView, "refresh_url", url);

        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        assertNotSame(headers, shadowOf(webView).getLastAdditionalHttpHeaders());
        assertTrue(get(url, shadowOf(webView).getLastAdditionalHttpHeaders()).contains("<p id=\"taken\">Taken on "));
    }

    @Test
    public void promotionCodeOpensThePageOfItsPromotion() throws Exception {
        QrcodeScanActivity scanner = scanner();
        // The promotion type and code ride as further && fields, e.g. free_drink and AB12, and
        // appear in the query as promotion_type and promotion_code, joined by && too.
        scanner.scanView.deliverCode("shop&&getPromotionCampaign=free_drink&&AB12");
        Activity page = AppHost.follow(scanner, 300, 200, started::add);

        String url = shadowOf(webView(page)).getLastLoadedUrl();
        assertEquals(server.url() + "/api/v1/campaign/getPromotionCampaign/?member_id=7"
                + "&&promotion_type=free_drink&&promotion_code=AB12", url);
        assertTrue(get(url, shadowOf(webView(page)).getLastAdditionalHttpHeaders()).contains("<h1>Free drink</h1>"));
    }

    @Test
    public void paymentCodeOpensTheMerchantPayment() {
        QrcodeScanActivity scanner = scanner();
        // A token=ab12 field opens IpayActivity with that field unchanged as qrcode_url, and the
        // scanner finishes.
        scanner.scanView.deliverCode("shop&&token=ab12");

        Intent next = shadowOf(scanner).getNextStartedActivity();
        assertEquals(IpayActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("token=ab12", next.getStringExtra("qrcode_url"));
        assertTrue(scanner.isFinishing());
    }

    @Test
    public void codeOfNeitherKindClosesTheScannerOpeningNothing() {
        QrcodeScanActivity scanner = scanner();
        // menu is neither a campaign, promotion nor payment field, so nothing opens, yet the
        // scanner still closes.
        scanner.scanView.deliverCode("shop&&menu");

        assertNull(shadowOf(scanner).getNextStartedActivity());
        assertTrue(scanner.isFinishing());
    }

    @Test
    public void codeWithoutFieldsKeepsScanning() {
        QrcodeScanActivity scanner = scanner();
        // A code with no && fields is ignored: nothing opens, the scanner stays open, and a later
        // valid code is still accepted.
        scanner.scanView.deliverCode("hello");

        assertNull(shadowOf(scanner).getNextStartedActivity());
        assertFalse(scanner.isFinishing());
        assertTrue(scanner.scanView.deliverCode("shop&&token=ab12"));
    }

    @Test
    public void luckyDrawPopupOpensTheCampaignPage() throws Exception {
        // A plain Activity is enough to host the dialog; clicking its image is expected to dismiss
        // it and start the campaign page from that activity.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityImageDialog dialog = new ActivityImageDialog(home);
        dialog.showImageDialog();
        dialog.findViewById(R.id.campaign_image).performClick();
        Activity page = AppHost.follow(home, 300, 200, started::add);

        assertFalse(dialog.isShowing());
        assertEquals(server.url() + "/api/v1/campaign/getCampaign/?member_id=7",
                shadowOf(webView(page)).getLastLoadedUrl());
    }

    @Test
    public void pageAskedForAnotherMemberIsRefused() throws Exception {
        // Member 8's page asked for with member 7's token gets 403, so the server binds the page
        // to the token's member.
        String url = server.url() + "/api/v1/campaign/getCampaign/?member_id=8";
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url)
                .header("Authorization", "Token " + token).build()).execute()) {
            assertEquals(403, response.code());
        }
    }

    @Test
    public void pageThatFailsToLoadOffersTryAgain() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QrcodeCampaignActivity.class)
                .putExtra("qrcode_url", "getCampaign");
        Activity page = Robolectric.buildActivity(QrcodeCampaignActivity.class, intent).setup().get();
        WebView webView = webView(page);
        // onReceivedError is called by hand with an error code, a description and the last loaded
        // URL, as a failed host lookup would report it; the page is expected to show try_again,
        // whose click reloads the WebView once.
        shadowOf(webView).getWebViewClient().onReceivedError(webView, -2, "net::ERR_NAME_NOT_RESOLVED",
                shadowOf(webView).getLastLoadedUrl());

        View tryAgain = page.findViewById(R.id.try_again);
        assertTrue(tryAgain.isShown());
        tryAgain.performClick();
        assertEquals(1, shadowOf(webView).getReloadInvocations());
    }

    private static String get(String url, Map<String, String> headers) throws IOException {
        // Fails the test unless the server answers 200, then returns the body; try-with-resources
        // closes the response after the body is read.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url)
                .headers(Headers.of(headers)).build()).execute()) {
            assertEquals(200, response.code());
            return response.body().string();
        }
    }

    private static int post(String url, String authorization, String form) throws IOException {
        // Sends a form-urlencoded body with the given Authorization header and returns only the
        // status code, leaving the check to the caller.
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), form);
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url)
                .header("Authorization", authorization).post(body).build()).execute()) {
            return response.code();
        }
    }
}
