package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.MonthDay;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The stand-in server's orders: placing one (create_order checks its lines and totals against the
 * outlet's menu, applies the voucher and an invitation reward, and stores it), paying one from the
 * wallet (get_member_class), the member's orders (order_list, newest first, or the one using a
 * voucher, of a status or from one up), and what the order screen asks on the way: an invitation
 * code's reward, the delivery address's post code, the GrabPay wallet bound to the member's
 * wallet. After it is placed: cancelling an order (test_example), a new time to have it ready
 * (modPickup), a new delivery slot (modDelivery) or address (modAddress), and whether its outlet
 * can still make it (checkStock). A refused request is answered with success false and msg the
 * reason, as the app reads it.
 */
final class OrderRoutes {
    private static final DateTimeFormatter DELAY_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private OrderRoutes() {
    }

    static void register(ShopServer server) {
        server.route("GET", "/api/v1/transaction/order_list", OrderRoutes::orders);
        server.route("POST", "/api/v1/transaction/create_order", refusable(OrderRoutes::createOrder));
        server.route("GET", "/api/v1/transaction/get_member_class", refusable(OrderRoutes::payFromWallet));
        server.route("GET", "/api/v1/member/invitation_reward", OrderRoutes::invitationReward);
        server.route("POST", "/api/v1/api/v1/member/mod_post_code", refusable(OrderRoutes::modPostCode));
        server.route("POST", "/api/v1/payments/grab_get_walletInfo", OrderRoutes::grabWalletInfo);
        server.route("GET", "/api/v1/transaction/test_example", refusable(OrderRoutes::cancel));
        server.route("GET", "/api/v1/transaction/modPickup", refusable(OrderRoutes::modPickup));
        server.route("GET", "/api/v1/transaction/modDelivery", refusable(OrderRoutes::modDelivery));
        server.route("GET", "/api/v1/transaction/modAddress", refusable(OrderRoutes::modAddress));
        server.route("GET", "/api/v1/outlet/checkStock", refusable(OrderRoutes::checkStock));
    }

    /** The handler, with a refusal (400) answered as success false and the reason in msg. */
    private static ShopServer.Handler refusable(ShopServer.Handler handler) {
        return request -> {
            try {
                return handler.handle(request);
            } catch (ShopServer.HttpError e) {
                if (e.status != 400) {
                    throw e;
                }
                return ShopServer.error(e.getMessage());
            }
        };
    }

    private static ShopServer.HttpError refused(String format, Object... args) {
        return new ShopServer.HttpError(400, String.format(format, args));
    }

    /**
     * A page of the token's member's orders, newest first: all of them, those of one
     * transaction_status, those from min_transaction_status up, or the one using a voucher
     * (redeem_invicode). signed tells whether the order's stamp was signed. A member id the
     * request names must be the token's.
     */
    private static Object orders(ShopServer.Request request) {
        ShopData.Member member = request.member();
        if (request.query("member") != null && request.queryInt("member", 0) != member.id) {
            throw new ShopServer.HttpError(403, "These orders are member " + member.id + "'s");
        }
        int voucher = request.queryInt("redeem_invicode", 0);
        int status = request.queryInt("transaction_status", -1);
        int minStatus = request.queryInt("min_transaction_status", -1);
        List<JsonObject> found = new ArrayList<>();
        for (ShopData.Order order : request.data.orders) {
            if (order.member == member.id && (voucher == 0 || order.redeem_invicode == voucher)
                    && (status < 0 || order.transaction_status == status) && order.transaction_status >= minStatus) {
                JsonObject json = ShopServer.GSON.toJsonTree(order).getAsJsonObject();
                json.addProperty("signed", request.data.stamps.stream()
                        .anyMatch(stamp -> stamp.transaction == order.id && stamp.signed_at != null));
                found.add(0, json);
            }
        }
        return VoucherRoutes.page(request, found);
    }

    /** The token's member's order that the query parameter names, else refused. */
    private static ShopData.Order ownOrder(ShopServer.Request request, String parameter) {
        ShopData.Order order = request.data.order(request.queryInt(parameter, 0));
        if (order == null || order.member != request.member().id) {
            throw refused("No order %s of yours", request.query(parameter));
        }
        return order;
    }

