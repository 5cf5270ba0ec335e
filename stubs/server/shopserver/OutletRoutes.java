package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The stand-in server's outlet endpoints: the outlets by pick-up/delivery choice, one outlet with
 * the server's time, an outlet's menu (its categories with their products), the delivery
 * settings, and the size, topping and ice choices with their prices.
 */
final class OutletRoutes {
    private OutletRoutes() {
    }

    static void register(ShopServer server) {
        server.route("GET", "/api/v1/outlet/outlet-simple-cat", OutletRoutes::outlets);
        server.route("GET", "/api/v1/outlet/outlet-simple/{id}", request -> outletJson(outlet(request)));
        server.route("GET", "/api/v1/outlet/outlet-category/{id}", OutletRoutes::outletCategories);
        server.route("GET", "/api/v1/outlet/delivery_set", OutletRoutes::deliverySet);
        server.route("GET", "/api/v1/outlet/size_topping_list", OutletRoutes::sizeToppingList);
    }

    /** The outlets whose pickup_choice is in pickup_choice_list ("0,2"), all when it is absent. */
    private static Object outlets(ShopServer.Request request) {
        String choices = request.query("pickup_choice_list");
        List<String> wanted = choices == null || choices.isEmpty() ? null : List.of(choices.split(","));
        List<Object> found = new ArrayList<>();
        for (ShopData.Outlet outlet : request.data.outlets) {
            if (wanted == null || wanted.contains(String.valueOf(outlet.pickup_choice))) {
                found.add(outletJson(outlet));
            }
        }
        return MiscRoutes.page(found, request.queryInt("page_size", 10));
    }

    /** An outlet as the app reads it, with the server's time (system_time, ms). */
    static JsonObject outletJson(ShopData.Outlet outlet) {
        JsonObject json = ShopServer.GSON.toJsonTree(outlet).getAsJsonObject();
        json.remove("categories");
        json.remove("sold_out");
        json.addProperty("system_time", System.currentTimeMillis());
        return json;
    }

    /** The outlet the path names, else a 404. */
    static ShopData.Outlet outlet(ShopServer.Request request) {
        ShopData.Outlet outlet = request.data.outlet(Integer.parseInt(request.path(1)));
        if (outlet == null) {
            throw new ShopServer.HttpError(404, "No outlet " + request.path(1));
        }
        return outlet;
    }

    /**
     * The outlet with its menu: its categories in order, each with its products; a product the
     * outlet ran out of has product_status false.
     */
    private static Object outletCategories(ShopServer.Request request) {
        ShopData.Outlet outlet = outlet(request);
        JsonObject json = outletJson(outlet);
        JsonArray categories = new JsonArray();
        for (int categoryId : outlet.categories) {
            ShopData.Category category = request.data.category(categoryId);
            if (category == null) {
                continue;
            }
            JsonArray products = new JsonArray();
            for (ShopData.Product product : request.data.products) {
                if (product.category == categoryId) {
                    products.add(CatalogRoutes.product(request, product, outlet));
                }
            }
            JsonObject entry = new JsonObject();
            entry.addProperty("id", category.id);
            entry.addProperty("name", category.name);
            entry.add("product", products);
            categories.add(entry);
        }
        json.add("category", categories);
        return json;
    }

    /**
     * The shop's delivery settings with the delivery slots of the outlet that outlet_id names; a
     * 404 for an outlet that does not deliver.
     */
    private static Object deliverySet(ShopServer.Request request) {
        ShopData.Outlet outlet = request.data.outlet(request.queryInt("outlet_id", 0));
        if (outlet == null || outlet.pickup_choice == 0) {
            throw new ShopServer.HttpError(404, "This outlet does not deliver");
        }
        JsonObject json = ShopServer.GSON.toJsonTree(request.data.deliverySet).getAsJsonObject();
        JsonArray weekTimes = new JsonArray();
        for (ShopData.DeliveryWeekTimes week : request.data.deliverySet.deliveryweektimes) {
            if (week.outlet_id == outlet.id) {
                weekTimes.add(ShopServer.GSON.toJsonTree(week));
            }
        }
        json.add("deliveryweektimes", weekTimes);
        return json;
    }

    /**
     * The size, topping and ice choices with their prices, each with its group_name (Size,
     * Topping, Ice) and product_status for the outlet that outlet_id names.
     */
    private static Object sizeToppingList(ShopServer.Request request) {
        ShopData.Outlet outlet = request.data.outlet(request.queryInt("outlet_id", 0));
        List<ShopData.Product> choices = new ArrayList<>(request.data.sizeToppings);
        choices.addAll(request.data.iceChoices);
        List<JsonObject> found = new ArrayList<>();
        for (ShopData.Product choice : choices) {
            String group = choice.name.substring(0, choice.name.indexOf('_'));
            JsonObject json = CatalogRoutes.product(request, choice, outlet);
            json.addProperty("group_name", Character.toUpperCase(group.charAt(0)) + group.substring(1));
            found.add(json);
        }
        return MiscRoutes.page(found, request.queryInt("page_size", 10));
    }
}
