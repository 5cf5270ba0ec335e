package shopserver;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The stand-in server's catalog endpoints: the option templates, the toppings, the size and
 * topping choices with an outlet's stock, the choices of one option group, an outlet's menu
 * products, the attribute groups, the home banners. And, served minimally for the main
 * screen, the member's vouchers (the voucher badge, the rewards waiting) and the lucky draw.
 * Product images are addresses on this server.
 */
final class CatalogRoutes {
    private CatalogRoutes() {
    }

    static void register(ShopServer server) {
        server.route("GET", "/api/v1/product/template", CatalogRoutes::templates);
        server.route("GET", "/api/v1/product/toppings", CatalogRoutes::toppings);
        server.route("GET", "/api/v1/product/mobile_size_toppings", CatalogRoutes::sizeToppings);
        server.route("GET", "/api/v1/product/advertising", CatalogRoutes::advertisements);
        server.route("GET", "/api/v1/product/mobile", CatalogRoutes::products);
        server.route("GET", "/api/v1/product/product_group", CatalogRoutes::groups);
    }

    /** The address of a path on this server, as the request reached it. */
    static String address(ShopServer.Request request, String path) {
        return path == null ? null : "http://" + request.exchange.getRequestHeaders().getFirst("Host") + path;
    }

    /** A product as the app reads it; product_status false when the outlet has run out of it. */
    static JsonObject product(ShopServer.Request request, ShopData.Product product, ShopData.Outlet outlet) {
        JsonObject json = ShopServer.GSON.toJsonTree(product).getAsJsonObject();
        json.addProperty("thumb_image_path", address(request, product.thumb_image_path));
        json.addProperty("image_path", address(request, product.image_path));
        json.addProperty("product_status", product.product_status && !soldOut(outlet, product.id));
        return json;
    }

    private static boolean soldOut(ShopData.Outlet outlet, int id) {
        return outlet != null && outlet.sold_out.contains(id);
    }

    /** The templates, of one plu_code and group_name when the query names them. */
    private static Object templates(ShopServer.Request request) {
        String pluCode = request.query("plu_code");
        String groupName = request.query("group_name");
        List<ShopData.Template> found = new ArrayList<>();
        for (ShopData.Template template : request.data.templates) {
            if ((pluCode == null || pluCode.equals(template.plu_code))
                    && (groupName == null || groupName.equals(template.group_name))) {
                found.add(template);
            }
        }
        return MiscRoutes.page(found, request.queryInt("page_size", 10));
    }

    /** The toppings of toppings_type, with toppings_status false for those outlet_id ran out of. */
    private static Object toppings(ShopServer.Request request) {
        int type = request.queryInt("toppings_type", 0);
        ShopData.Outlet outlet = request.data.outlet(request.queryInt("outlet_id", 0));
        List<JsonObject> found = new ArrayList<>();
        for (ShopData.Topping topping : request.data.toppings) {
            if (topping.toppings_type == type) {
                JsonObject json = ShopServer.GSON.toJsonTree(topping).getAsJsonObject();
                json.addProperty("toppings_status", topping.toppings_status && !soldOut(outlet, topping.id));
                found.add(json);
            }
        }
        return MiscRoutes.page(found, request.queryInt("page_size", 10));
    }

    /** The size and topping choices, with product_status for the outlet that outlet_id names. */
    private static Object sizeToppings(ShopServer.Request request) {
        ShopData.Outlet outlet = request.data.outlet(request.queryInt("outlet_id", 0));
        List<JsonObject> found = new ArrayList<>();
        for (ShopData.Product choice : request.data.sizeToppings) {
            found.add(product(request, choice, outlet));
        }
        return MiscRoutes.page(found, request.queryInt("page_size", 10));
    }

    /**
     * The choices of group_name (Size, Topping, Ice: the size/topping and ice choices named
     * size_..., topping_..., ice_...) with product_status for the outlet that outlet_id names;
     * without group_name, the products of that outlet's menu.
     */
    private static Object products(ShopServer.Request request) {
        ShopData.Outlet outlet = request.data.outlet(request.queryInt("outlet_id", 0));
        String groupName = request.query("group_name");
        List<JsonObject> found = new ArrayList<>();
        if (groupName == null || groupName.isEmpty()) {
            for (ShopData.Product product : request.data.products) {
                if (outlet != null && outlet.categories.contains(product.category)) {
                    found.add(product(request, product, outlet));
                }
            }
        } else {
            List<ShopData.Product> choices = new ArrayList<>(request.data.sizeToppings);
            choices.addAll(request.data.iceChoices);
            for (ShopData.Product choice : choices) {
                if (choice.name.startsWith(groupName.toLowerCase() + "_")) {
                    JsonObject json = product(request, choice, outlet);
                    json.addProperty("group_name", groupName);
                    found.add(json);
                }
            }
        }
        return MiscRoutes.page(found, request.queryInt("page_size", 10));
    }

    /** The attribute groups whose ids group_id lists ("1,2"), by priority. */
    private static Object groups(ShopServer.Request request) {
        List<String> ids = List.of(String.valueOf(request.query("group_id")).split(","));
        List<ShopData.Group> found = new ArrayList<>();
        for (ShopData.Group group : request.data.groups) {
            if (ids.contains(String.valueOf(group.id))) {
                found.add(group);
            }
        }
        found.sort((a, b) -> Integer.compare(a.priority, b.priority));
        return MiscRoutes.page(found, found.size());
    }

    /** The home banners shown at the outlet that outlet_id names. */
    private static Object advertisements(ShopServer.Request request) {
        int outletId = request.queryInt("outlet_id", 0);
        List<Map<String, Object>> found = new ArrayList<>();
        for (ShopData.HomeAdvertising advertising : request.data.homeAdvertisements) {
            if (advertising.outlets.isEmpty() || advertising.outlets.contains(outletId)) {
                Map<String, Object> json = new LinkedHashMap<>();
                json.put("url", advertising.url);
                json.put("title", advertising.title);
                found.add(json);
            }
        }
        return MiscRoutes.page(found, request.queryInt("page_size", 10));
    }

}
