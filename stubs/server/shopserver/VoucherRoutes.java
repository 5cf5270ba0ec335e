package shopserver;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The stand-in server's vouchers (invitation codes) issued to members: the member's vouchers by
 * status and last day, claiming reward vouchers, the vouchers' terms, and the card-payment flag
 * the vouchers tab refreshes. The member's vouchers need the member's token (the app sends it with
 * every call); a member id the request names must be the token's.
 */
final class VoucherRoutes {
    private VoucherRoutes() {
    }

    static void register(ShopServer server) {
        server.route("GET", "/api/v1/invicode/get_invicode", VoucherRoutes::vouchers);
        server.route("POST", "/api/v1/invicode/apply_invicode", VoucherRoutes::claimRewards);
        server.route("GET", "/api/v1/invicode/terms_conditions", request ->
                page(request, request.data.voucherTerms));
        server.route("GET", "/api/v1/payments/wirecard_status", VoucherRoutes::wirecardStatus);
    }

    /**
     * A page (page_size, page from 1) of the member's vouchers, soonest last day first: of one
     * status, valid on expiring_date (last day not before it), or run out before expired_date.
     */
    private static Object vouchers(ShopServer.Request request) {
        ShopData.Member member = tokenMember(request, request.query("member"));
        int status = request.queryInt("status", 0);
        String validOn = request.query("expiring_date");
        String expiredBefore = request.query("expired_date");
        List<ShopData.Invicode> found = new ArrayList<>();
        for (ShopData.Invicode invicode : request.data.invicodes) {
            if (invicode.member == member.id && (status == 0 || invicode.status == status)
                    && (validOn == null || !invicode.lastDay().isBefore(LocalDate.parse(validOn)))
                    && (expiredBefore == null || invicode.lastDay().isBefore(LocalDate.parse(expiredBefore)))) {
                found.add(invicode);
            }
        }
        found.sort(Comparator.comparing(ShopData.Invicode::lastDay).thenComparingInt(invicode -> invicode.id));
        List<JsonObject> answers = new ArrayList<>();
        for (ShopData.Invicode invicode : found) {
            answers.add(answer(request.data, invicode));
        }
        return page(request, answers);
    }

    /** An issued voucher as the app reads it: its fields and its kind as voucher_obj. */
    private static JsonObject answer(ShopData data, ShopData.Invicode invicode) {
        JsonObject answer = ShopServer.GSON.toJsonTree(invicode).getAsJsonObject();
        ShopData.Voucher voucher = data.voucher(invicode.voucher);
        answer.add("voucher_obj", ShopServer.GSON.toJsonTree(voucher));
        return answer;
    }

    /**
     * The member claims the reward vouchers named in invicode_ids ("3,7,9"): each becomes usable,
     * for its vaild_days from today when it has them. All or none: msg "ok" when claimed.
     */
    private static Object claimRewards(ShopServer.Request request) throws IOException {
        Map<String, String> form = request.form();
        ShopData.Member member = tokenMember(request, form.get("member_id"));
        String ids = form.getOrDefault("invicode_ids", "");
        List<ShopData.Invicode> rewards = new ArrayList<>();
        for (String id : ids.split(",")) {
            ShopData.Invicode invicode = id.trim().matches("\\d+") ? request.data.invicode(Integer.parseInt(id.trim())) : null;
            if (invicode == null || invicode.member != member.id || invicode.status != 4) {
                return message(false, "No reward voucher " + id.trim() + " to claim");
            }
            rewards.add(invicode);
        }
        for (ShopData.Invicode invicode : rewards) {
            invicode.status = 1;
            if (invicode.vaild_days > 0) {
                invicode.expire_date = LocalDate.now().plusDays(invicode.vaild_days).toString();
            }
        }
        return message(true, "ok");
    }

    private static Object wirecardStatus(ShopServer.Request request) {
        Map<String, Object> answer = message(true, "ok");
        answer.put("w_status", request.data.wirecardStatus);
        return answer;
    }

    /** The token's member; 403 when the request names another member. */
    private static ShopData.Member tokenMember(ShopServer.Request request, String memberId) {
        ShopData.Member member = request.member();
        if (memberId != null && !memberId.equals(String.valueOf(member.id))) {
            throw new ShopServer.HttpError(403, "These vouchers are member " + member.id + "'s");
        }
        return member;
    }

    /** The page (page_size, page from 1) of the list: {count, results}; past the end, no results. */
    static Map<String, Object> page(ShopServer.Request request, List<?> items) {
        int size = Math.max(1, request.queryInt("page_size", 10));
        int from = Math.min(items.size(), (Math.max(1, request.queryInt("page", 1)) - 1) * size);
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("count", items.size());
        page.put("results", items.subList(from, Math.min(items.size(), from + size)));
        return page;
    }

    static Map<String, Object> message(boolean success, String msg) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("success", success);
        answer.put("msg", msg);
        return answer;
    }
}