    /**
     * The order whose time or address is to change: one not yet confirmed (waiting for payment
     * or paid); "confirmed" for one the outlet confirmed or completed, as the app reads it.
     */
    private static ShopData.Order changeable(ShopServer.Request request, int pickUpType) {
        ShopData.Order order = ownOrder(request, "order_id");
        if (order.transaction_status == 4 || order.transaction_status == 5) {
            throw refused("confirmed");
        }
        if (order.transaction_status != 0 && order.transaction_status != 2) {
            throw refused("Order %s was cancelled", order.order_no);
        }
        if (order.pick_up_type != pickUpType) {
            throw refused("Order %s is for %s", order.order_no, order.pick_up_type == 1 ? "delivery" : "pick-up");
        }
        return order;
    }

    /**
     * Cancels the member's order (product_status) that the app showed in the status time_inteval:
     * one waiting for payment is cancelled (1); a paid one is cancelled and its total refunded to
     * the member's wallet (3); a confirmed one, while its time to be ready has not come, is
     * cancelled with half its total refunded (3), the member told so beforehand (the app sends 4).
     * A voucher on an order cancelled before the outlet confirmed it can be used again. msg "ok";
     * an order confirmed meanwhile is refused as "has been confirmed".
     */
    private static Object cancel(ShopServer.Request request) {
        ShopData data = request.data;
        ShopData.Order order = ownOrder(request, "product_status");
        int shown = request.queryInt("time_inteval", -1);
        int status = order.transaction_status;
        if (status == 4 && shown != 4) {
            throw refused("Order %s has been confirmed", order.order_no);
        }
        if (status != 0 && status != 2 && status != 4 || shown != status) {
            throw refused("Order %s can no longer be cancelled", order.order_no);
        }
        float refund = status == 2 ? order.total_money : status == 4 ? cents(order.total_money / 2) : 0;
        if (status == 4) {
            if (order.delay_time != null && OffsetDateTime.parse(order.delay_time).isBefore(OffsetDateTime.now())) {
                throw refused("Order %s is past its time to be ready", order.order_no);
            }
            if (order.redeem_invicode != 0) {
                data.voucherUsed(order);
            }
        } else if (order.redeem_invicode != 0) {
            ShopData.Invicode voucher = data.invicode(order.redeem_invicode);
            voucher.status = 1;
            voucher.order = 0;
        }
        if (refund > 0) {
            data.credit(data.member(order.member), 2, refund);
        }
        order.transaction_status = status == 0 ? 1 : 3;
        order.cancel_time = ShopData.now();
        return message(true, "ok");
    }

    /**
     * A new time (delay_time, "yyyy-MM-dd HH:mm", seconds optional) for the member's pick-up order
     * (order_id) to be ready: not past, at the open outlet between its opening time and 15 minutes
     * before it closes. msg "ok".
     */
    private static Object modPickup(ShopServer.Request request) {
        ShopData.Order order = changeable(request, 0);
        ShopData.Outlet outlet = request.data.outlet(order.outlet);
        if (outlet.closed) {
            throw refused("%s is temporarily closed", outlet.outlet_name);
        }
        String given = String.valueOf(request.query("delay_time"));
        LocalDateTime time;
        try {
            time = LocalDateTime.parse(given.length() == 16 ? given + ":00" : given, DELAY_TIME);
        } catch (DateTimeParseException e) {
            throw refused("No time to have the order ready: %s", given);
        }
        LocalTime open = LocalTime.parse(outlet.outlet_opentime);
        LocalTime latest = LocalTime.parse(outlet.outlet_closetime).minusMinutes(15);
        if (time.toLocalTime().isBefore(open) || time.toLocalTime().isAfter(latest)) {
            throw refused("%s has orders ready between %s and %s", outlet.outlet_name, open, latest);
        }
        if (time.isBefore(LocalDateTime.now().withSecond(0).withNano(0))) {
            throw refused("%s has passed", given);
        }
        order.delay_time = time.atZone(ZoneId.systemDefault()).toOffsetDateTime().toString();
        return message(true, "ok");
    }

