package shopserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The stand-in server's wallet top-up screen: the cash back each amount earns (getTopupStatus) and
 * the screen's banners (getTopupImgs). The top-up itself is paid through GrabPay (GrabPayRoutes)
 * or by card, and credited by ShopData.topUp.
 */
final class TopupRoutes {
    private TopupRoutes() {
    }

    static void register(ShopServer server) {
        server.route("GET", "/api/v1/campaign/getTopupStatus", TopupRoutes::topupStatus);
        server.route("GET", "/api/v1/product/getTopupImgs", TopupRoutes::topupImages);
    }

    /** For the member (member_id): topup_{amount}_return_cash for each amount offered. */
    private static Object topupStatus(ShopServer.Request request) {
        ShopData.Member member = AccountRoutes.known(request.data, request.query("member_id"));
        Map<String, Object> answer = new LinkedHashMap<>();
        for (ShopData.TopupAmount amount : request.data.topupAmounts) {
            answer.put("topup_" + amount.amount + "_return_cash", amount.return_cash);
        }
        answer.put("member", String.valueOf(member.id));
        return answer;
    }

    /** The banners, their images as addresses on this server, a page of them. */
    private static Object topupImages(ShopServer.Request request) {
        List<Map<String, Object>> images = new ArrayList<>();
        for (ShopData.Advertising image : request.data.topupImages) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("url", AccountRoutes.address(request, image.url));
            row.put("title", image.title);
            images.add(row);
        }
        return AccountRoutes.page(images, request);
    }
}
