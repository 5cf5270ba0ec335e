package shopserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the shop's server (the real one can't be had): the endpoints the app calls, doing
 * the work from the requests on the in-memory data of ShopData, seeded from seed.json. It listens on
 * 127.0.0.1 and the port it is given (0: a free one).
 *
 * <pre>mvn -B -q test-compile exec:java -Dexec.mainClass=shopserver.ShopServer -Dexec.classpathScope=test -Dexec.args=8000</pre>
 */
public final class ShopServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer http;
    private volatile ShopData data;
    private final List<Route> routes = new ArrayList<>();
    private final AtomicInteger inFlight = new AtomicInteger();
    private final AtomicLong answered = new AtomicLong();

    private ShopServer(int port, ShopData data) throws IOException {
        this.data = data;
        this.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        this.http.setExecutor(Executors.newCachedThreadPool());
        this.http.createContext("/", this::handle);
        MiscRoutes.register(this);
        MemberRoutes.register(this);
        CampaignRoutes.register(this);
        DeviceRoutes.register(this);
        SellerRoutes.register(this);
        OutletRoutes.register(this);
        CatalogRoutes.register(this);
        VoucherRoutes.register(this);
        OrderRoutes.register(this);
        AccountRoutes.register(this);
        StampRoutes.register(this);
        CartRoutes.register(this);
        GrabPayRoutes.register(this);
        TopupRoutes.register(this);
        IpayRoutes.register(this);
        GatewayRoutes.register(this);
        CardPaymentRoutes.register(this);
    }

    /** Starts a server on the port (0: a free one), seeded from seed.json. */
    public static ShopServer start(int port) throws IOException {
        ShopServer server = new ShopServer(port, ShopData.seeded());
        server.http.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        ShopServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8000);
        System.out.println("Shop stand-in server on " + server.url());
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public ShopData data() {
        return data;
    }

    /** Back to what seed.json gives. */
    public void reset() throws IOException {
        data = ShopData.seeded();
    }

    public void stop() {
        http.stop(0);
    }

    /** Requests being answered now, and answered so far: a caller can tell when it has gone quiet. */
    public int inFlight() {
        return inFlight.get();
    }

    public long answered() {
        return answered.get();
    }

    /** What an endpoint does with a request. */
    interface Handler {
        Object handle(Request request) throws IOException;
    }

    /** Adds an endpoint: the method, a path pattern ({x} takes one path segment), the handler. */
    void route(String method, String path, Handler handler) {
        Pattern pattern = Pattern.compile(path.replaceAll("\\{\\w+}", "([^/]+)") + "/?");
        routes.add(new Route(method, pattern, handler));
    }

    private void handle(HttpExchange exchange) throws IOException {
        inFlight.incrementAndGet();
        try {
            String path = exchange.getRequestURI().getPath();
            for (Route route : routes) {
                Matcher matcher = route.pattern.matcher(path);
                if (matcher.matches() && route.method.equals(exchange.getRequestMethod())) {
                    Object result;
                    ShopData current = data;
                    synchronized (current) {
                        result = route.handler.handle(new Request(exchange, matcher, current));
                    }
                    respond(exchange, 200, result);
                    return;
                }
            }
            respond(exchange, 404, error("Not found: " + path));
        } catch (HttpError e) {
            respond(exchange, e.status, error(e.getMessage()));
        } catch (RuntimeException e) {
            e.printStackTrace();
            respond(exchange, 500, error(String.valueOf(e)));
        } finally {
            exchange.close();
            answered.incrementAndGet();
            inFlight.decrementAndGet();
        }
    }

    private static void respond(HttpExchange exchange, int status, Object result) throws IOException {
        byte[] body;
        if (result instanceof Binary) {
            exchange.getResponseHeaders().set("Content-Type", ((Binary) result).contentType);
            body = ((Binary) result).bytes;
        } else {
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            body = (result instanceof String ? (String) result : GSON.toJson(result)).getBytes(StandardCharsets.UTF_8);
        }
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    static Map<String, Object> error(String message) {
        Map<String, Object> error = new LinkedHashMap<>();
        error.put("success", false);
        error.put("msg", message);
        return error;
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final Handler handler;

        Route(String method, Pattern pattern, Handler handler) {
            this.method = method;
            this.pattern = pattern;
            this.handler = handler;
        }
    }

    /** An answer other than 200, with its message. */
    static final class HttpError extends RuntimeException {
        final int status;

        HttpError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** A body that is not JSON (an image). */
    static final class Binary {
        final String contentType;
        final byte[] bytes;

        Binary(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    /** One request: its path parameters, query, form or JSON body, and the member its token names. */
    static final class Request {
        final HttpExchange exchange;
        final Matcher path;
        final ShopData data;
        private final Map<String, String> query;
        private byte[] body;

        Request(HttpExchange exchange, Matcher path, ShopData data) {
            this.exchange = exchange;
            this.path = path;
            this.data = data;
            this.query = parse(exchange.getRequestURI().getRawQuery());
        }

        String path(int group) {
            return path.group(group);
        }

        String query(String name) {
            return query.get(name);
        }

        int queryInt(String name, int otherwise) {
            String value = query.get(name);
            return value == null || value.isEmpty() ? otherwise : Integer.parseInt(value);
        }

        byte[] body() throws IOException {
            if (body == null) {
                try (InputStream in = exchange.getRequestBody()) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    in.transferTo(out);
                    body = out.toByteArray();
                }
            }
            return body;
        }

        /** The form fields of a form-encoded body. */
        Map<String, String> form() throws IOException {
            return parse(new String(body(), StandardCharsets.UTF_8));
        }

        /** The body as a JSON object (empty when there is none). */
        JsonObject json() throws IOException {
            String text = new String(body(), StandardCharsets.UTF_8).trim();
            JsonElement element = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text);
            return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
        }

        boolean isJson() {
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            return type != null && type.contains("json");
        }

        /** The member whose token the request carries, or a 401 when it carries no valid one. */
        ShopData.Member member() {
            String header = exchange.getRequestHeaders().getFirst("Authorization");
            ShopData.Member member = header == null ? null : data.memberForToken(header.replaceFirst("^\\w+ ", ""));
            if (member == null) {
                throw new HttpError(401, "Authentication credentials were not provided or have expired.");
            }
            return member;
        }

        private static Map<String, String> parse(String encoded) {
            Map<String, String> values = new HashMap<>();
            if (encoded == null || encoded.isEmpty()) {
                return values;
            }
            for (String pair : encoded.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                values.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
            return values;
        }
    }
}