    /**
     * A new delivery slot (delivery_time, "MM-dd HH:mm-HH:mm": its next such day) for the member's
     * delivery order (order_id): one of the outlet's enabled slots that weekday, starting at least
     * the delivery settings' interval_minute from now. msg "ok".
     */
    private static Object modDelivery(ShopServer.Request request) {
        ShopData.Order order = changeable(request, 1);
        String given = String.valueOf(request.query("delivery_time")).trim();
        String[] parts = given.split("\\s+");
        LocalDate day;
        LocalTime start;
        try {
            LocalDate today = LocalDate.now();
            day = MonthDay.parse("--" + parts[0]).atYear(today.getYear());
            day = day.isBefore(today) ? day.plusYears(1) : day;
            start = LocalTime.parse(parts[1].split("-")[0]);
        } catch (DateTimeParseException | ArrayIndexOutOfBoundsException e) {
            throw refused("No delivery slot %s", given);
        }
        boolean offered = false;
        for (ShopData.DeliveryWeekTimes week : request.data.deliverySet.deliveryweektimes) {
            if (week.outlet_id == order.outlet && week.week == day.getDayOfWeek().getValue() % 7) {
                for (ShopData.DeliveryTimes slot : week.deliverytimes) {
                    offered |= slot.enable && slot.delivery_times.equals(parts[1]);
                }
            }
        }
        if (!offered) {
            throw refused("%s delivers no slot %s on %s", order.outlet_name, parts[1], day);
        }
        if (day.atTime(start).isBefore(LocalDateTime.now().plusMinutes(request.data.deliverySet.interval_minute))) {
            throw refused("The slot %s is too soon", given);
        }
        order.delivery_time = given;
        return message(true, "ok");
    }

    /** A new address (address) and remark for the member's delivery order (order_id). msg "ok". */
    private static Object modAddress(ShopServer.Request request) {
        ShopData.Order order = changeable(request, 1);
        String address = request.query("address");
        if (address == null || address.isBlank()) {
            throw refused("No delivery address");
        }
        order.delivery_address = address.trim();
        order.delivery_remark = request.query("remark");
        return message(true, "ok");
    }

    /**
     * Whether the member's order (order_id) waiting for payment can still be made at its open
     * outlet: msg "ok", else what it has run out of.
     */
    private static Object checkStock(ShopServer.Request request) {
        ShopData data = request.data;
        ShopData.Order order = ownOrder(request, "order_id");
        if (order.transaction_status != 0) {
            throw refused("Order %s is not waiting for payment", order.order_no);
        }
        ShopData.Outlet outlet = data.outlet(order.outlet);
        if (outlet.closed) {
            throw refused("%s is temporarily closed", outlet.outlet_name);
        }
        for (ShopData.OrderLine line : order.list) {
            List<Integer> used = new ArrayList<>(List.of(line.product));
            for (int topping : line.toppings) {
                used.add(topping);
            }
            for (ShopData.OrderLineExtra extra : line.spicy_list) {
                used.add(extra.toppings);
            }
            for (ShopData.Product choice : data.sizeToppings) {
                if (line.transactDetails_type == 0 && line.size >= 0 && line.size <= 2
                        && choice.name.equals(new String[] {"size_medium", "size_large", "size_tall"}[line.size])) {
                    used.add(choice.id);
                }
            }
            for (int id : used) {
                if (outlet.sold_out.contains(id)) {
                    throw refused("%s is sold out at %s", soldOutName(data, id), outlet.outlet_name);
                }
            }
        }
        return message(true, "ok");
    }

    /** The name of a product, topping or size by its id. */
    private static String soldOutName(ShopData data, int id) {
        ShopData.Product product = product(data, id);
        if (product != null) {
            return product.name;
        }
        ShopData.Topping topping = topping(data, id);
        if (topping != null) {
            return topping.name;
        }
        for (ShopData.Product choice : data.sizeToppings) {
            if (choice.id == id) {
                return choice.description;
            }
        }
        return String.valueOf(id);
    }

