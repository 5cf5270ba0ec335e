package shopserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The stand-in server's cart endpoint. The app keeps the cart's lines on the phone (its SQLite
 * CART table); the server lists the signed-in member's store with no lines of its own.
 */
final class CartRoutes {
    private CartRoutes() {
    }

    static void register(ShopServer server) {
        server.route("GET", "/user/cart/list", CartRoutes::cartList);
    }

    /** The signed-in member's one store (userId, username), holding no server-kept lines. */
    private static Object cartList(ShopServer.Request request) {
        ShopData.Member member = request.member();
        Map<String, Object> store = new LinkedHashMap<>();
        store.put("userId", member.id);
        store.put("username", member.mobile_no);
        store.put("cartVos", new ArrayList<>());
        store.put("isChecked", false);
        List<Object> stores = new ArrayList<>();
        stores.add(store);
        return SellerRoutes.answer(true, "ok", stores);
    }
}
