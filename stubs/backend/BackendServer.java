// Stands in for the app's backend API server, which can't be had here: routing, params, JSON envelopes.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The app's envelope is {code, message, result}; code "success" means OK and "unauthorized_error"
 * means the sessionId is missing or unknown (com.valvozo.business.net.BaseResponse). Each endpoint
 * is one small Handler in {@link #routes}; query and form parameters are merged.
 */
public final class BackendServer {

    /** One endpoint: returns the envelope's result, a {@link Raw} body, or throws {@link Fail}. */
    interface Handler {
        Object handle(Call call);
    }

    /** A failed call: answered as an envelope with this code and message ("fail" unless another code is known). */
    @SuppressWarnings("serial")
    static final class Fail extends RuntimeException {
        final String code;

        Fail(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** A non-JSON answer, e.g. a downloadable file, or a redirect (302) to location. */
    static final class Raw {
        final String type, location;
        final byte[] body;

        Raw(String type, byte[] body) {
            this(type, body, null);
        }

        private Raw(String type, byte[] body, String location) {
            this.type = type;
            this.body = body;
            this.location = location;
        }

        static Raw redirect(String location) {
            return new Raw("text/plain", new byte[0], location);
        }
    }

    /** A result whose envelope carries a message for the user. */
    static final class Message {
        final Object result;
        final String text;

        Message(Object result, String text) {
            this.result = result;
            this.text = text;
        }
    }

    /** One request: its path, its parameters and the base URL the client reached this server by. */
    final class Call {
        final Map<String, String> params;
        final String base, path;

        Call(Map<String, String> params, String base, String path) {
            this.params = params;
            this.base = base;
            this.path = path;
        }

        String param(String name) {
            String v = params.get(name);
            return v == null ? "" : v.trim();
        }

        String need(String name) {
            String v = param(name);
            if (v.isEmpty()) throw new Fail("fail", "缺少参数 " + name);
            return v;
        }

        /** The user whose token came as the sessionId parameter (query or form field). */
        Users.User user() {
            Users.User u = users.byToken(param("sessionId"));
            if (u == null) throw new Fail(Users.UNAUTHORIZED, "请先登录");
            return u;
        }
    }

    final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    final Map<String, Handler> routes = new HashMap<>();
    final Users users = new Users();
    final Settings settings = new Settings();
    final Rewards rewards = new Rewards();
    final Web web = new Web();
    final Tasks tasks = new Tasks(rewards);
    final Account account = new Account(users);
    final Money money = new Money(users);
    final Life life = new Life();
    private final HttpServer http;

    private BackendServer(int port) throws IOException {
        settings.routes(routes);
        users.routes(routes);
        rewards.routes(routes);
        web.routes(routes);
        tasks.routes(routes);
        account.routes(routes);
        money.routes(routes);
        life.routes(routes);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("backend: cannot bind 127.0.0.1:" + port, e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** Test side: the SMS code last sent to this phone (what the user would read off the phone). */
    public String sentCode(String phone) {
        return users.sentCode(phone);
    }

    /** Test side: a session for this phone's user (registered and activated if new), as an SMS login would give. */
    public String login(String phone) {
        Users.User u = users.login(phone);
        u.active = true;
        return u.sessionId;
    }

    /** Test side: a session for a new WeChat-login user without a phone (activated), with this much cash (yuan). */
    public String wechatOnlyLogin(double yuan) {
        Users.User u = users.newSession(users.register(null));
        u.active = true;
        addCash(u, yuan);
        return u.sessionId;
    }

    /** Test side: ties this WeChat openid to this phone's user, as binding WeChat after an SMS login does. */
    public void bindWechat(String phone, String openid) {
        account.bindWechat(phone, openid);
    }

    /** Test side: the gold balance of this phone's user (0 for an unknown phone). */
    public int golds(String phone) {
        Users.User u = users.byPhone(phone);
        return u == null ? 0 : u.golds;
    }

    /** Test side: this phone's user gets cash (yuan), as paid-out income would give. */
    public void addCash(String phone, double yuan) {
        addCash(users.byPhone(phone), yuan);
    }

    private static void addCash(Users.User u, double yuan) {
        synchronized (u) {
            u.profit.balance = Money.cents(u.profit.balance + yuan + 0.001);
        }
    }

    /** Test side: the cash balance of this phone's user. */
    public double cash(String phone) {
        Users.User u = users.byPhone(phone);
        return u == null ? 0 : u.profit.balance;
    }

    /** Test side: this phone's user's account as its WeChat binding and real-name check left it. */
    public void account(String phone, String wechat, String realName, String idCardNumber) {
        Users.User u = users.byPhone(phone);
        synchronized (u) {
            if (!wechat.isEmpty()) account.bindWechat(phone, wechat);
            u.realName = realName;
            u.idCardNumber = idCardNumber;
        }
    }

    /** Test side: WeChat's pay notice for this phone's open red-packet orders (none is paid without it); how many. */
    public int payLifeOrders(String phone) {
        return life.pay(users.byPhone(phone));
    }

    /** The live app settings (a copy of the data file); changes show in later appSettings calls. */
    public JsonObject settings() {
        return settings.data;
    }

    private void serve(HttpExchange ex) throws IOException {
        try (ex) {
            // No keep-alive: the app's pooled connections would outlive a server that a test stopped.
            ex.getResponseHeaders().set("Connection", "close");
            Raw raw;
            try {
                raw = answer(ex);
            } catch (RuntimeException e) {
                e.printStackTrace();
                ex.sendResponseHeaders(500, -1);
                return;
            }
            if (raw == null) {
                ex.sendResponseHeaders(404, -1);
                return;
            }
            ex.getResponseHeaders().set("Content-Type", raw.type);
            if (raw.location != null) ex.getResponseHeaders().set("Location", raw.location);
            boolean head = "HEAD".equals(ex.getRequestMethod());
            ex.sendResponseHeaders(raw.location == null ? 200 : 302, head || raw.body.length == 0 ? -1 : raw.body.length);
            if (!head) ex.getResponseBody().write(raw.body);
        }
    }

    /** The answer to one request, or null for an unknown path. */
    private Raw answer(HttpExchange ex) throws IOException {
        // Retrofit sends some paths with doubled slashes (e.g. /ypj/config//popularizeSettings).
        String path = ex.getRequestURI().getPath().replaceAll("/{2,}", "/");
        // A route ending in "/" serves each name under it (e.g. the short links /s/<platform><inviteCode>).
        Handler h = routes.getOrDefault(path, routes.get(path.substring(0, path.lastIndexOf('/') + 1)));
        if (h == null) return null;
        Map<String, String> params = new LinkedHashMap<>();
        parse(ex.getRequestURI().getRawQuery(), params);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.contains("x-www-form-urlencoded")) {
            parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
        }
        String host = ex.getRequestHeaders().getFirst("Host");
        String base = "http://" + (host == null || host.isEmpty() ? "127.0.0.1:" + port() : host) + "/";
        Map<String, Object> env = new LinkedHashMap<>();
        try {
            Object out = h.handle(new Call(params, base, path));
            if (out instanceof Raw) return (Raw) out;
            env.put("code", "success");
            env.put("message", out instanceof Message ? ((Message) out).text : "");
            env.put("result", out instanceof Message ? ((Message) out).result : out);
        } catch (Fail f) {
            env.put("code", f.code);
            env.put("message", f.getMessage());
            env.put("result", null);
        }
        return new Raw("application/json; charset=utf-8", gson.toJson(env).getBytes(StandardCharsets.UTF_8));
    }

    /** Parses a=1&b=2 (query string or x-www-form-urlencoded body); later values win. */
    private static void parse(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    public static void main(String[] args) {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(s.baseUrl());
    }
}