    /**
     * Places the token's member's order (the app's TransactionEntityBean): at an open outlet that
     * offers its pick-up type, each line a product of the outlet's menu not sold out, at the price
     * its options make; the lines reach the outlet's minimum; a delivery pays one of the delivery
     * fees; the voucher takes what it takes; total_money is what all that comes to, less the
     * invitation reward the member was told of when the total says it was taken. The stored order
     * (waiting for payment) comes back.
     */
    private static Object createOrder(ShopServer.Request request) throws IOException {
        ShopData data = request.data;
        ShopData.Member member = request.member();
        JsonObject body = request.json();
        if (integer(body, "member") != member.id) {
            throw new ShopServer.HttpError(403, "Orders are placed by member " + member.id);
        }
        ShopData.Outlet outlet = data.outlet(integer(body, "outlet"));
        if (outlet == null) {
            throw refused("No outlet %d", integer(body, "outlet"));
        }
        if (outlet.closed) {
            throw refused("%s is temporarily closed", outlet.outlet_name);
        }
        int type = integer(body, "pick_up_type");
        if (type == 0 ? outlet.pickup_choice == 1 : type != 1 || outlet.pickup_choice == 0) {
            throw refused("%s does not offer %s", outlet.outlet_name, type == 1 ? "delivery" : "pick-up");
        }
        String orderNo = text(body, "order_no");
        if (orderNo == null || orderNo.isEmpty()) {
            throw refused("The order has no number");
        }
        for (ShopData.Order other : data.orders) {
            if (other.order_no.equals(orderNo)) {
                throw refused("Order %s was placed already", orderNo);
            }
        }
        JsonArray lines = body.has("list") && body.get("list").isJsonArray() ? body.getAsJsonArray("list") : new JsonArray();
        if (lines.isEmpty()) {
            throw refused("The order has no items");
        }

        ShopData.Order order = new ShopData.Order();
        for (ShopData.Order other : data.orders) {
            order.id = Math.max(order.id, other.id);
        }
        order.id++;
        float amount = 0;
        float minimumCounts = 0;
        float drinks = 0;
        for (JsonElement element : lines) {
            ShopData.OrderLine line = line(data, outlet, element.getAsJsonObject());
            line.transaction = order.id;
            line.id = order.id * 100 + order.list.size() + 1;
            order.list.add(line);
            float sum = cents(line.price * line.quantity);
            amount += sum;
            drinks += line.transactDetails_type == 0 ? sum : 0;
            minimumCounts += product(data, line.product).exclude_low_amount ? 0 : sum;
        }
        amount = cents(amount);
        float minimum = type == 1 ? outlet.delivery_min_amount : outlet.pickup_min_amount;
        if (minimumCounts < minimum) {
            throw refused("An order for %s at %s must come to $%.2f", type == 1 ? "delivery" : "pick-up",
                    outlet.outlet_name, minimum);
        }
        if (type == 1) {
            float fee = decimal(body, "delivery_fee");
            if (fee != data.deliverySet.min_delivery_fee && fee != data.deliverySet.max_delivery_fee) {
                throw refused("The delivery fee is $%.2f or $%.2f, not $%.2f", data.deliverySet.min_delivery_fee,
                        data.deliverySet.max_delivery_fee, fee);
            }
            order.delivery_fee = fee;
            order.delivery_address = text(body, "delivery_address");
            order.delivery_time = text(body, "delivery_time");
            order.delivery_remark = text(body, "delivery_remark");
        }

        int voucherId = integer(body, "redeem_invicode");
        if (voucherId != 0) {
            ShopData.Invicode invicode = data.invicode(voucherId);
            ShopData.Voucher kind = invicode == null ? null : data.voucher(invicode.voucher);
            // A minimum spend (types 6 and 7) counts the drinks (merchant 0), the other lines (1) or all.
            boolean spend = kind != null && (kind.type == 6 || kind.type == 7);
            float part = !spend || kind.merchant > 1 ? amount : kind.merchant == 0 ? drinks : cents(amount - drinks);
            float claimed = decimal(body, "discount_amount");
            float discount = data.voucherDiscount(member.id, voucherId, part, claimed, LocalDate.now());
            if (Math.abs(discount - claimed) > 0.011f) {
                throw refused("Voucher %s takes $%.2f off, not $%.2f", invicode.code, discount, claimed);
            }
            order.redeem_invicode = voucherId;
            order.discount_amount = discount;
        }
        float goods = Math.max(0, cents(amount - order.discount_amount));
        float total = decimal(body, "total_money");
        float expected = cents(goods + order.delivery_fee);
        if (Math.abs(total - expected) > 0.011f && member.invitation_code != null) {
            float reward = Math.min(data.invitationReward, goods);
            if (Math.abs(total - cents(goods - reward + order.delivery_fee)) <= 0.011f) {
                order.invitation_code = member.invitation_code;
                order.invitation_reward = reward;
                expected = cents(goods - reward + order.delivery_fee);
            }
        }
        if (Math.abs(total - expected) > 0.011f) {
            throw refused("The order comes to $%.2f, not $%.2f", expected, total);
        }

        order.order_no = orderNo;
        order.member = member.id;
        order.outlet = outlet.id;
        order.outlet_name = outlet.outlet_name;
        order.total_money = expected;
        order.transaction_status = 0;
        order.payment_modes = integer(body, "payment_modes");
        order.pick_up_type = type;
        order.ordering_modes = integer(body, "ordering_modes");
        order.receipt_no = text(body, "receipt_no");
        order.pick_up_time = integer(body, "pick_up_time");
        order.remark = text(body, "remark");
        order.delay_time = delayTime(text(body, "delay_time"));
        order.transact_datetime = ShopData.now();
        data.orders.add(order);
        if (order.redeem_invicode != 0) {
            data.useVoucher(order);
        }
        if (order.invitation_code != null) {
            member.register_code = order.invitation_code;
            member.invitation_code = null;
        }
        return order;
    }

