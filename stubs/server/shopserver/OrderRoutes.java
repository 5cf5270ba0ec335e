package shopserver;

import java.util.ArrayList;
import java.util.List;

/**
 * The stand-in server's orders, as far as the vouchers need them: the member's orders, newest
 * first, or the one using a voucher (redeem_invicode). The create-order and orders issues grow it.
 */
final class OrderRoutes {
    private OrderRoutes() {
    }

    static void register(ShopServer server) {
        server.route("GET", "/api/v1/transaction/order_list", OrderRoutes::orders);
    }

    /** A page of the token's member's orders; a member id the request names must be the token's. */
    private static Object orders(ShopServer.Request request) {
        ShopData.Member member = request.member();
        if (request.query("member") != null && request.queryInt("member", 0) != member.id) {
            throw new ShopServer.HttpError(403, "These orders are member " + member.id + "'s");
        }
        int voucher = request.queryInt("redeem_invicode", 0);
        List<ShopData.Order> found = new ArrayList<>();
        for (ShopData.Order order : request.data.orders) {
            if (order.member == member.id && (voucher == 0 || order.redeem_invicode == voucher)) {
                found.add(0, order);
            }
        }
        return VoucherRoutes.page(request, found);
    }
}
