/*
 * Walks the sign-in, registration and password-reset screens end to end, seeding members on the
 * test server and reading the codes it texts. Tests either launch the app and follow it to the
 * sign-in choice, or open one screen directly. After each tap, settle runs the app until it comes
 * to rest and appends every activity it starts to started, which last, reached and the isEmpty
 * checks read. Outcomes are checked in three places: the server's member records, the "UserInfo"
 * shared preferences and BaseApp's cache. Texted codes are read from sentCodes, so a test can
 * enter the right one or one that surely differs.
 */
package com.ixririo.shop.mvp.ui.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.ixririo.shop.AppHost;
import com.ixririo.shop.R;
import com.ixririo.shop.ServerTest;
import com.ixririo.shop.app.base.BaseApp;
import com.ixririo.shop.mvp.ui.activity.MainActivity;
import com.ixririo.shop.mvp.ui.activity.MessageActivity;
import com.ixririo.shop.mvp.ui.activity.map.MapActivity;
import com.ixririo.shop.mvp.ui.widget.verifycode.VerifyCodeView;
import com.ixririo.shop.mvp.utils.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import shopserver.ShopData;

/**
 * The sign-in and registration jobs from the app's start against the stand-in server: the choice
 * screens and the terms, sign-in with a one-time code, with a password, registration and the
 * password reset, with their error paths.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInJobsTest extends ServerTest {
    /**
     * Holds every activity the app starts in one test, in order. Each test gets a new instance, so
     * the list starts empty.
     */
    private final List<Activity> started = new ArrayList<>();

    /**
     * Records each started activity through the callback. It returns the activity that follow ends
     * on, which callers cast to the screen they expect next.
     */
    private Activity settle(Activity front) throws Exception {
        return AppHost.follow(front, 1000, 200, started::add);
    }

    /**
     * Throws if nothing was started. Callers use it only after a settle that should have opened a
     * screen.
     */
    private Activity last() {
        return started.get(started.size() - 1);
    }

    /** Whether a screen of this class was started (the outlet map may go on to show a message). */
    private boolean reached(Class<? extends Activity> screen) {
        // isInstance also accepts subclasses of the given screen.
        return started.stream().anyMatch(screen::isInstance);
    }

    /** From the app's start (a fresh install) to the sign-in choice. */
    private LoginSelectActivity signInChoice() throws Exception {
        // The cast fails at once if the start flow ends anywhere other than LoginSelectActivity.
        return (LoginSelectActivity) settle(AppHost.launch().get());
    }

    /**
     * Opens a single screen with an empty intent, skipping the launch flow, for tests of that
     * screen's own checks.
     */
    private static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * This is the preferences file in which the tests look for member_id, rand_code, access_token
     * and the saved outlet_id.
     */
    private static SharedPreferences userInfo() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
    }

    /**
     * Ids follow the list size, so the first seeded member gets id 1, and its wallet reuses the
     * id. Adding the member to the server's list makes it known to the server's endpoints.
     */
    private static ShopData.Member member(String mobileNo, String password, String inviteCode) {
        ShopData.Member member = new ShopData.Member();
        member.id = server.data().members.size() + 1;
        member.wallet = member.id;
        member.mobile_no = mobileNo;
        member.password = password;
        member.invite_code = inviteCode;
        server.data().members.add(member);
        return member;
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Runs the looper until the screen asks for another one, and gives that one's Intent unstarted. */
    private static Intent nextRequested(Activity front) throws InterruptedException {
        // Runs up to 150 rounds. Each round advances the main looper 200 ms, checks for a
        // requested activity, then sleeps AppHost.STEP_MILLIS so background responses can post
        // back. If nothing is requested in that time, null is returned.
        for (int i = 0; i < 150; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Intent next = Shadows.shadowOf(front).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(AppHost.STEP_MILLIS);
        }
        return null;
    }

    /** The code as the soft keyboard enters it. */
    private static void enterCode(VerifyActivity verify, String code) {
        ((VerifyCodeView) verify.findViewById(R.id.vcv)).onCreateInputConnection(new EditorInfo()).commitText(code, 1);
    }

    /**
     * The same choice screen is reused across the three taps, so each settle only adds the newly
     * started screen to started.
     */
    @Test
    public void signInChoiceWaitsForTheTermsAndOpensThem() throws Exception {
        LoginSelectActivity select = signInChoice();

        // With the terms box unticked, the sign-in button opens a message screen whose
        // "message_content" extra carries the warning.
        select.findViewById(R.id.login_button).performClick();
        settle(select);
        assertTrue(last() instanceof MessageActivity);
        assertEquals("Please first agree the Terms and Conditions", last().getIntent().getStringExtra("message_content"));

        // The terms link opens the terms screen whether or not the box is ticked.
        select.findViewById(R.id.terms_text).performClick();
        settle(select);
        assertTrue(last() instanceof TermsActivity);
        assertTrue(AppHost.visibleTexts(last()).contains("Terms and Conditions"));

        ((CheckBox) select.findViewById(R.id.agree_check)).setChecked(true);
        select.findViewById(R.id.login_button).performClick();
        settle(select);
        assertTrue(last() instanceof MobileActivity);
        // Once the terms are agreed, the choice screen finishes itself as it opens MobileActivity.
        assertTrue(select.isFinishing());
    }

    @Test
    public void signInChoiceFromATabClosesOrGoesToRegistration() throws Exception {
        // This choice screen stays open when it starts registration, and only its close image
        // finishes it.
        NewLoginSelectActivity select = open(NewLoginSelectActivity.class);

        select.findViewById(R.id.register_text).performClick();
        settle(select);
        assertTrue(last() instanceof MessageActivity);

        ((CheckBox) select.findViewById(R.id.agree_check)).setChecked(true);
        select.findViewById(R.id.register_text).performClick();
        settle(select);
        assertTrue(last() instanceof RegisterActivity);
        assertFalse(select.isFinishing());

        select.findViewById(R.id.close_image).performClick();
        assertTrue(select.isFinishing());
    }

    @Test
    public void oneTimeCodeSignsUpANewNumberWithAnInvitationAndOpensTheMap() throws Exception {
        // An existing member owns invitation "Ab12", so that code is valid when the new number
        // 91234567 signs up.
        member("98765432", null, "Ab12");
        LoginSelectActivity select = signInChoice();
        ((CheckBox) select.findViewById(R.id.agree_check)).setChecked(true);
        select.findViewById(R.id.login_button).performClick();
        MobileActivity mobile = (MobileActivity) settle(select);
        // The first field takes the phone number and the second the invitation code.
        type(mobile, R.id.first_edit_text, "91234567");
        type(mobile, R.id.second_edit_text, "Ab12");
        mobile.findViewById(R.id.next_button).performClick();
        VerifyActivity verify = (VerifyActivity) settle(mobile);

        // The server keeps each texted code by phone number; null here would mean no code was
        // requested.
        String code = server.data().sentCodes.get("91234567");
        assertNotNull(code);
        // No button is tapped. Entering the full code through the input connection is what submits
        // it, and the new number ends up at the map.
        enterCode(verify, code);
        settle(verify);

        assertTrue(reached(MapActivity.class));
        ShopData.Member joined = server.data().member("91234567");
        // register_code holds the invitation used to join, which is separate from the member's own
        // invite_code.
        assertEquals("Ab12", joined.register_code);
        assertEquals(String.valueOf(joined.id), userInfo().getString("member_id", ""));
        assertEquals(joined.rand_code, userInfo().getString("rand_code", ""));
        String token = userInfo().getString("access_token", "");
        // The token saved in preferences must map back to this same server member, and BaseApp's
        // in-memory cache must hold the same token.
        assertSame(joined, server.data().memberForToken(token));
        assertEquals(token, BaseApp.getInstance().getCache("access_token"));
        assertEquals("91234567", BaseApp.getInstance().getCache("Username"));
    }

    @Test
    public void oneTimeCodeScreenRejectsABadNumberAndAnUnknownInvitation() throws Exception {
        MobileActivity mobile = open(MobileActivity.class);
        // 71234567 begins with 7, so it is refused on the phone before any request, as the toast
        // text says.
        type(mobile, R.id.first_edit_text, "71234567");
        mobile.findViewById(R.id.next_button).performClick();
        assertEquals("Phone number is the eight digits beginning with 8 or 9", toast());

        // 81234567 passes the local check, so the unknown invitation Zz99 goes to the server. The
        // refusal clears the invitation field and opens no screen.
        type(mobile, R.id.first_edit_text, "81234567");
        type(mobile, R.id.second_edit_text, "Zz99");
        mobile.findViewById(R.id.next_button).performClick();
        settle(mobile);

        assertEquals("Invitation code not exists,please retry", toast());
        assertEquals("", ((EditText) mobile.findViewById(R.id.second_edit_text)).getText().toString());
        assertTrue(started.isEmpty());
    }

    @Test
    public void wrongOneTimeCodeStaysThenTheRightOneSignsInToTheSavedOutlet() throws Exception {
        ShopData.Member known = member("81234567", null, "Cd34");
        // With an outlet already saved, the successful sign-in below is expected to request
        // MainActivity rather than the map.
        userInfo().edit().putString("outlet_id", "3").commit();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VerifyActivity.class)
                .putExtra("phone", "81234567").putExtra("invite_code", "");
        // The screen is opened straight with a phone number and an empty invitation, and settle
        // lets it request a code by itself.
        VerifyActivity verify = Robolectric.buildActivity(VerifyActivity.class, intent).setup().get();
        settle(verify);
        String code = server.data().sentCodes.get("81234567");

        // Picks a six-digit code that surely differs from the real one, whatever the server sent.
        enterCode(verify, code.equals("000000") ? "111111" : "000000");
        settle(verify);
        assertEquals("Wrong verification code", toast());
        assertTrue(started.isEmpty());

        ((VerifyCodeView) verify.findViewById(R.id.vcv)).onCreateInputConnection(new EditorInfo())
                .deleteSurroundingText(6, 0);
        // The wrong digits were deleted just before this, so the right code is the only input in
        // the view.
        enterCode(verify, code);
        // nextRequested only reads the requested intent, so MainActivity is checked by class name
        // and never created.
        Intent next = nextRequested(verify);

        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(String.valueOf(known.id), userInfo().getString("member_id", ""));
        // The number was already known, so signing in by code must not add a second member.
        assertEquals(1, server.data().members.size());
    }

    @Test
    public void passwordSignInOpensTheMap() throws Exception {
        ShopData.Member member = member("91234567", "secret1", "Ab12");
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.phone_edit, "91234567");
        type(login, R.id.password_edit, "secret1");
        login.findViewById(R.id.login_button).performClick();

        settle(login);

        assertTrue(reached(MapActivity.class));
        assertTrue(login.isFinishing());
        // The token is read through SpUtils under "token", while the string id is in UserInfo and
        // the int id is in BaseApp's cache; all three are checked.
        assertSame(member, server.data().memberForToken((String) SpUtils.get(login, "token", "")));
        assertEquals(String.valueOf(member.id), userInfo().getString("member_id", ""));
        assertEquals(member.id, BaseApp.getInstance().getCache("member_id"));
    }

    @Test
    public void passwordSignInRefusesAWrongPasswordAndEmptyFields() throws Exception {
        member("91234567", "secret1", "Ab12");
        LoginActivity login = open(LoginActivity.class);
        // Empty fields are caught on the tap, phone first and then password, each with its own
        // toast.
        login.findViewById(R.id.login_button).performClick();
        assertEquals("mobile is null", toast());

        type(login, R.id.phone_edit, "91234567");
        login.findViewById(R.id.login_button).performClick();
        assertEquals("password is null", toast());

        // A wrong password goes to the server. The refusal must open no screen and store no
        // member_id.
        type(login, R.id.password_edit, "secret2");
        login.findViewById(R.id.login_button).performClick();
        settle(login);
        assertEquals("Wrong mobile number or password", toast());
        assertTrue(started.isEmpty());
        assertEquals("", userInfo().getString("member_id", ""));
    }

    /** Fills the registration form after the code was sent, and submits it. */
    private static void submitRegistration(RegisterActivity register, String code, String inviteCode) {
        // Field ids do not match their contents on this form: name_edit takes the code,
        // address_edit takes the invitation, and phone_edit and id_edit both take the same
        // password.
        type(register, R.id.name_edit, code);
        type(register, R.id.address_edit, inviteCode);
        type(register, R.id.phone_edit, "secret1");
        type(register, R.id.id_edit, "secret1");
        ((CheckBox) register.findViewById(R.id.agree_check)).setChecked(true);
        register.findViewById(R.id.register_text).performClick();
    }

    @Test
    public void registrationWithTheTextedCodeSignsInAndOpensTheMap() throws Exception {
        member("98765432", null, "Ab12");
        LoginSelectActivity select = signInChoice();
        ((CheckBox) select.findViewById(R.id.agree_check)).setChecked(true);
        select.findViewById(R.id.register_text).performClick();
        RegisterActivity register = (RegisterActivity) settle(select);
        // On this form code_edit holds the phone number, and button_resend asks the server to text
        // a code to it.
        type(register, R.id.code_edit, "81234567");
        register.findViewById(R.id.button_resend).performClick();
        settle(register);
        assertEquals("Verify code has been sended to your mobile", toast());

        submitRegistration(register, server.data().sentCodes.get("81234567"), "Ab12");
        settle(register);
        // Registration succeeds by showing a dialog. Its positive button signs in with the new
        // account and leads on to the map.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Registration Successful,login now?",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        settle(register);
        assertTrue(reached(MapActivity.class));
        ShopData.Member joined = server.data().member("81234567");
        assertEquals("secret1", joined.password);
        assertEquals("Ab12", joined.register_code);
        assertEquals(String.valueOf(joined.id), userInfo().getString("member_id", ""));
    }

    @Test
    public void registrationKeepsTheInvitationTypedBeforeTheCodeIsSent() throws Exception {
        member("98765432", null, "Ab12");
        RegisterActivity register = open(RegisterActivity.class);
        // The invitation is typed before the code is requested. The request must leave it in place
        // and show only one toast.
        type(register, R.id.code_edit, "81234567");
        type(register, R.id.address_edit, "Ab12");
        register.findViewById(R.id.button_resend).performClick();
        settle(register);

        assertEquals("Ab12", ((EditText) register.findViewById(R.id.address_edit)).getText().toString());
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("Verify code has been sended to your mobile", toast());
    }

    @Test
    public void registrationRefusesAKnownNumberAWrongCodeAndEmptyFields() throws Exception {
        member("91234567", "secret1", "Ab12");
        RegisterActivity register = open(RegisterActivity.class);
        // With no phone typed, the first submit is refused on the tap.
        register.findViewById(R.id.register_text).performClick();
        assertEquals("mobile must be  not null and  8 number characters", toast());

        type(register, R.id.code_edit, "91234567");
        register.findViewById(R.id.button_resend).performClick();
        settle(register);
        // The known number is refused by the server, and no code is texted, so sentCodes stays
        // empty.
        assertEquals("Mobile has been exist", toast());
        assertTrue(server.data().sentCodes.isEmpty());

        type(register, R.id.code_edit, "81234567");
        register.findViewById(R.id.button_resend).performClick();
        settle(register);
        String code = server.data().sentCodes.get("81234567");
        // Submits an empty invitation with a code that surely differs. The toast is asserted right
        // after the tap and no member is created for the number.
        submitRegistration(register, code.equals("000000") ? "111111" : "000000", "");
        assertEquals("verify code is Error", toast());
        assertNull(server.data().member("81234567"));
    }

    @Test
    public void passwordResetWithTheTextedCodeThenSignInWithTheNewPassword() throws Exception {
        ShopData.Member member = member("91234567", "secret1", "Ab12");
        LoginActivity login = open(LoginActivity.class);
        // The forgot-password link leads from sign-in to PasswordActivity.
        login.findViewById(R.id.forgot_password_text).performClick();
        PasswordActivity reset = (PasswordActivity) settle(login);
        type(reset, R.id.second_edit_text, "91234567");
        reset.findViewById(R.id.button_resend).performClick();
        settle(reset);

        // name_field takes the texted code, and phone_field and email_field both take the new
        // password.
        type(reset, R.id.name_field, server.data().sentCodes.get("91234567"));
        type(reset, R.id.phone_field, "secret2");
        type(reset, R.id.email_field, "secret2");
        reset.findViewById(R.id.save_button).performClick();
        settle(reset);
        // The assert reads the seeded member object itself, so the reset must change that record
        // on the server.
        assertEquals("secret2", member.password);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Confirming the dialog leads back to a LoginActivity, where the new password must sign in
        // and reach the map.
        LoginActivity again = (LoginActivity) settle(reset);

        type(again, R.id.phone_edit, "91234567");
        type(again, R.id.password_edit, "secret2");
        again.findViewById(R.id.login_button).performClick();
        settle(again);
        assertTrue(reached(MapActivity.class));
    }

    @Test
    public void passwordResetRefusesAnUnknownNumberAndAWrongCode() throws Exception {
        ShopData.Member member = member("91234567", "secret1", "Ab12");
        PasswordActivity reset = open(PasswordActivity.class);
        // An unknown number is refused and no code is sent.
        type(reset, R.id.second_edit_text, "81234567");
        reset.findViewById(R.id.button_resend).performClick();
        settle(reset);
        assertEquals("Mobile is not exist", toast());
        assertTrue(server.data().sentCodes.isEmpty());

        type(reset, R.id.second_edit_text, "91234567");
        reset.findViewById(R.id.button_resend).performClick();
        settle(reset);
        String code = server.data().sentCodes.get("91234567");
        type(reset, R.id.name_field, code.equals("000000") ? "111111" : "000000");
        type(reset, R.id.phone_field, "secret2");
        type(reset, R.id.email_field, "secret2");
        reset.findViewById(R.id.save_button).performClick();
        // The wrong code is refused right after the tap, and the stored password stays "secret1".
        assertEquals("verify code is Error", toast());
        assertEquals("secret1", member.password);
    }
}