    /** A line as the menu prices it: the product's price, its size, toppings, a cake's extras and attributes. */
    private static ShopData.OrderLine line(ShopData data, ShopData.Outlet outlet, JsonObject json) {
        ShopData.Product product = product(data, integer(json, "product"));
        if (product == null || !outlet.categories.contains(product.category)) {
            throw refused("%s has no product %d", outlet.outlet_name, integer(json, "product"));
        }
        if (!product.product_status || outlet.sold_out.contains(product.id)) {
            throw refused("%s is sold out at %s", product.name, outlet.outlet_name);
        }
        ShopData.OrderLine line = ShopServer.GSON.fromJson(json, ShopData.OrderLine.class);
        line.spicy_list = new ArrayList<>();
        line.group_attribute_list = new ArrayList<>();
        line.productName = product.name;
        if (line.toppings == null) {
            line.toppings = new int[0];
        }
        if (line.quantity < 1) {
            throw refused("%s needs a quantity", product.name);
        }
        float unit = product.price;
        if (line.transactDetails_type == 0 && line.size >= 0 && line.size <= 2) {
            String size = new String[] {"size_medium", "size_large", "size_tall"}[line.size];
            unit += option(data, outlet, product, size) - price(data, product, "size_medium");
        }
        for (int toppingId : line.toppings) {
            ShopData.Topping topping = topping(data, toppingId);
            if (topping == null || topping.toppings_type != 0) {
                throw refused("No topping %d", toppingId);
            }
            if (!topping.toppings_status || outlet.sold_out.contains(topping.id)) {
                throw refused("%s is sold out at %s", topping.name, outlet.outlet_name);
            }
            unit += option(data, outlet, product, topping.relation_name);
        }
        JsonArray extras = array(json, "spicy_list");
        for (JsonElement element : extras) {
            JsonObject given = element.getAsJsonObject();
            ShopData.Topping extra = topping(data, integer(given, "topping"));
            if (extra == null) {
                throw refused("No extra %d", integer(given, "topping"));
            }
            if (!extra.toppings_status || outlet.sold_out.contains(extra.id)) {
                throw refused("%s is sold out at %s", extra.name, outlet.outlet_name);
            }
            ShopData.OrderLineExtra stored = new ShopData.OrderLineExtra();
            stored.id = line.spicy_list.size() + 1;
            stored.toppings = extra.id;
            stored.t_number = integer(given, "t_number");
            stored.topping_name = extra.name;
            stored.topping_chinese_name = text(given, "topping_chinese_name");
            line.spicy_list.add(stored);
            unit += extra.price * stored.t_number;
        }
        for (JsonElement element : array(json, "group_attribute_list")) {
            JsonObject given = element.getAsJsonObject();
            ShopData.Attribute attribute = attribute(data, product, integer(given, "group_id"), integer(given, "attribute_id"));
            if (attribute == null) {
                throw refused("%s has no choice %d of group %d", product.name, integer(given, "attribute_id"),
                        integer(given, "group_id"));
            }
            ShopData.OrderLineAttribute stored = new ShopData.OrderLineAttribute();
            stored.id = line.group_attribute_list.size() + 1;
            stored.group = integer(given, "group_id");
            stored.group_name = text(given, "group_name");
            stored.attribute = attribute.id;
            stored.attribute_name = attribute.name;
            stored.price = attribute.price;
            line.group_attribute_list.add(stored);
            unit += attribute.price;
        }
        unit = cents(unit);
        if (Math.abs(line.price - unit) > 0.011f) {
            throw refused("%s is $%.2f, not $%.2f", product.name, unit, line.price);
        }
        line.price = unit;
        line.single_price = product.price;
        for (ShopData.OrderLineExtra extra : line.spicy_list) {
            extra.transactdetails = line.id;
        }
        return line;
    }

