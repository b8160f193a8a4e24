package hospitalserver;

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
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A small working replacement for the hospital's REST server that the patient app talks to through
 * remote/RestAAService (root path /mv2). The real server cannot be had, so this one serves every
 * endpoint the app's jobs call, from in-memory state seeded from /hospitalserver/seed.json (offices,
 * doctors and nurses with time slots for the coming days, one member 13800000000 / 123456 with a
 * medical card, recipes to pay, an inpatient stay, reports, notices, a questionnaire, price lists).
 * <p>
 * Every answer is the envelope the app's ResultModel reads: success, code, message, stub, body.
 * Calls that need a signed-in member carry "Authorization: Bearer token" (an unknown or expired token
 * answers HTTP 401 with code 1001, a token replaced by a newer login answers code 1002); login,
 * registration, codes, token refresh and the public guide pages carry the client's Basic header.
 * There is no SMS gateway and no payment gateway: verification codes are printed and readable with
 * {@link #codeFor(String)}, and a created order stays unpaid until {@link #markPaid(String)} is
 * called (or {@link #setStub(boolean)} turned on, which makes the app skip its pay step).
 * Pages it hands out (reports, maps, introductions, questionnaires, pay QR codes) are served by
 * itself under /mv2/page/.
 * <p>
 * Tests use {@link #shared()} (one instance on a free loopback port); the start command runs
 * {@link #main(String[])} with a port.
 */
public final class HospitalServer {
    static final String ROOT = "/mv2";
    static final String CODE_FAIL = "E1000";
    static final String CODE_NEED_REAL_NAME = "E1020";
    static final String CODE_TOKEN = "1001";
    static final String CODE_ELSEWHERE = "1002";

    private static HospitalServer shared;

    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    final Store store = new Store();
    private final Map<String, Route> routes = new HashMap<>();
    private HttpServer http;
    private ExecutorService executor;
    private volatile boolean stub;

    /** How a route authenticates: the client's Basic header (or a member token), or a member token. */
    enum Auth { BASIC, TOKEN }

    interface Api {
        Object handle(Call call) throws Exception;
    }

    static final class Route {
        final Auth auth;
        final Api api;

        Route(Auth auth, Api api) {
            this.auth = auth;
            this.api = api;
        }
    }

    /** A failed request: answered with success false and this message and code. */
    static final class Fail extends RuntimeException {
        final String code;
        final int status;

        Fail(String message) {
            this(CODE_FAIL, message, 200);
        }

        Fail(String code, String message, int status) {
            super(message);
            this.code = code;
            this.status = status;
        }
    }

    public HospitalServer() {
        AccountApi.register(this);
        GuideApi.register(this);
        ExamApi.register(this);
        PayApi.register(this);
        CareApi.register(this);
    }

    void on(String method, String path, Auth auth, Api api) {
        routes.put(method + " " + path, new Route(auth, api));
    }

    /** The one instance tests share, started on a free loopback port on first use. */
    public static synchronized HospitalServer shared() {
        if (shared == null) {
            HospitalServer server = new HospitalServer();
            server.start(0);
            shared = server;
        }
        return shared;
    }

    /** Starts on the given loopback port (0 picks a free one). */
    public synchronized HospitalServer start(int port) {
        try {
            http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("cannot listen on port " + port, e);
        }
        executor = Executors.newFixedThreadPool(4);
        http.setExecutor(executor);
        http.createContext(ROOT, this::exchange);
        // The registration terms page, which view/rule opens at the server's root.
        http.createContext("/app_fxey_zcxy.html", ex -> Pages.serve(this, ex, "text", query("name=protocol")));
        http.start();
        return this;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The root URL the app's setRootUrl takes, e.g. http://127.0.0.1:8080/mv2. */
    public String rootUrl() {
        return "http://127.0.0.1:" + port() + ROOT;
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            executor.shutdownNow();
            http = null;
        }
    }

    // ---------------------------------------------------------------- test hooks

    /** The last verification code issued for the phone (registration, reset password or binding). */
    public String codeFor(String phone) {
        synchronized (store) {
            return store.codes.get(phone);
        }
    }

    /** Marks an order paid as the pay gateway would, and applies it (registration, recipes, deposit...). */
    public boolean markPaid(String outTradeNo) {
        synchronized (store) {
            return PayApi.pay(store, outTradeNo, null);
        }
    }

    /** With stub on, every answer says stub=true and created orders count as paid at once. */
    public void setStub(boolean stub) {
        this.stub = stub;
    }

    public boolean isStub() {
        return stub;
    }

    /** Lets the member's current access tokens run out, as if their lifetime had passed. */
    public void expireTokens(String phone) {
        synchronized (store) {
            Member member = store.memberByMobile(phone);
            for (Store.Token token : store.tokens.values()) {
                if (token.member == member) {
                    token.expiresAt = 0L;
                }
            }
        }
    }

    /** The out trade numbers of the orders created so far, oldest first. */
    public List<String> orders() {
        synchronized (store) {
            return new ArrayList<>(store.orders.keySet());
        }
    }

    /** Issues the member a new unpaid recipe on the default card, as a doctor would; returns its recipe number. */
    public String prescribe(String phone) {
        synchronized (store) {
            return PayApi.prescribe(store, store.memberByMobile(phone));
        }
    }

    /**
     * Sends the member an unread notice of a kind (sys, rew, flw, med, print) with the given field, value
     * pairs, as the hospital's staff would; returns its msgId.
     */
    public String sendNotice(String phone, String kind, String... fields) {
        synchronized (store) {
            JsonObject notice = J.o((Object[]) fields);
            store.notice(store.memberByMobile(phone), kind, notice);
            return J.t(notice, "msgId");
        }
    }

    /** Issues a medical card at the hospital's counter (bound to no member yet); returns its card number. */
    public String issueCard(String cardName, String idCard) {
        synchronized (store) {
            String cardNo = "8" + store.digits(3) + store.next("");
            store.hospitalCards.add(J.o("cardNo", cardNo, "cardName", cardName, "idCard", idCard));
            return cardNo;
        }
    }

    // ---------------------------------------------------------------- HTTP

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath().substring(ROOT.length());
            if (path.startsWith("/page/")) {
                Pages.serve(this, ex, path.substring("/page/".length()), query(ex.getRequestURI().getRawQuery()));
                return;
            }
            String method = ex.getRequestMethod().toUpperCase();
            Route route = routes.get(method + " " + path);
            if (route == null) {
                reply(ex, 404, envelope(false, "404", "no such endpoint: " + method + " " + path, null));
                return;
            }
            Call call = new Call(this, ex, path, query(ex.getRequestURI().getRawQuery()), readBody(ex));
            Object body;
            synchronized (store) {
                try {
                    authenticate(call, route.auth, ex.getRequestHeaders().getFirst("Authorization"));
                    if (call.member != null) {
                        ExamApi.expire(store, call.member);
                    }
                    body = route.api.handle(call);
                } catch (Fail fail) {
                    reply(ex, fail.status, envelope(false, fail.code, fail.getMessage(), null));
                    return;
                }
            }
            reply(ex, 200, envelope(true, "0", "", body));
        } catch (Exception e) {
            e.printStackTrace();
            reply(ex, 500, envelope(false, "500", "server error: " + e, null));
        }
    }

    private void authenticate(Call call, Auth auth, String header) {
        String value = header == null ? "" : header.trim();
        if (value.startsWith("Basic ")) {
            if (auth == Auth.TOKEN) {
                throw new Fail(CODE_TOKEN, "请先登录", 401);
            }
            String pair = new String(Base64.getDecoder().decode(value.substring(6).trim()), StandardCharsets.UTF_8);
            if (!pair.equals(store.clientId + ":" + store.clientSecret)) {
                throw new Fail("E1001", "客户端认证失败", 401);
            }
            return;
        }
        int space = value.indexOf(' ');
        String token = space < 0 ? value : value.substring(space + 1).trim();
        Store.Token found = store.tokens.get(token);
        if (found == null || (space >= 0 && !"Bearer".equals(value.substring(0, space)))) {
            if (auth == Auth.BASIC && value.isEmpty()) {
                throw new Fail("E1001", "客户端认证失败", 401);
            }
            throw new Fail(CODE_TOKEN, "登录已失效，请重新登录", 401);
        }
        if (found.replaced) {
            throw new Fail(CODE_ELSEWHERE, "您的账号已在其他设备登录，请重新登录", 200);
        }
        if (found.expiresAt < System.currentTimeMillis()) {
            throw new Fail(CODE_TOKEN, "登录已过期，请重新登录", 401);
        }
        call.member = found.member;
        call.token = found;
    }

    private JsonObject envelope(boolean success, String code, String message, Object body) {
        JsonObject out = new JsonObject();
        out.addProperty("success", success);
        out.addProperty("code", code);
        out.addProperty("message", message);
        out.addProperty("stub", stub);
        out.add("body", body == null ? null : gson.toJsonTree(body instanceof JsonObject ? J.out((JsonObject) body) : body));
        return out;
    }

    private void reply(HttpExchange ex, int status, JsonObject envelope) throws IOException {
        byte[] bytes = gson.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(status, bytes.length);
        OutputStream out = ex.getResponseBody();
        out.write(bytes);
        out.close();
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static JsonObject readBody(HttpExchange ex) throws IOException {
        String text = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) {
            return new JsonObject();
        }
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            JsonObject form = new JsonObject();
            for (Map.Entry<String, String> e : query(text).entrySet()) {
                form.addProperty(e.getKey(), e.getValue());
            }
            return form;
        }
        JsonElement element = JsonParser.parseString(text);
        return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
    }

    /** Query parameters; empty values and the text "null" (an unset @Path value) count as absent. */
    static Map<String, String> query(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return out;
        }
        for (String part : raw.split("&")) {
            int eq = part.indexOf('=');
            String key = eq < 0 ? part : part.substring(0, eq);
            String value = eq < 0 ? "" : part.substring(eq + 1);
            try {
                key = URLDecoder.decode(key, "UTF-8");
                value = URLDecoder.decode(value, "UTF-8");
            } catch (IOException e) {
                throw new IllegalArgumentException(e);
            }
            if (!value.isEmpty() && !"null".equals(value)) {
                out.put(key, value);
            }
        }
        return out;
    }

    /** One request as the handlers see it. */
    static final class Call {
        final HospitalServer server;
        final Store store;
        final String path;
        final Map<String, String> query;
        final JsonObject body;
        final String base;
        Member member;
        Store.Token token;

        Call(HospitalServer server, HttpExchange ex, String path, Map<String, String> query, JsonObject body) {
            this.server = server;
            this.store = server.store;
            this.path = path;
            this.query = query;
            this.body = body;
            String host = ex.getRequestHeaders().getFirst("Host");
            this.base = "http://" + (host == null ? "127.0.0.1:" + server.port() : host);
        }

        /** A query parameter, or null. */
        String q(String name) {
            return query.get(name);
        }

        /** A body field as text, or null when absent or empty. */
        String b(String name) {
            String value = J.s(body, name);
            return value == null || value.isEmpty() ? null : value;
        }

        /** A body field that must be there. */
        String need(String name, String message) {
            String value = b(name);
            if (value == null) {
                throw new Fail(message);
            }
            return value;
        }

        /** The signed-in member (Basic routes may have none). */
        Member member() {
            if (member == null) {
                throw new Fail(CODE_TOKEN, "请先登录", 401);
            }
            return member;
        }

        /** An absolute URL of one of this server's pages. */
        String page(String pathAndQuery) {
            return base + ROOT + "/page/" + pathAndQuery;
        }

        boolean stub() {
            return server.stub;
        }
    }

    /** Starts the server on the port given as the first argument (8080 when none) until killed. */
    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        HospitalServer server = new HospitalServer().start(port);
        System.out.println("hospital server listening on " + server.rootUrl());
    }
}
