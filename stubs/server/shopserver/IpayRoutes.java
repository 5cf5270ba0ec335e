package shopserver;

import java.io.IOException;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The stand-in server's iPay: the merchant a scanned code (token) names, and a member paying that
 * merchant from the wallet (ipay_scan_pay). The payment is refused, with the reason in the
 * record's error, unless it is the amount asked or that amount less the merchant's running
 * promotion, and the wallet holds it.
 */
final class IpayRoutes {
    private IpayRoutes() {
    }

    static void register(ShopServer server) {
        server.route("GET", "/api/v1/ipay", IpayRoutes::merchants);
        server.route("POST", "/api/v1/ipay/ipay_scan_pay", IpayRoutes::scanPay);
    }

    /** The merchants of the code (token), a page of them. */
    private static Object merchants(ShopServer.Request request) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (ShopData.PayMerchant merchant : request.data.payMerchants) {
            if (merchant.token.equals(request.query("token"))) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", merchant.id);
                row.put("token", merchant.token);
                row.put("brand", merchant.brand);
                row.put("branch", merchant.branch);
                row.put("logo", AccountRoutes.address(request, merchant.logo));
                row.put("discount_type", merchant.discount_type);
                row.put("discount", merchant.discount);
                row.put("discount_percent", merchant.discount_percent);
                row.put("promotion_code", merchant.promotion_code);
                row.put("promotion_start_time", merchant.promotion_start_time);
                row.put("promotion_end_time", merchant.promotion_end_time);
                found.add(row);
            }
        }
        return AccountRoutes.page(found, request);
    }

    /**
     * The token's member (member_id) pays the code's (token) merchant money, for an amount asked:
     * the wallet gives money, and the record of the payment comes back.
     */
    private static Object scanPay(ShopServer.Request request) throws IOException {
        ShopData data = request.data;
        ShopData.Member member = request.member();
        Map<String, String> form = request.form();
        if (!String.valueOf(member.id).equals(form.get("member_id"))) {
            throw new ShopServer.HttpError(403, "You are member " + member.id);
        }
        ShopData.PayMerchant merchant = null;
        for (ShopData.PayMerchant each : data.payMerchants) {
            if (each.token.equals(form.get("token"))) {
                merchant = each;
            }
        }
        ShopData.IpayRecord record = new ShopData.IpayRecord();
        record.amount = Float.parseFloat(form.getOrDefault("amount", "0"));
        record.money = Float.parseFloat(form.getOrDefault("money", "0"));
        float promoted = merchant == null ? record.amount : promoted(merchant, record.amount);
        if (merchant == null) {
            record.error = "No such merchant";
        } else if (record.amount <= 0) {
            record.error = "Payable amount must be more than $0";
        } else if (Math.abs(record.money - record.amount) > 0.005f && Math.abs(record.money - promoted) > 0.005f) {
            record.error = String.format("The payment comes to $%.2f", promoted);
        } else {
            try {
                data.debit(member, 7, record.money);
            } catch (ShopServer.HttpError e) {
                record.error = e.getMessage();
            }
        }
        if (record.error != null) {
            return record;
        }
        for (ShopData.IpayRecord other : data.ipayRecords) {
            record.id = Math.max(record.id, other.id);
        }
        record.id++;
        record.member = member.id;
        record.mobile = member.mobile_no;
        record.paymerchant = merchant.id;
        record.outlet = merchant.outlet;
        ShopData.Outlet outlet = data.outlet(merchant.outlet);
        record.outlet_name = outlet == null ? merchant.branch : outlet.outlet_name;
        record.created = ShopData.now();
        record.created_date = record.created;
        data.ipayRecords.add(record);
        return record;
    }

    /** The amount less the merchant's promotion while it runs (to the cent, never below 0). */
    private static float promoted(ShopData.PayMerchant merchant, float amount) {
        OffsetDateTime now = OffsetDateTime.now();
        if (merchant.promotion_code == null || merchant.promotion_code.isEmpty()
                || merchant.promotion_start_time == null || merchant.promotion_end_time == null
                || !now.isAfter(OffsetDateTime.parse(merchant.promotion_start_time))
                || !now.isBefore(OffsetDateTime.parse(merchant.promotion_end_time))) {
            return amount;
        }
        float price = merchant.discount_type == 0 ? amount - merchant.discount : amount * (1 - merchant.discount_percent);
        return Math.max(0, Math.round(price * 100) / 100f);
    }
}
