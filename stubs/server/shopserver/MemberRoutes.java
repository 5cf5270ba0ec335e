package shopserver;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The stand-in server's member endpoints: tokens for a member's stored sign-in, the profile, and
 * sign-in and registration: one-time codes sent by SMS (kept in ShopData.sentCodes, as a phone
 * would receive them), invitation codes, passwords. Mobile numbers are kept as 8 digits; the
 * code requests give them with the country prefix 65. Register and password reset get the code
 * in the form field "username", where the app puts it.
 */
final class MemberRoutes {
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String CODE_CHARACTERS = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnpqrstuvwxyz23456789";

    private MemberRoutes() {
    }

    static void register(ShopServer server) {
        server.route("POST", "/api/v1/member/obtaintoken", MemberRoutes::obtainToken);
        server.route("GET", "/api/v1/member/profile", MemberRoutes::profile);
        server.route("GET", "/api/v1/member/check_invite_code", MemberRoutes::checkInviteCode);
        server.route("GET", "/api/v1/member/otp", request -> sendCode(request, request.query("mobile_no"), false));
        server.route("GET", "/api/getcode/{mobile}", request -> sendCode(request, request.path(1), true));
        server.route("POST", "/api/v1/member/login_verify_code", MemberRoutes::loginVerifyCode);
        server.route("POST", "/api/v1/member/login", MemberRoutes::login);
        server.route("POST", "/api/v1/member/check", MemberRoutes::check);
        server.route("POST", "/api/v1/member/register", MemberRoutes::registerMember);
        server.route("POST", "/api/v1/member/modpass", MemberRoutes::modifyPassword);
    }

    /** msg "ok" when a member has this invitation code (case counts). */
    private static Object checkInviteCode(ShopServer.Request request) {
        boolean known = inviter(request.data, request.query("register_code")) != null;
        Map<String, Object> answer = message(known ? "ok" : "Invitation code not exists");
        answer.put("success", known);
        return answer;
    }

    /**
     * Sends a new 6-digit one-time code by SMS to a number given as 65 and 8 digits. The reply of
     * getcode carries the code too (withCode): the register and password screens compare it
     * themselves; the otp code is checked here, at login_verify_code.
     */
    private static Object sendCode(ShopServer.Request request, String number, boolean withCode) {
        Map<String, Object> answer = new LinkedHashMap<>();
        if (number == null || !number.matches("65\\d{8}")) {
            answer.put("responseCode", "ERROR");
            answer.put("responseDescription", "Invalid mobile number");
            return answer;
        }
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        request.data.sentCodes.put(number.substring(2), code);
        answer.put("responseCode", "OK");
        answer.put("responseDescription", "Sent");
        if (withCode) {
            answer.put("verify_code", code);
        }
        return answer;
    }

    /**
     * Sign-in with the one-time code sent to mobile_no: a new number becomes a member (with the
     * invitation code register_code, when it is one). A wrong code gets id 0.
     */
    private static Object loginVerifyCode(ShopServer.Request request) throws IOException {
        Map<String, String> form = request.form();
        String mobile = form.get("mobile_no");
        Map<String, Object> answer = new LinkedHashMap<>();
        if (!useCode(request.data, mobile, form.get("verify_code"))) {
            answer.put("id", 0);
            answer.put("msg", "Wrong verification code");
            return answer;
        }
        ShopData.Member member = request.data.member(mobile);
        if (member == null) {
            member = newMember(request.data, mobile, null, form.get("register_code"));
        }
        if (member.rand_code == null) {
            member.rand_code = randomCode(16);
        }
        answer.put("id", member.id);
        answer.put("msg", "ok");
        answer.put("wallet", member.wallet);
        answer.put("device_token", member.device_token);
        answer.put("access", request.data.issueToken(member));
        answer.put("rand_code", member.rand_code);
        answer.put("expires_in", ShopData.TOKEN_SECONDS);
        return answer;
    }

    /** Sign-in with mobile number (username) and password: a token, or no token and msg. */
    private static Object login(ShopServer.Request request) throws IOException {
        Map<String, String> form = request.form();
        ShopData.Member member = request.data.member(String.valueOf(form.get("username")).trim());
        if (member == null || member.password == null || !member.password.equals(form.get("password"))) {
            return message("Wrong mobile number or password");
        }
        Map<String, Object> answer = message("ok");
        answer.put("success", true);
        answer.put("token", request.data.issueToken(member));
        answer.put("member_id", member.id);
        answer.put("wallet_id", member.wallet);
        answer.put("device_token", member.device_token);
        return answer;
    }

    /** msg "OK" when no member has this mobile number yet. */
    private static Object check(ShopServer.Request request) throws IOException {
        boolean free = request.data.member(String.valueOf(request.form().get("mobile_no"))) == null;
        Map<String, Object> answer = message(free ? "OK" : "Mobile exist");
        answer.put("success", free);
        return answer;
    }

