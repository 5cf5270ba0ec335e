package shopserver;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The stand-in server's member endpoints: tokens for a member's stored sign-in, the profile.
 */
final class MemberRoutes {
    private MemberRoutes() {
    }

    static void register(ShopServer server) {
        server.route("POST", "/api/v1/member/obtaintoken", MemberRoutes::obtainToken);
        server.route("GET", "/api/v1/member/profile", MemberRoutes::profile);
    }

    /** The signed-in member's profile, as a one-item list. */
    private static Object profile(ShopServer.Request request) {
        ShopData.Member member = request.member();
        Map<String, Object> profile = new LinkedHashMap<>();
        profile.put("id", member.id);
        profile.put("name", member.name);
        profile.put("mobile_no", member.mobile_no);
        profile.put("email", member.email);
        return Map.of("results", List.of(profile));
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
