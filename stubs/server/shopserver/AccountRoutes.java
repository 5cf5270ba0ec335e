package shopserver;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The stand-in server's member account: the profile's tier and points and its changes, the wallet
 * and its records, points and the rewards they buy, the promotion code and the membership page.
 * The app names the member by the id (or mobile number) each request carries.
 */
final class AccountRoutes {
    private AccountRoutes() {
    }

    static void register(ShopServer server) {
        server.route("GET", "/api/v1/member/memberExisted", AccountRoutes::memberExisted);
        server.route("POST", "/api/v1/member/modUserinfo", AccountRoutes::modifyProfile);
        server.route("GET", "/api/v1/wallet", AccountRoutes::wallet);
        server.route("GET", "/api/v1/wallet/show_class", AccountRoutes::walletRecords);
        server.route("GET", "/api/v1/member/member_points", AccountRoutes::points);
        server.route("GET", "/api/v1/campaign/points_rewards", AccountRoutes::rewards);
        server.route("GET", "/api/v1/campaign/rewards_terms_conditions", AccountRoutes::rewardTerms);
        server.route("GET", "/api/v1/campaign/redeem", AccountRoutes::redeem);
        server.route("GET", "/api/v1/member/member_reward", AccountRoutes::memberRewards);
        server.route("POST", "/api/v1/invicode/mobile/register", AccountRoutes::promotionCode);
        server.route("GET", "/api/v1/campaign/member_ship", AccountRoutes::membershipPage);
    }

    /**
     * The member's profile: who the member is, the tier the total points reach, the next tier
     * (recent_membership_points is its threshold, or the top tier's own) and the points to spend.
     */
    static Map<String, Object> profile(ShopData data, ShopData.Member member) {
        Map<String, Object> profile = new LinkedHashMap<>();
        profile.put("id", member.id);
        profile.put("name", member.name);
        profile.put("mobile_no", member.mobile_no);
        profile.put("email", member.email);
        profile.put("invite_code", member.invite_code);
        profile.put("is_active", member.gender);
        profile.put("dob", member.dob);
        int total = data.totalPoints(member);
        ShopData.Tier tier = null;
        ShopData.Tier next = null;
        for (ShopData.Tier each : data.tiers) {
            if (each.points <= total) {
                tier = each;
            } else if (next == null) {
                next = each;
            }
        }
        profile.put("membership_name", tier == null ? "" : tier.name);
        profile.put("next_membership_name", next == null ? "" : next.name);
        profile.put("next_update_points", next == null ? 0 : next.points - total);
        profile.put("recent_membership_points", next != null ? next.points : tier == null ? 0 : tier.points);
        profile.put("total_points", total);
        profile.put("points_bal", data.pointsBalance(member));
        return profile;
    }

    /** status "ok" when a member has this mobile number. */
    private static Object memberExisted(ShopServer.Request request) {
        boolean exists = request.data.member(String.valueOf(request.query("mobile_no"))) != null;
        return Map.of("status", exists ? "ok" : "not exists");
    }

    /**
     * Changes what the form gives of the member's profile (member_id): name (username), gender (0
     * or 1; -1 keeps it), mail, dob (date-only) and a new mobile number with the one-time code sent
     * to it. Empty fields keep their value. The whole profile comes back, or only msg when nothing
     * could change.
     */
    private static Object modifyProfile(ShopServer.Request request) throws IOException {
        Map<String, String> form = request.form();
        ShopData.Member member = member(request.data, form.get("member_id"));
        String mail = form.getOrDefault("mail", "");
        String dob = form.getOrDefault("dob", "");
        String mobile = form.getOrDefault("new_mobile", "");
        String error = null;
        if (member == null) {
            error = "Unknown member";
        } else if (!mail.isEmpty() && !mail.matches("[^@\\s]+@[^@\\s]+\\.[A-Za-z]{2,}")) {
            error = "Invalid mail";
        } else if (!dob.isEmpty() && !isDate(dob)) {
            error = "Invalid date of birth";
        } else if (!mobile.isEmpty() && !mobile.matches("\\d{8}")) {
            error = "Invalid mobile number";
        } else if (!mobile.isEmpty() && request.data.member(mobile) != null) {
            error = "Mobile already exists";
        } else if (!mobile.isEmpty() && !useCode(request.data, mobile, form.get("verify_code"))) {
            error = "Wrong verification code";
        }
        if (error != null) {
            return Map.of("msg", error);
        }
        String name = form.getOrDefault("username", "");
        if (!name.isEmpty()) {
            member.name = name;
        }
        String gender = form.getOrDefault("gender", "-1");
        if (gender.equals("0") || gender.equals("1")) {
            member.gender = Integer.parseInt(gender);
        }
        if (!mail.isEmpty()) {
            member.email = mail;
        }
        if (!dob.isEmpty()) {
            member.dob = dob;
        }
        if (!mobile.isEmpty()) {
            member.mobile_no = mobile;
        }
        Map<String, Object> answer = profile(request.data, member);
        answer.put("status", "ok");
        return answer;
    }