    /** The price of a size or topping choice for the product (price); refused when sold out at the outlet. */
    private static float option(ShopData data, ShopData.Outlet outlet, ShopData.Product product, String name) {
        for (ShopData.Product choice : data.sizeToppings) {
            if (choice.name.equals(name) && outlet.sold_out.contains(choice.id)) {
                throw refused("%s is sold out at %s", choice.description, outlet.outlet_name);
            }
        }
        return price(data, product, name);
    }

    /**
     * The price of a size or topping choice for the product, sold out or not: its template's (the
     * product's plu_code), else the shop's size and topping list's; refused when neither has it.
     */
    private static float price(ShopData data, ShopData.Product product, String name) {
        for (ShopData.Template template : data.templates) {
            if (template.plu_code.equals(product.template) && template.name.equals(name)) {
                return template.price;
            }
        }
        for (ShopData.Product choice : data.sizeToppings) {
            if (choice.name.equals(name)) {
                return choice.price;
            }
        }
        throw refused("%s has no choice %s", product.name, name);
    }

    private static ShopData.Product product(ShopData data, int id) {
        for (ShopData.Product product : data.products) {
            if (product.id == id) {
                return product;
            }
        }
        return null;
    }

    private static ShopData.Topping topping(ShopData data, int id) {
        for (ShopData.Topping topping : data.toppings) {
            if (topping.id == id) {
                return topping;
            }
        }
        return null;
    }

    /** The attribute of one of the product's groups, else null. */
    private static ShopData.Attribute attribute(ShopData data, ShopData.Product product, int groupId, int attributeId) {
        for (ShopData.Group group : data.groups) {
            if (group.id == groupId && Arrays.stream(product.group).anyMatch(id -> id == groupId)) {
                for (ShopData.Attribute attribute : group.attribute) {
                    if (attribute.id == attributeId) {
                        return attribute;
                    }
                }
            }
        }
        return null;
    }

    /** The app's "yyyy-MM-dd HH:mm:ss" (this machine's time) as a date-time with its zone. */
    private static String delayTime(String given) {
        try {
            return LocalDateTime.parse(given, DELAY_TIME).atZone(ZoneId.systemDefault()).toOffsetDateTime().toString();
        } catch (DateTimeParseException | NullPointerException e) {
            throw refused("No time to have the order ready: %s", given);
        }
    }

