package shopserver;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The stand-in server's device endpoint: the push-message token of a member's device. The app
 * sends it without an access token (the messaging service posts it with a plain client), naming
 * the member by id.
 */
final class DeviceRoutes {
    private DeviceRoutes() {
    }

    static void register(ShopServer server) {
        server.route("POST", "/api/v1/member/addDevice_token", DeviceRoutes::addDeviceToken);
    }

    /**
     * Stores the form's device_token as the device token of the member member_id (terminal 0 is
     * Android); the sign-in answers with it from then on.
     */
    private static Object addDeviceToken(ShopServer.Request request) throws IOException {
        Map<String, String> form = request.form();
        String memberId = form.get("member_id");
        String deviceToken = form.get("device_token");
        if (memberId == null || !memberId.matches("\\d+") || deviceToken == null || deviceToken.isEmpty()) {
            throw new ShopServer.HttpError(400, "member_id and device_token are required");
        }
        ShopData.Member member = request.data.member(Integer.parseInt(memberId));
        if (member == null) {
            throw new ShopServer.HttpError(404, "Unknown member " + memberId);
        }
        member.device_token = deviceToken;
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("success", true);
        answer.put("msg", "Device token saved");
        answer.put("member_id", member.id);
        answer.put("device_token", member.device_token);
        return answer;
    }
}
