/*
 * Tests for the account tab and the screens it opens, run against the test server. Each test adds
 * a member on the server, sets up points, wallet or stamps through server.data(), and opens a
 * screen with Robolectric. It then taps views and lets settle carry the app through what the taps
 * start. The checks cover the texts shown, the member's fields as the server now holds them, the
 * screens recorded in started, and whether the UserInfo preferences were emptied.
 */
package com.ixririo.shop.mvp.ui.activity.set;

import static com.ixririo.shop.ScreenDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixririo.shop.AppHost;
import com.ixririo.shop.R;
import com.ixririo.shop.ServerTest;
import com.ixririo.shop.app.base.BaseApp;
import com.ixririo.shop.mvp.http.entity.login.MemberBean;
import com.ixririo.shop.mvp.ui.activity.MainActivity;
import com.ixririo.shop.mvp.ui.activity.login.LoginSelectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import shopserver.ShopData;

/**
 * The account tab and the screens it opens for a member registered in the app: the tab itself,
 * the profile (changes, QR code, sign-out), settings, the promotion code and inviting a friend.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest extends ServerTest {
    /**
     * Holds every screen that settle saw start, in start order. Tests read the last entry as the
     * screen the latest tap led to, or read index 0 or 1 when they know how many taps opened
     * screens. JUnit makes a new instance for each test, so the list starts empty in each one.
     */
    private final List<Activity> started = new ArrayList<>();

    /**
     * Hands the screen in front to AppHost.follow, with the same two numbers every caller in these
     * tests passes, and adds each screen it reports to started. It returns whatever follow
     * returns.
     */
    private Activity settle(Activity front) throws Exception {
        return AppHost.follow(front, 800, 200, started::add);
    }

    /**
     * setup() runs the screen through its create, start and resume steps before the test touches
     * it. Screens opened here are not added to started, so started only ever holds screens that a
     * tap opened.
     */
    private static <T extends Activity> T open(Intent intent, Class<T> screen) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * True only when UserInfo holds no keys at all, so a single leftover key after sign-out makes
     * it false.
     */
    private static boolean signedOut() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("UserInfo", Context.MODE_PRIVATE).getAll().isEmpty();
    }

    @Test
    public void accountTabShowsTierWalletAndLuckyDrawsSignsAStampAndOpensSettings() throws Exception {
        // 350 points gives "350/500" and "150 points ➟ Silver Member", because 500 - 350 = 150.
        // The $12.50 credit is what the wallet line shows.
        ShopData.Member member = SignedIn.member(server, "91234567");
        server.data().addPoints(member, 1, 350, 0);
        server.data().credit(member, 0, 12.5f);
        server.data().addStamp(member, 501);
        member.lucky_times = 1;
        // The outlet is put in the app cache before MainActivity is built, so the screen finds it
        // from its first create step on.
        BaseApp.getInstance().putCache("outlet_id", 1);
        MainActivity main = open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class), MainActivity.class);

        main.accountTab.performClick();
        settle(main);

        assertEquals("91234567", text(main, R.id.mobile_text));
        assertEquals("Bronze Member", text(main, R.id.membership_name_text));
        assertEquals("350/500", text(main, R.id.progress_text));
        assertEquals("150 points ➟ Silver Member", text(main, R.id.next_level_text));
        assertEquals("$12.50", text(main, R.id.wallet_balance_text));
        assertEquals("Lucky Draw ●", text(main, R.id.lucky_draw_text));
        assertEquals("Electronic Stamp ●", text(main, R.id.electronic_stamp_text));
        // The card always lists 10 circles, although only one stamp (order 501) exists. Tapping
        // circle 0 must sign that stamp on the server.
        RecyclerView card = ((RecyclerView) main.findViewById(R.id.sign_recycler)).findViewById(R.id.item_list);
        assertEquals(10, card.getAdapter().getItemCount());
        card.findViewHolderForAdapterPosition(0).itemView.performClick();
        settle(main);
        assertNotNull(server.data().stamps.get(0).signed_at);

        main.findViewById(R.id.settings_layout).performClick();
        settle(main);
        // The settings tap is the last tap that opens a screen, so the newest entry in started is
        // the screen it opened.
        Activity settings = started.get(started.size() - 1);
        assertTrue(settings instanceof SetupActivity);
        // Settings gets the member through the user_bean extra, and the test checks it through
        // that bean's mobile number.
        assertEquals("91234567", ((MemberBean) settings.getIntent().getSerializableExtra("user_bean")).getMobile_no());
    }

    @Test
    public void profileChangesNameThenPhoneWithTheTextedCodeWhichSignsOut() throws Exception {
        ShopData.Member member = SignedIn.member(server, "91234567");
        AppSetActivity profile = open(SignedIn.withProfile(AppSetActivity.class, "91234567"), AppSetActivity.class);
        settle(profile);
        assertNotNull(((ImageView) profile.findViewById(R.id.icon_view)).getDrawable());

        profile.findViewById(R.id.name_entry).performClick();
        // The name tap shows a dialog, and getLatestAlertDialog picks it up so its editor can be
        // filled and its positive button tapped.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.editor)).setText("Mei Ling");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle(profile);
        assertEquals("Mei Ling", member.name);
        assertEquals("Mei Ling", text(profile, R.id.profile_name_text));

        profile.findViewById(R.id.phone_item).performClick();
        AlertDialog phone = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) phone.findViewById(R.id.editor)).setText("81234567");
        // Asks the server to text a code to the new number before any verify step can run.
        phone.findViewById(R.id.send_otp_view).performClick();
        settle(profile);
        ((EditText) phone.findViewById(R.id.verify_entry)).setText(server.data().sentCodes.get("81234567"));
        phone.findViewById(R.id.send_btn).performClick();
        settle(profile);

        assertEquals("81234567", member.mobile_no);
        // A confirmed phone change ends the session. The app lands on the sign-in choice and
        // UserInfo is left empty.
        assertTrue(started.get(started.size() - 1) instanceof LoginSelectActivity);
        assertTrue(signedOut());
    }

    @Test
    public void profileWithNoPhoneOnRecordSendsTheCodeForAFirstPhone() throws Exception {
        SignedIn.member(server, "91234567");
        Intent intent = SignedIn.withProfile(AppSetActivity.class, "91234567");
        // Clears mobile_no on the user_bean in the intent before the screen is built, so the
        // profile opens as for a member with no phone on record.
        ReflectionHelpers.setField(intent.getExtras().getSerializable("user_bean"), "mobile_no", null);
        AppSetActivity profile = open(intent, AppSetActivity.class);
        settle(profile);

        profile.findViewById(R.id.phone_item).performClick();
        AlertDialog phone = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) phone.findViewById(R.id.editor)).setText("81234567");
        phone.findViewById(R.id.send_otp_view).performClick();
        settle(profile);

        assertNotNull(server.data().sentCodes.get("81234567"));
    }

    @Test
    public void profileRefusesAPhoneThatAlreadyExists() throws Exception {
        // A second member already holds 81234567, so the signed-in member's request for that
        // number must be refused.
        SignedIn.member(server, "81234567");
        ShopData.Member member = SignedIn.member(server, "91234567");
        AppSetActivity profile = open(SignedIn.withProfile(AppSetActivity.class, "91234567"), AppSetActivity.class);

        profile.findViewById(R.id.phone_item).performClick();
        AlertDialog phone = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) phone.findViewById(R.id.editor)).setText("81234567");
        phone.findViewById(R.id.send_otp_view).performClick();
        settle(profile);

        assertEquals("Mobile already exists", ShadowToast.getTextOfLatestToast());
        assertTrue(server.data().sentCodes.isEmpty());
        assertEquals("91234567", member.mobile_no);
        // The refusal shows only a toast. No code is sent, the number stays, and no screen is
        // started.
        assertTrue(started.isEmpty());
    }

    @Test
    public void profileSignOutGoesToTheSignInChoice() throws Exception {
        SignedIn.member(server, "91234567");
        AppSetActivity profile = open(SignedIn.withProfile(AppSetActivity.class, "91234567"), AppSetActivity.class);

        profile.findViewById(R.id.logout).performClick();
        settle(profile);

        // Sign-out is the only tap in this test, so the sign-in choice is the first screen
        // started. The profile itself finishes.
        assertTrue(started.get(0) instanceof LoginSelectActivity);
        assertTrue(profile.isFinishing());
        assertTrue(signedOut());
    }

    @Test
    public void settingsOpenAboutAndSignOut() throws Exception {
        SignedIn.member(server, "91234567");
        SetupActivity settings = open(SignedIn.withProfile(SetupActivity.class, "91234567"), SetupActivity.class);

        // row_1 opens About, and row_3 later signs out, so they become started entries 0 and 1.
        settings.findViewById(R.id.row_1).performClick();
        settle(settings);
        assertTrue(started.get(0) instanceof AboutActivity);

        settings.findViewById(R.id.row_3).performClick();
        settle(settings);
        assertTrue(started.get(1) instanceof LoginSelectActivity);
        assertTrue(settings.isFinishing());
        assertTrue(signedOut());
        // Sign-out clears the member id from the app cache as well as emptying UserInfo.
        assertEquals(null, BaseApp.getInstance().getCache("member_id"));
    }

    @Test
    public void promotionCodeOfAnotherMemberIsTakenOnce() throws Exception {
        // The inviter's invite_code is the code the second member types in. Once accepted, it is
        // stored as that member's register_code.
        ShopData.Member inviter = SignedIn.member(server, "81234567");
        ShopData.Member member = SignedIn.member(server, "91234567");
        PromotionActivity promotion = open(SignedIn.withProfile(PromotionActivity.class, "91234567"), PromotionActivity.class);

        ((EditText) promotion.findViewById(R.id.input_field)).setText(inviter.invite_code);
        promotion.findViewById(R.id.submit_button).performClick();
        settle(promotion);
        assertEquals("Promotion code " + inviter.invite_code + " accepted", text(promotion, R.id.message_text));
        assertEquals(inviter.invite_code, member.register_code);

        // A second submit with the same text is refused, because the member has already used a
        // promotion code.
        promotion.findViewById(R.id.submit_button).performClick();
        settle(promotion);
        assertEquals("A promotion code was already used", text(promotion, R.id.message_text));
    }

    @Test
    public void promotionCodeThatIsNoMembersIsRefused() throws Exception {
        ShopData.Member member = SignedIn.member(server, "91234567");
        PromotionActivity promotion = open(SignedIn.withProfile(PromotionActivity.class, "91234567"), PromotionActivity.class);

        ((EditText) promotion.findViewById(R.id.input_field)).setText("Zz99");
        promotion.findViewById(R.id.submit_button).performClick();
        settle(promotion);

        assertEquals("Invalid promotion code", text(promotion, R.id.message_text));
        assertEquals("", member.register_code);
    }

    @Test
    public void inviteFriendSharesTheInvitationCodeOnWhatsapp() throws Exception {
        ShopData.Member member = SignedIn.member(server, "91234567");
        InviteFriendActivity invite = open(SignedIn.withProfile(InviteFriendActivity.class, "91234567"), InviteFriendActivity.class);
        assertEquals(member.invite_code, text(invite, R.id.message_text));

        // The toolbar tap starts a share intent. getNextStartedActivity reads that intent without
        // launching anything, so no settle is needed here.
        invite.findViewById(R.id.toolbar_content_layout).performClick();

        Intent share = Shadows.shadowOf(invite).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("com.whatsapp", share.getPackage());
        assertEquals(member.invite_code, share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