    /**
     * Pays the member's order (member_class) from the member's wallet (member_id) with its total
     * (timenumber): the wallet gives the amount and the order is paid; msg "ok".
     */
    private static Object payFromWallet(ShopServer.Request request) {
        ShopData.Member member = request.member();
        if (request.queryInt("member_id", 0) != member.wallet) {
            throw new ShopServer.HttpError(403, "Wallet " + member.wallet + " is member " + member.id + "'s");
        }
        ShopData.Order order = request.data.order(request.queryInt("member_class", 0));
        if (order == null || order.member != member.id) {
            throw refused("No order %s of yours", request.query("member_class"));
        }
        if (order.transaction_status != 0) {
            throw refused("Order %s is not waiting for payment", order.order_no);
        }
        float amount = Float.parseFloat(String.valueOf(request.query("timenumber")));
        if (Math.abs(amount - order.total_money) > 0.005f) {
            throw refused("Order %s comes to $%.2f", order.order_no, order.total_money);
        }
        request.data.debit(member, 1, order.total_money);
        request.data.orderPaid(order, 8);
        return message(true, "ok");
    }

    /**
     * What an invitation code (promotion: another member's invite_code) takes off the member's
     * order of totalPrice: msg "ok" and reward_amount, kept for the member's next order; the member
     * takes one invitation code once.
     */
    private static Object invitationReward(ShopServer.Request request) {
        ShopData.Member member = request.member();
        if (request.queryInt("member_id", 0) != member.id) {
            throw new ShopServer.HttpError(403, "You are member " + member.id);
        }
        String code = String.valueOf(request.query("promotion")).trim();
        ShopData.Member inviter = null;
        for (ShopData.Member other : request.data.members) {
            if (other != member && code.equals(other.invite_code)) {
                inviter = other;
            }
        }
        Map<String, Object> answer;
        if (inviter == null) {
            answer = message(false, "Invalid invitation code");
        } else if (!member.register_code.isEmpty()) {
            answer = message(false, "An invitation code was already used");
        } else {
            float total = Float.parseFloat(String.valueOf(request.query("totalPrice")));
            member.invitation_code = code;
            answer = message(true, "ok");
            answer.put("reward_amount", Math.max(0, Math.min(request.data.invitationReward, total)));
            return answer;
        }
        answer.put("reward_amount", 0);
        return answer;
    }

    /** The member's (member_id) delivery address and its post code (six digits). */
    private static Object modPostCode(ShopServer.Request request) throws IOException {
        ShopData.Member member = request.member();
        Map<String, String> form = request.form();
        if (!String.valueOf(member.id).equals(form.get("member_id"))) {
            throw new ShopServer.HttpError(403, "You are member " + member.id);
        }
        String postCode = String.valueOf(form.get("post_code"));
        if (!postCode.matches("\\d{6}")) {
            throw refused("Invalid post code: %s", postCode);
        }
        member.delivery_address = form.get("delivery_address");
        member.post_code = postCode;
        return message(true, "ok");
    }

    /**
     * The GrabPay wallet that token opens, as GrabPay tells it: status "True" and its balance in
     * cents while the token is bound to a member's wallet and not expired, else status "False".
     */
    private static Object grabWalletInfo(ShopServer.Request request) throws IOException {
        String token = request.form().get("token");
        Map<String, Object> answer = new LinkedHashMap<>();
        for (ShopData.Wallet wallet : request.data.wallets) {
            if (token != null && token.equals(wallet.grab_token) && wallet.grab_expire > System.currentTimeMillis()) {
                answer.put("status", "True");
                answer.put("amount", String.valueOf(Math.round(wallet.grab_balance * 100)));
                return answer;
            }
        }
        answer.put("status", "False");
        answer.put("amount", "0");
        return answer;
    }

    private static float cents(float amount) {
        return Math.round(amount * 100) / 100f;
    }

    private static int integer(JsonObject json, String name) {
        JsonElement value = json.get(name);
        return value == null || value.isJsonNull() ? 0 : value.getAsInt();
    }

    private static float decimal(JsonObject json, String name) {
        JsonElement value = json.get(name);
        return value == null || value.isJsonNull() ? 0 : value.getAsFloat();
    }

    private static String text(JsonObject json, String name) {
        JsonElement value = json.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static JsonArray array(JsonObject json, String name) {
        JsonElement value = json.get(name);
        return value != null && value.isJsonArray() ? value.getAsJsonArray() : new JsonArray();
    }

    private static Map<String, Object> message(boolean success, String msg) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("success", success);
        answer.put("msg", msg);
        return answer;
    }
}