    /** A new member with a password; msg stays null when it worked. */
    private static Object registerMember(ShopServer.Request request) throws IOException {
        Map<String, String> form = request.form();
        String mobile = form.get("mobile_no");
        String inviteCode = form.get("register_code");
        String error = null;
        if (mobile == null || !mobile.matches("\\d{8}") || request.data.member(mobile) != null) {
            error = "Mobile exist";
        } else if (form.get("password") == null || form.get("password").isEmpty()) {
            error = "Password required";
        } else if (inviteCode != null && !inviteCode.isEmpty() && inviter(request.data, inviteCode) == null) {
            error = "Invitation code not exists";
        } else if (!useCode(request.data, mobile, form.get("username"))) {
            error = "Wrong verification code";
        }
        Map<String, Object> answer = message(error);
        if (error == null) {
            answer.put("success", true);
            answer.put("mobile_no", newMember(request.data, mobile, form.get("password"), inviteCode).mobile_no);
        }
        return answer;
    }

    /** A new password for the member, with the code sent to the number; msg "ok" when it worked. */
    private static Object modifyPassword(ShopServer.Request request) throws IOException {
        Map<String, String> form = request.form();
        ShopData.Member member = request.data.member(String.valueOf(form.get("mobile_no")));
        String error = null;
        if (member == null) {
            error = "Mobile not exist";
        } else if (form.get("password") == null || form.get("password").isEmpty()) {
            error = "Password required";
        } else if (!useCode(request.data, member.mobile_no, form.get("username"))) {
            error = "Wrong verification code";
        }
        Map<String, Object> answer = message(error == null ? "ok" : error);
        if (error == null) {
            member.password = form.get("password");
            answer.put("success", true);
            answer.put("mobile_no", member.mobile_no);
        }
        return answer;
    }

    /** Whether code is the one last sent to the mobile number; a right code is used up. */
    private static boolean useCode(ShopData data, String mobile, String code) {
        if (mobile == null || code == null || !code.equals(data.sentCodes.get(mobile))) {
            return false;
        }
        data.sentCodes.remove(mobile);
        return true;
    }

    private static ShopData.Member inviter(ShopData data, String inviteCode) {
        for (ShopData.Member member : data.members) {
            if (member.invite_code != null && member.invite_code.equals(inviteCode)) {
                return member;
            }
        }
        return null;
    }

    private static ShopData.Member newMember(ShopData data, String mobile, String password, String inviteCode) {
        ShopData.Member member = new ShopData.Member();
        for (ShopData.Member other : data.members) {
            member.id = Math.max(member.id, other.id);
        }
        member.id++;
        member.wallet = member.id;
        member.mobile_no = mobile;
        member.password = password;
        member.register_code = inviter(data, inviteCode) != null ? inviteCode : "";
        do {
            member.invite_code = randomCode(4);
        } while (inviter(data, member.invite_code) != null);
        data.members.add(member);
        return member;
    }

    private static String randomCode(int length) {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < length; i++) {
            code.append(CODE_CHARACTERS.charAt(RANDOM.nextInt(CODE_CHARACTERS.length())));
        }
        return code.toString();
    }

    /** A reply with success false and the message msg (null: none). */
    private static Map<String, Object> message(String msg) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("success", false);
        answer.put("msg", msg);
        return answer;
    }

    /** The signed-in member's profile (AccountRoutes.profile), as a one-item list. */
    private static Object profile(ShopServer.Request request) {
        ShopData.Member member = request.member();
        return Map.of("results", List.of(AccountRoutes.profile(request.data, member)));
    }

    /**
     * A new access token for the member whose username and sign-in code (rand_code) the request
     * gives: as a form (username, password) or as JSON (username, randCode). A wrong pair gets id 0.
     */
    private static Object obtainToken(ShopServer.Request request) throws IOException {
        String username;
        String code;
        if (request.isJson()) {
            JsonObject body = request.json();
            username = body.has("username") && !body.get("username").isJsonNull() ? body.get("username").getAsString() : null;
            code = body.has("randCode") && !body.get("randCode").isJsonNull() ? body.get("randCode").getAsString() : null;
        } else {
            Map<String, String> form = request.form();
            username = form.get("username");
            code = form.get("password");
        }
        ShopData.Member member = username == null ? null : request.data.member(username);
        Map<String, Object> answer = new LinkedHashMap<>();
        if (member == null || member.rand_code == null || !member.rand_code.equals(code)) {
            answer.put("id", 0);
            answer.put("msg", "Unknown member or sign-in code");
            return answer;
        }
        answer.put("id", member.id);
        answer.put("msg", "ok");
        answer.put("wallet", member.wallet);
        answer.put("device_token", member.device_token);
        answer.put("access", request.data.issueToken(member));
        answer.put("rand_code", member.rand_code);
        answer.put("expires_in", ShopData.TOKEN_SECONDS);
        return answer;
    }
}
