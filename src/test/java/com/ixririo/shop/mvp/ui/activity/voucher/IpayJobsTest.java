/*
 * Signs a member in at Bugis Junction before each test, delivers the merchant's code to the
 * scanner view, builds the IpayActivity that the scan starts, and fills in amount, promotion code
 * and terms before tapping Pay. Each test then checks the screen that follows and the server's
 * wallet balance and iPay records. scanned and pay are the shared steps. open builds whichever
 * Activity class an Intent names.
 */
package com.ixririo.shop.mvp.ui.activity.voucher;

import static com.ixririo.shop.ScreenDriver.started;
import static com.ixririo.shop.mvp.ui.activity.product.Shopper.signedInAtBugisJunction;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Switch;

import com.ixririo.shop.AppHost;
import com.ixririo.shop.R;
import com.ixririo.shop.ScreenDriver;
import com.ixririo.shop.ServerTest;
import com.ixririo.shop.mvp.ui.activity.MessageActivity;
import com.ixririo.shop.mvp.ui.activity.QrcodeScanActivity;
import com.ixririo.shop.mvp.ui.activity.set.RechargeRecordActivity;

import cn.bingoogolapple.qrcode.zbar.ZBarView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import shopserver.ShopData;

/**
 * Paying a merchant from the wallet (iPay) by scanning its code (the seed's Lumora at Bugis
 * Junction, code token ab12, promotion code SAVE2 for $2.00 off), for a member signed in before
 * with $50.00 in the wallet.
 */
@RunWith(RobolectricTestRunner.class)
public class IpayJobsTest extends ServerTest {
    /**
     * Kept so the tests can read and debit this member's wallet on the server.
     */
    private ShopData.Member member;

    @Before
    public void signedIn() throws Exception {
        member = signedInAtBugisJunction(server);
        AppHost.launchAndFollow(screen -> { });
    }

    /** The merchant's code scanned: the payment screen it opens, with the merchant and balance shown. */
    private static IpayActivity scanned() throws Exception {
        QrcodeScanActivity scanner = Robolectric.buildActivity(QrcodeScanActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), QrcodeScanActivity.class)).setup().get();
        ((ZBarView) scanner.findViewById(R.id.zbar_view)).deliverCode("shop&&token=ab12");
        IpayActivity pay = open(started(IpayActivity.class));
        // Waits until the merchant, the outlet and the $50.00 balance show, so the screen has
        // loaded from the server before anything is typed.
        ScreenDriver.await(() -> AppHost.visibleTexts(pay).containsAll(List.of("Lumora", "Bugis Junction"))
                && pay.balanceText.getText().toString().startsWith("bal.$50.00"));
        return pay;
    }

    /** The amount and promotion code typed, the terms agreed, Pay Now tapped. */
    private static void pay(IpayActivity pay, String amount, String promotionCode) {
        ((EditText) pay.findViewById(R.id.amount_edit)).setText(amount);
        ((EditText) pay.findViewById(R.id.promo_code_edit)).setText(promotionCode);
        ((Switch) pay.findViewById(R.id.terms_switch)).setChecked(true);
        pay.findViewById(R.id.pay_button).performClick();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T open(Intent intent) throws Exception {
        // The class comes from the Intent's component, so the unchecked cast only holds when the
        // caller's T is that class; otherwise the assignment at the call site throws
        // ClassCastException.
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void merchantIsPaidFromTheWallet() throws Exception {
        IpayActivity pay = scanned();

        pay(pay, "12.50", "");

        IpayResultActivity result = open(started(IpayResultActivity.class));
        assertTrue(AppHost.visibleTexts(result).containsAll(List.of("Pay Successfully", "$12.50", "Lumora Bugis Junction")));
        // 50.00 - 12.50 leaves 37.50 in the wallet, and the single iPay record holds the 12.50
        // paid.
        assertEquals(37.5f, server.data().wallet(member).balance, 0.001f);
        assertEquals(12.5f, server.data().ipayRecords.get(0).money, 0f);
        result.findViewById(R.id.date_text).performClick();
        RechargeRecordActivity records = open(started(RechargeRecordActivity.class));
        ScreenDriver.await(() -> AppHost.visibleTexts(records).containsAll(List.of("Branch iPay", "- $12.50")));
    }

    @Test
    public void promotionCodeTakesItsDiscountOff() throws Exception {
        IpayActivity pay = scanned();

        pay(pay, "12.50", "SAVE2");

        // 12.50 - 2.00 = 10.50 shows on the button; the record keeps the full 12.50 amount while
        // the wallet loses only 10.50, leaving 39.50.
        assertTrue(AppHost.visibleTexts(pay).contains("Pay Now $10.50"));
        started(IpayResultActivity.class);
        assertEquals(12.5f, server.data().ipayRecords.get(0).amount, 0f);
        assertEquals(39.5f, server.data().wallet(member).balance, 0.001f);
    }

    @Test
    public void walletGoneShortRefusesThePayment() throws Exception {
        IpayActivity pay = scanned();
        // Debiting 45.00 after the screen showed $50.00 leaves 5.00, below 12.50; the refusal
        // names the server's 5.00, not the balance on screen.
        server.data().debit(member, 1, 45f);

        pay(pay, "12.50", "");

        assertEquals("Balance too low: $5.00", started(MessageActivity.class).getStringExtra("message_content"));
        assertTrue(server.data().ipayRecords.isEmpty());
        // No record is written and the button is enabled again, so the member can try once more.
        assertTrue(pay.findViewById(R.id.pay_button).isEnabled());
    }
}
