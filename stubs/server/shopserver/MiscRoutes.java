package shopserver;

import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The stand-in server's endpoints that need no member: the version check, the opening ads, and the
 * images the app loads by address (one plain placeholder).
 */
final class MiscRoutes {
    private MiscRoutes() {
    }

    static void register(ShopServer server) {
        server.route("GET", "/android/update.json", request ->
                request.data.updateText != null ? request.data.updateText : request.data.update);
        server.route("GET", "/api/v1/product/open_adv", request ->
                page(request.data.openAdvertisements, request.queryInt("page_size", 10)));
        server.route("GET", "/(?:adv|signed|media)/.+\\.png", request -> placeholderImage());
    }

    /** The first page of a list: {count, results}, count being the whole list's size. */
    static Map<String, Object> page(List<?> items, int pageSize) {
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("count", items.size());
        page.put("results", items.subList(0, Math.min(pageSize, items.size())));
        return page;
    }

    private static ShopServer.Binary placeholderImage() throws IOException {
        try (InputStream in = MiscRoutes.class.getResourceAsStream("placeholder.png")) {
            return new ShopServer.Binary("image/png", in.readAllBytes());
        }
    }
}
