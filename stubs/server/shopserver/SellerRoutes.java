package shopserver;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The stand-in server's endpoints for a member who sells and posts: the seller's products (list,
 * status, create/update, image upload), posts (moments) and a member's public details. Answers are
 * {success, msg, data}.
 */
final class SellerRoutes {
    private static final Pattern FILE_PART = Pattern.compile(
            "Content-Disposition: form-data; name=\"upload_file\"; filename=\"([^\"]*)\"", Pattern.CASE_INSENSITIVE);

    private SellerRoutes() {
    }

    static void register(ShopServer server) {
        server.route("POST", "/manage/product/list", SellerRoutes::products);
        server.route("POST", "/manage/product/status", SellerRoutes::status);
        server.route("POST", "/manage/product/update", SellerRoutes::update);
        server.route("POST", "/manage/product/upload/images", SellerRoutes::uploadImages);
        server.route("GET", "/upload/{name}", SellerRoutes::uploadedImage);
        server.route("POST", "/user/moments/create", SellerRoutes::createMoment);
        server.route("POST", "/user/info", SellerRoutes::userInfo);
    }

    static Map<String, Object> answer(boolean success, String msg, Object data) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("success", success);
        answer.put("msg", msg);
        answer.put("data", data);
        return answer;
    }

    /** The products of the member userId names, else of the signed-in member. */
    private static Object products(ShopServer.Request request) throws IOException {
        String userId = request.form().get("userId");
        int owner = userId == null || userId.isEmpty() ? request.member().id : Integer.parseInt(userId);
        List<ShopData.SellerProduct> found = new ArrayList<>();
        for (ShopData.SellerProduct product : request.data.sellerProducts) {
            if (product.userId != null && product.userId == owner) {
                found.add(product);
            }
        }
        return answer(true, "ok", found);
    }

    private static ShopData.SellerProduct ownProduct(ShopServer.Request request, String id) {
        int memberId = request.member().id;
        for (ShopData.SellerProduct product : request.data.sellerProducts) {
            if (String.valueOf(product.id).equals(id) && product.userId != null && product.userId == memberId) {
                return product;
            }
        }
        return null;
    }

    /** Puts one of the member's products on sale (1) or takes it off (2). */
    private static Object status(ShopServer.Request request) throws IOException {
        Map<String, String> form = request.form();
        ShopData.SellerProduct product = ownProduct(request, form.get("productId"));
        if (product == null) {
            return answer(false, "No such product", null);
        }
        if (!"1".equals(form.get("status")) && !"2".equals(form.get("status"))) {
            return answer(false, "Status is 1 (on sale) or 2 (off sale)", null);
        }
        product.status = Integer.valueOf(form.get("status"));
        return answer(true, "ok", null);
    }

    /** Changes one of the member's products (id given) or adds a new one (no id). */
    private static Object update(ShopServer.Request request) throws IOException {
        Map<String, String> form = request.form();
        ShopData.Member member = request.member();
        String id = form.get("id");
        ShopData.SellerProduct product;
        if (id == null || id.isEmpty()) {
            product = new ShopData.SellerProduct();
        } else if ((product = ownProduct(request, id)) == null) {
            return answer(false, "No such product", null);
        }
        String name = form.getOrDefault("name", "").trim();
        if (name.isEmpty()) {
            return answer(false, "A product needs a name", null);
        }
        double price;
        Integer stock;
        Integer categoryId;
        Integer status;
        try {
            price = Double.parseDouble(form.getOrDefault("price", ""));
            stock = form.containsKey("stock") ? Integer.valueOf(form.get("stock")) : product.stock;
            categoryId = form.containsKey("categoryId") ? Integer.valueOf(form.get("categoryId")) : product.categoryId;
            status = form.containsKey("status") ? Integer.valueOf(form.get("status")) : product.status;
        } catch (NumberFormatException e) {
            return answer(false, "Price, stock, category and status are numbers", null);
        }
        if (price < 0 || (stock != null && stock < 0)) {
            return answer(false, "Price and stock cannot be negative", null);
        }
        if (product.id == 0) {
            product.id = request.data.sellerProducts.stream().mapToInt(p -> p.id).max().orElse(0) + 1;
            product.userId = member.id;
            product.username = member.name;
            product.created = now();
            request.data.sellerProducts.add(product);
        }
        product.categoryId = categoryId;
        product.name = name;
        product.subtitle = form.getOrDefault("subtitle", product.subtitle);
        product.mainImage = form.getOrDefault("mainImage", product.mainImage);
        product.subImages = form.getOrDefault("subImages", product.subImages);
        product.detail = form.getOrDefault("detail", product.detail);
        product.price = price;
        product.stock = stock;
        product.status = status;
        return answer(true, "ok", product);
    }

    /**
     * Keeps each "upload_file" part of the multipart body and answers the addresses it is served
     * at, in the order sent.
     */
    private static Object uploadImages(ShopServer.Request request) throws IOException {
        request.member();
        String type = request.exchange.getRequestHeaders().getFirst("Content-Type");
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(type == null ? "" : type);
        List<String> urls = new ArrayList<>();
        if (boundary.find()) {
            // ISO-8859-1 maps each byte to one char and back, so the file bytes come through whole.
            String body = new String(request.body(), StandardCharsets.ISO_8859_1);
            for (String part : body.split("\r?\n?--" + Pattern.quote(boundary.group(1)))) {
                int headersEnd = part.indexOf("\r\n\r\n");
                Matcher file = FILE_PART.matcher(headersEnd < 0 ? "" : part.substring(0, headersEnd));
                if (file.find()) {
                    String extension = file.group(1).contains(".") ? file.group(1).replaceAll(".*\\.", ".") : ".png";
                    String name = UUID.randomUUID().toString().replace("-", "") + extension;
                    request.data.uploadedImages.put(name, part.substring(headersEnd + 4).getBytes(StandardCharsets.ISO_8859_1));
                    urls.add("http://" + request.exchange.getRequestHeaders().getFirst("Host") + "/upload/" + name);
                }
            }
        }
        return urls.isEmpty() ? answer(false, "No image was sent", null) : answer(true, "ok", urls);
    }

    private static Object uploadedImage(ShopServer.Request request) {
        byte[] image = request.data.uploadedImages.get(request.path(1));
        if (image == null) {
            throw new ShopServer.HttpError(404, "Not found: " + request.path(1));
        }
        return new ShopServer.Binary(request.path(1).endsWith(".jpg") ? "image/jpeg" : "image/png", image);
    }

    /** A new post of the signed-in member: its text (title) and images. */
    private static Object createMoment(ShopServer.Request request) throws IOException {
        Map<String, String> form = request.form();
        ShopData.Member member = request.member();
        String title = form.getOrDefault("title", "").trim();
        if (title.isEmpty()) {
            return answer(false, "A post needs some text", null);
        }
        ShopData.Moment moment = new ShopData.Moment();
        moment.id = request.data.moments.stream().mapToInt(m -> m.id).max().orElse(0) + 1;
        moment.userId = member.id;
        moment.title = title;
        moment.subTitle = form.getOrDefault("subTitle", "");
        moment.details = form.getOrDefault("details", "");
        moment.mainImage = form.getOrDefault("mainImage", "");
        moment.subImages = form.getOrDefault("subImages", "");
        moment.created = now();
        request.data.moments.add(moment);
        return answer(true, "ok", moment);
    }

    /** The public details of the member userId names, else of the signed-in member. */
    private static Object userInfo(ShopServer.Request request) throws IOException {
        String userId = request.form().get("userId");
        ShopData.Member member = userId == null || userId.isEmpty()
                ? request.member() : request.data.member(Integer.parseInt(userId));
        if (member == null) {
            return answer(false, "No such user", null);
        }
        ShopData.UserProfile profile = new ShopData.UserProfile();
        for (ShopData.UserProfile each : request.data.userProfiles) {
            if (each.memberId == member.id) {
                profile = each;
            }
        }
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("username", member.name);
        user.put("image", profile.image);
        user.put("role", profile.role);
        user.put("phone", member.mobile_no);
        user.put("sex", profile.sex);
        return answer(true, "ok", user);
    }

    private static String now() {
        return OffsetDateTime.now(ZoneOffset.UTC).truncatedTo(ChronoUnit.SECONDS).toString();
    }
}
