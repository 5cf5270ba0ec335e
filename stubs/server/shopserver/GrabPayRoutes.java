package shopserver;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for GrabPay (a billing service), as the shop's server passes it on: the GrabPay page
 * the app shows to pay an order (grab_token_charge_pay) or a top-up (grab_token_charge_new), whose
 * script tells the app the outcome through its JS bridge (android_view.payment_result), the charges
 * on the GrabPay token bound to the member's wallet (grab_token_direct_charge_pay / _new), and
 * unbinding that token. GrabPay pays only while ShopData.grabPayApproves (which only tests set);
 * otherwise it declines and the order or top-up stays unpaid. A charge GrabPay pays marks the order
 * paid (payment mode 12) or tops the wallet up; the page binds a token to the wallet as it pays.
 * Amounts are in cents.
 */
final class GrabPayRoutes {
    static final String DECLINED = "GrabPay declined the charge";
    private static final long TOKEN_MILLIS = 30L * 24 * 3600 * 1000;

    private GrabPayRoutes() {
    }

    static void register(ShopServer server) {
        server.route("GET", "/api/v1/payments/grab_token_charge_pay", request -> page(request, false));
        server.route("GET", "/api/v1/payments/grab_token_charge_new", request -> page(request, true));
        server.route("GET", "/api/v1/payments/grab_token_direct_charge_pay", request -> direct(request, false));
        server.route("GET", "/api/v1/payments/grab_token_direct_charge_new", request -> direct(request, true));
        server.route("GET", "/api/v1/payments/unbind_grab_pay", GrabPayRoutes::unbind);
    }

    /**
     * The GrabPay page for the member (member_id) paying an order (order_no) or a top-up
     * (topup_no) of amount cents: it shows the outcome, and its script hands the app "success" or
     * the reason it was not paid.
     */
    private static Object page(ShopServer.Request request, boolean topup) {
        ShopData data = request.data;
        ShopData.Member member = AccountRoutes.member(data, request.query("member_id"));
        String number = request.query(topup ? "topup_no" : "order_no");
        int cents = request.queryInt("amount", 0);
        String outcome;
        try {
            if (member == null) {
                throw new ShopServer.HttpError(400, "Unknown member");
            }
            if (!data.grabPayApproves) {
                throw new ShopServer.HttpError(400, DECLINED);
            }
            pay(data, member, topup, number, cents);
            ShopData.Wallet wallet = data.wallet(member);
            wallet.grab_token = "grab-" + UUID.randomUUID();
            wallet.grab_expire = System.currentTimeMillis() + TOKEN_MILLIS;
            outcome = "success";
        } catch (ShopServer.HttpError e) {
            if (e.status != 400) {
                throw e;
            }
            outcome = e.getMessage();
        }
        String html = "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width\"><title>GrabPay</title></head><body>\n"
                + "<h1>GrabPay</h1>\n<p>" + (topup ? "Top-up " : "Order ") + escape(number)
                + String.format(": $%.2f</p>%n", cents / 100f)
                + "<p id=\"outcome\">" + escape(outcome.equals("success") ? "Paid" : outcome) + "</p>\n"
                + "<script>\nandroid_view.payment_result(" + ShopServer.GSON.toJson(outcome) + ");\n</script>\n"
                + "</body></html>\n";
        return new ShopServer.Binary("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Charges the GrabPay token bound to the token's member's wallet for an order (order_no) or a
     * top-up (topup_no) of amount cents: msg "success", or the reason it was not paid.
     */
    private static Object direct(ShopServer.Request request, boolean topup) {
        ShopData.Member member = own(request);
        ShopData.Wallet wallet = request.data.wallet(member);
        int cents = request.queryInt("amount", 0);
        try {
            if (wallet.grab_token == null || wallet.grab_expire <= System.currentTimeMillis()) {
                throw new ShopServer.HttpError(400, "No GrabPay account is bound");
            }
            if (!request.data.grabPayApproves) {
                throw new ShopServer.HttpError(400, DECLINED);
            }
            if (wallet.grab_balance * 100 < cents) {
                throw new ShopServer.HttpError(400, "GrabPay balance too low");
            }
            pay(request.data, member, topup, request.query(topup ? "topup_no" : "order_no"), cents);
            wallet.grab_balance -= cents / 100f;
            return VoucherRoutes.message(true, "success");
        } catch (ShopServer.HttpError e) {
            if (e.status != 400) {
                throw e;
            }
            return VoucherRoutes.message(false, e.getMessage());
        }
    }

    /** Unbinds the GrabPay token from the token's member's wallet: msg "unbind_ok". */
    private static Object unbind(ShopServer.Request request) {
        ShopData.Wallet wallet = request.data.wallet(own(request));
        if (wallet.grab_token == null) {
            return VoucherRoutes.message(false, "No GrabPay account is bound");
        }
        wallet.grab_token = null;
        wallet.grab_expire = 0;
        return VoucherRoutes.message(true, "unbind_ok");
    }

    /** What GrabPay paid goes where it was paid for: the member's order, or a top-up of the wallet. */
    private static void pay(ShopData data, ShopData.Member member, boolean topup, String number, int cents) {
        if (topup) {
            data.topUp(member, String.valueOf(number), cents / 100f);
            return;
        }
        ShopData.Order order = data.order(number);
        if (order == null || order.member != member.id) {
            throw new ShopServer.HttpError(400, "No order " + number + " of yours");
        }
        if (order.transaction_status != 0) {
            throw new ShopServer.HttpError(400, "Order " + number + " is not waiting for payment");
        }
        if (Math.round(order.total_money * 100) != cents) {
            throw new ShopServer.HttpError(400, String.format("Order %s comes to $%.2f", number, order.total_money));
        }
        data.orderPaid(order, 12);
    }

    /** The token's member, who must be the member the request names (member_id). */
    private static ShopData.Member own(ShopServer.Request request) {
        ShopData.Member member = request.member();
        if (request.queryInt("member_id", 0) != member.id) {
            throw new ShopServer.HttpError(403, "You are member " + member.id);
        }
        return member;
    }

    private static String escape(String text) {
        return String.valueOf(text).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