    /** The wallet of the member (member_id), as a one-item list. */
    private static Object wallet(ShopServer.Request request) {
        ShopData.Member member = known(request.data, request.query("member_id"));
        ShopData.Wallet wallet = request.data.wallet(member);
        Map<String, Object> owner = new LinkedHashMap<>();
        owner.put("id", member.id);
        owner.put("name", member.name);
        owner.put("mobile_no", member.mobile_no);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("id", wallet.id);
        answer.put("created", wallet.created);
        answer.put("member", owner);
        answer.put("balance", wallet.balance);
        answer.put("total_consumption", wallet.total_consumption);
        answer.put("grab_token", wallet.grab_token);
        answer.put("grab_expire", wallet.grab_expire);
        answer.put("lastest_top_up", wallet.lastest_top_up);
        return Map.of("results", List.of(answer));
    }

    /** What went in and out of the wallet (wallet), newest first, a page of them. */
    private static Object walletRecords(ShopServer.Request request) {
        int walletId = request.queryInt("wallet", 0);
        List<ShopData.WalletRecord> records = new ArrayList<>();
        for (ShopData.WalletRecord record : request.data.walletRecords) {
            if (record.wallet == walletId) {
                records.add(0, record);
            }
        }
        return page(records, request);
    }

    /** The member's (member) points records of the methods (a comma list), newest first, a page. */
    private static Object points(ShopServer.Request request) {
        ShopData.Member member = known(request.data, request.query("member"));
        List<String> methods = List.of(String.valueOf(request.query("method")).split(","));
        List<Map<String, Object>> records = new ArrayList<>();
        for (ShopData.PointsRecord record : request.data.points) {
            if (record.member == member.id && methods.contains(String.valueOf(record.method))) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", record.id);
                row.put("member", record.member);
                row.put("points_number", record.points_number);
                row.put("created", record.created);
                row.put("method", record.method);
                ShopData.Reward reward = request.data.reward(record.rewards);
                row.put("rewards", reward == null ? null : reward(request, reward));
                records.add(0, row);
            }
        }
        return page(records, request);
    }

    /**
     * The rewards whose period holds the range from effective_date to expiring_date (date-only)
     * and whose status is the one asked ("True" or "False"), a page of them.
     */
    private static Object rewards(ShopServer.Request request) {
        LocalDate from = LocalDate.parse(request.query("effective_date"));
        LocalDate to = LocalDate.parse(request.query("expiring_date"));
        boolean status = "true".equalsIgnoreCase(request.query("status"));
        List<Map<String, Object>> rewards = new ArrayList<>();
        for (ShopData.Reward reward : request.data.rewards) {
            if (reward.status == status && !LocalDate.parse(reward.effective_date).isAfter(from)
                    && !LocalDate.parse(reward.expiring_date).isBefore(to)) {
                rewards.add(reward(request, reward));
            }
        }
        return page(rewards, request);
    }

    /** The terms and conditions of a reward (rewards_id), a page of them; none for another id. */
    private static Object rewardTerms(ShopServer.Request request) {
        ShopData.Reward reward = request.data.reward(request.queryInt("rewards_id", 0));
        List<Map<String, Object>> terms = new ArrayList<>();
        for (String line : reward == null ? List.<String>of() : reward.terms) {
            terms.add(Map.of("content", line));
        }
        return page(terms, request);
    }

    /**
     * The member (member_id) buys the reward (rewards_id) with points: msg "ok", the points are
     * taken and the reward given (a voucher or lucky draws); else msg says why not.
     */
    private static Object redeem(ShopServer.Request request) {
        ShopData.Member member = member(request.data, request.query("member_id"));
        ShopData.Reward reward = request.data.reward(request.queryInt("rewards_id", 0));
        LocalDate today = LocalDate.now();
        String error = null;
        if (member == null) {
            error = "Unknown member";
        } else if (reward == null || !reward.status || LocalDate.parse(reward.effective_date).isAfter(today)
                || LocalDate.parse(reward.expiring_date).isBefore(today)) {
            error = "This reward is not available";
        } else if (request.data.pointsBalance(member) < reward.exchange_points) {
            error = "Not enough points: " + reward.exchange_points + " needed, "
                    + request.data.pointsBalance(member) + " left";
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("success", error == null);
        answer.put("msg", error == null ? "ok" : error);
        if (error == null) {
            request.data.addPoints(member, 3, reward.exchange_points, reward.id);
            if (reward.reward_type == 1) {
                request.data.giveVoucher(member, reward.voucher);
            } else if (reward.reward_type == 2) {
                member.lucky_times += reward.lucky_draw_times;
            }
        }
        return answer;
    }

    /** The rewards points buy today, as the membership hub lists them, a page of them. */
    private static Object memberRewards(ShopServer.Request request) {
        LocalDate today = LocalDate.now();
        List<Map<String, Object>> rewards = new ArrayList<>();
        for (ShopData.Reward reward : request.data.rewards) {
            if (reward.status && !LocalDate.parse(reward.effective_date).isAfter(today)
                    && !LocalDate.parse(reward.expiring_date).isBefore(today)) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("title", reward.name);
                row.put("url", address(request, reward.img_url));
                row.put("comment", reward.description);
                row.put("points", reward.exchange_points);
                rewards.add(row);
            }
        }
        return page(rewards, request);
    }

    /**
     * The promotion code (invicode_send) of the member with this mobile number (username): another
     * member's invitation code, taken once, when the member joined without one.
     */
    private static Object promotionCode(ShopServer.Request request) throws IOException {
        Map<String, String> form = request.form();
        ShopData.Member member = request.data.member(String.valueOf(form.get("username")));
        String code = String.valueOf(form.get("invicode_send")).trim();
        ShopData.Member inviter = null;
        for (ShopData.Member other : request.data.members) {
            if (other != member && code.equals(other.invite_code)) {
                inviter = other;
            }
        }
        String error = null;
        if (member == null) {
            error = "Unknown member";
        } else if (inviter == null) {
            error = "Invalid promotion code";
        } else if (!member.register_code.isEmpty()) {
            error = "A promotion code was already used";
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("success", error == null);
        answer.put("msg", error == null ? "Promotion code " + code + " accepted" : error);
        if (error == null) {
            member.register_code = code;
        }
        return answer;
    }

    /** The membership policy: the tiers and the points each needs. */
    private static Object membershipPage(ShopServer.Request request) {
        StringBuilder html = new StringBuilder("<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width\"><title>Membership</title></head><body>\n"
                + "<h1>Membership Policy</h1>\n<p>Every order earns points; points buy rewards.</p>\n<table>\n");
        for (ShopData.Tier tier : request.data.tiers) {
            html.append("<tr><td>").append(escape(tier.name)).append("</td><td>from ")
                    .append(tier.points).append(" points</td></tr>\n");
        }
        html.append("</table>\n</body></html>\n");
        return new ShopServer.Binary("text/html; charset=utf-8", html.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static Map<String, Object> reward(ShopServer.Request request, ShopData.Reward reward) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", reward.id);
        row.put("reward_type", reward.reward_type);
        row.put("voucher", reward.voucher);
        row.put("lucky_draw_times", reward.lucky_draw_times);
        row.put("name", reward.name);
        row.put("description", reward.description);
        row.put("img_url", address(request, reward.img_url));
        row.put("effective_date", reward.effective_date);
        row.put("expiring_date", reward.expiring_date);
        row.put("exchange_points", reward.exchange_points);
        row.put("exchange_points_before_discount", reward.exchange_points_before_discount);
        row.put("status", reward.status);
        return row;
    }

    /** The member of an id given as text, or null. */
    static ShopData.Member member(ShopData data, String id) {
        return id == null || !id.matches("\\d+") ? null : data.member(Integer.parseInt(id));
    }

    /** The member of an id given as text, or a 404. */
    static ShopData.Member known(ShopData data, String id) {
        ShopData.Member member = member(data, id);
        if (member == null) {
            throw new ShopServer.HttpError(404, "Unknown member");
        }
        return member;
    }

    /** page (from 1) of page_size items: {count, results}, count being all the items. */
    static Map<String, Object> page(List<?> items, ShopServer.Request request) {
        int size = Math.max(1, request.queryInt("page_size", 10));
        int from = Math.min(items.size(), (Math.max(1, request.queryInt("page", 1)) - 1) * size);
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("count", items.size());
        page.put("results", new ArrayList<>(items.subList(from, Math.min(items.size(), from + size))));
        return page;
    }

    /** The full address on this server of a path, as the app loads images. */
    static String address(ShopServer.Request request, String path) {
        return "http://" + request.exchange.getRequestHeaders().getFirst("Host") + path;
    }

    /** Whether code is the one last sent to the mobile number; a right code is used up. */
    private static boolean useCode(ShopData data, String mobile, String code) {
        if (code == null || !code.equals(data.sentCodes.get(mobile))) {
            return false;
        }
        data.sentCodes.remove(mobile);
        return true;
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static boolean isDate(String text) {
        try {
            LocalDate.parse(text);
            return true;
        } catch (DateTimeParseException e) {
            return false;
        }
    }
}
