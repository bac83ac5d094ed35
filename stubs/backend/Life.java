// Stands in for the app's backend API server, which can't be had here: the life tab (page config, business types
// and actions, search), cashback links per platform, local-life icons and banners, promotion posters, the oil page,
// the short links they hand out (and their QR codes), and the Meituan red-packet cards a user buys.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import javax.imageio.ImageIO;

/**
 * Data from backend/life.json; a string there that starts with /static/ is a file on this server (a plain solid
 * image, or the oil page), answered as an absolute URL. Cashback links are per user; a short link handed out
 * (/s/<platform><inviteCode>) redirects to its cashback page, and /qr/<platform><inviteCode>.png is its QR code. A red-packet card is bought
 * through a WeChat order that stays unpaid until WeChat's pay notice ({@link #pay}) comes; each card has a
 * per-user limit.
 */
final class Life {
    private static final String OIL_PAGE = "<html><head><title>加油</title></head><body><h3>附近加油站</h3>"
            + "<button onclick=\"czb.startNavigate('39.90','116.40','39.91','116.42')\">导航</button></body></html>";

    private final JsonObject data = Settings.load("backend/life.json");
    /** Cards bought per user: cardId -> count. */
    private final Map<Users.User, Map<String, Integer>> bought = new HashMap<>();
    /** Open WeChat orders by prepay id. */
    private final Map<String, Order> orders = new LinkedHashMap<>();
    /** Short links handed out (platform + invite code) -> the cashback page's path on this server. */
    private final Map<String, String> shortLinks = new ConcurrentHashMap<>();

    private static final class Order {
        final Users.User user;
        final String cardId;

        Order(Users.User user, String cardId) {
            this.user = user;
            this.cardId = cardId;
        }
    }

    void routes(Map<String, BackendServer.Handler> r) {
        r.put("/ypj/config/live/config", c -> absolute(data.get("page"), c.base));
        r.put("/ypj/config/live/name", c -> data.get("types"));
        r.put("/ypj/config/live/details", this::details);
        r.put("/ypj/config/live/search", this::search);
        r.put("/ypj/userttly/takeaway", c -> link(c, "1".equals(c.param("type")) ? "mttg" : "mt"));
        r.put("/ypj/dida/getDidaH5Url", c -> link(c, "dida"));
        r.put("/ypj/sanfang/getSanfangH5Url", c -> link(c, c.need("platform")));
        r.put("/ypj/product/elm/url/get", c -> miniProgram(c, "elm", "jumpLink", "qrUrl"));
        r.put("/ypj/product/elm/fresh/get", c -> miniProgram(c, "fh", "freshJumpLink", "freshQrUrl"));
        r.put("/ypj/config/iconSettings", c -> byType(c, "icons"));
        r.put("/ypj/config/bannerSettings", c -> byType(c, "banners"));
        r.put("/ypj/config/popularizeSettings", this::promote);
        r.put("/ypj/tuan/h5url", c -> Map.of("h5url", c.base + "static/life/oil.html?uid=" + c.user().uid));
        r.put("/ypj/mtcard/myCard", this::cards);
        r.put("/ypj/mtcard/myBuy", c -> check(c.user(), c));
        r.put("/ypj/mtcard/myPay", this::order);
        r.put("/s/", c -> BackendServer.Raw.redirect(c.base + shortLinks.get(shortKey(c, ""))));
        r.put("/qr/", c -> new BackendServer.Raw("image/png", qr(c.base + "s/" + shortKey(c, ".png"))));
        r.put("/static/life/oil.html", c -> new BackendServer.Raw("text/html; charset=utf-8", OIL_PAGE.getBytes(StandardCharsets.UTF_8)));
        walk(data.deepCopy(), null, r); // an image route for each .png path
    }

    /** WeChat's pay notice: the user's open orders are paid and their cards become the user's. */
    synchronized int pay(Users.User u) {
        int paid = 0;
        for (var it = orders.values().iterator(); it.hasNext(); ) {
            Order o = it.next();
            if (o.user != u) continue;
            bought.computeIfAbsent(u, k -> new HashMap<>()).merge(o.cardId, 1, Integer::sum);
            it.remove();
            paid++;
        }
        return paid;
    }

    private Object details(BackendServer.Call c) {
        String type = c.need("type");
        JsonObject actions = data.getAsJsonObject("actions");
        if (!actions.has(type)) throw new BackendServer.Fail("fail", "该分类不存在");
        return absolute(actions.get(type), c.base);
    }

    /** keyword -> the actions of every type whose name, title or description holds it. */
    private Object search(BackendServer.Call c) {
        String keyword = c.param("keyword");
        if (keyword.isEmpty()) throw new BackendServer.Fail("fail", "请输入搜索关键字");
        List<JsonElement> found = new ArrayList<>();
        for (Map.Entry<String, JsonElement> type : data.getAsJsonObject("actions").entrySet()) {
            for (JsonElement a : type.getValue().getAsJsonArray()) {
                JsonObject o = a.getAsJsonObject();
                String text = o.get("name").getAsString() + o.get("title").getAsString() + o.get("description").getAsString();
                if (text.contains(keyword) && !found.contains(a)) found.add(absolute(a, c.base));
            }
        }
        return found;
    }

    private JsonObject platform(String code) {
        JsonObject p = data.getAsJsonObject("platforms").getAsJsonObject(code);
        if (p == null) throw new BackendServer.Fail("fail", "暂不支持该业务");
        return p;
    }

    /** The user's own cashback link for a platform, its short form and the app's deep link to it. */
    private Object link(BackendServer.Call c, String code) {
        Users.User u = c.user();
        JsonObject p = platform(code);
        String cashBack = c.base + cashBackPath(code, u);
        String deepLink = p.get("deepLink").getAsString();
        Map<String, Object> m = new HashMap<>();
        m.put("cashBackUrl", cashBack);
        m.put("shortBackUrl", shortLink(c, code, u));
        m.put("deepLinkUrl", deepLink.isEmpty() ? "" : deepLink + URLEncoder.encode(cashBack, StandardCharsets.UTF_8));
        m.put("title", p.get("title").getAsString());
        m.put("subtitle", p.get("subtitle").getAsString());
        m.put("topImg", c.base + p.get("topImg").getAsString().substring(1));
        m.put("backColor", p.get("backColor").getAsString());
        return m;
    }

    private static String cashBackPath(String code, Users.User u) {
        return "h5/shop?name=" + code + "&uid=" + u.uid; // a page of Tasks.java
    }

    /** The user's short link for a platform, which from now on leads to the user's cashback page. */
    private String shortLink(BackendServer.Call c, String code, Users.User u) {
        shortLinks.put(code + u.inviteCode, cashBackPath(code, u));
        return c.base + "s/" + code + u.inviteCode;
    }

    /** The short link named by the path's last part less its ending; unknown unless handed out. */
    private String shortKey(BackendServer.Call c, String ending) {
        String name = c.path.substring(c.path.lastIndexOf('/') + 1);
        String key = name.substring(0, Math.max(0, name.length() - ending.length()));
        if (!name.endsWith(ending) || !shortLinks.containsKey(key)) throw new BackendServer.Fail("fail", "链接不存在");
        return key;
    }

    /** The Ele.me mini-program: the user's link and the QR code image of the user's short link. */
    private Object miniProgram(BackendServer.Call c, String code, String linkName, String qrName) {
        @SuppressWarnings("unchecked")
        Map<String, Object> m = (Map<String, Object>) link(c, code);
        m.put(linkName, m.get("deepLinkUrl"));
        m.put(qrName, c.base + "qr/" + code + c.user().inviteCode + ".png");
        return m;
    }

    private Object byType(BackendServer.Call c, String kind) {
        JsonElement list = data.getAsJsonObject(kind).get(c.need("type"));
        return list == null ? List.of() : absolute(list, c.base);
    }

    /** Posters for a platform, each with the user's short link for its QR code; no header image (url), so desc is the text shown and copied. */
    private Object promote(BackendServer.Call c) {
        Users.User u = c.user();
        String code = c.need("platform");
        JsonObject p = platform(code);
        String link = shortLink(c, code, u);
        List<Map<String, String>> posters = new ArrayList<>();
        for (JsonElement img : data.getAsJsonArray("posters")) {
            posters.add(Map.of("img", c.base + img.getAsString().substring(1), "elmImg", link));
        }
        Map<String, Object> m = new HashMap<>();
        m.put("url", "");
        m.put("desc", p.get("subtitle").getAsString() + "\n" + link);
        m.put("copy", "复制" + p.get("title").getAsString() + "链接");
        m.put("list", posters);
        return m;
    }

    private synchronized Object cards(BackendServer.Call c) {
        Users.User u = c.user();
        JsonObject cards = data.getAsJsonObject("cards");
        List<Map<String, Object>> list = new ArrayList<>();
        StringBuilder mine = new StringBuilder();
        for (JsonElement e : cards.getAsJsonArray("list")) {
            JsonObject card = e.getAsJsonObject();
            String name = card.get("cardName").getAsString();
            int count = bought.getOrDefault(u, Map.of()).getOrDefault(card.get("cardId").getAsString(), 0);
            if (count > 0) mine.append("\n").append(name).append(" × ").append(count);
            boolean enable = count < card.get("limit").getAsInt();
            Map<String, Object> m = new HashMap<>();
            m.put("cardId", card.get("cardId").getAsString());
            m.put("cardName", name);
            m.put("cardPrice", card.get("cardPrice").getAsString());
            m.put("cardImg", c.base + card.get("cardImg").getAsString().substring(1));
            m.put("isEnable", enable);
            m.put("toast", enable ? "" : "已购买" + name + "，请在美团APP查看");
            list.add(m);
        }
        String desc = cards.get("desc").getAsString() + (mine.length() > 0 ? "\n我的红包卡：" + mine : "");
        return Map.of("title", cards.get("title").getAsString(), "desc", desc, "cardList", list);
    }

    /** phone + cardId -> how many more of the card this user may buy. */
    private synchronized Map<String, Object> check(Users.User u, BackendServer.Call c) {
        String phone = c.need("phone");
        if (!phone.matches("1[3-9]\\d{9}")) throw new BackendServer.Fail("fail", "请输入正确的手机号");
        String cardId = c.need("cardId");
        JsonObject card = null;
        for (JsonElement e : data.getAsJsonObject("cards").getAsJsonArray("list")) {
            if (e.getAsJsonObject().get("cardId").getAsString().equals(cardId)) card = e.getAsJsonObject();
        }
        if (card == null) throw new BackendServer.Fail("fail", "红包卡不存在");
        int left = card.get("limit").getAsInt() - bought.getOrDefault(u, Map.of()).getOrDefault(cardId, 0);
        Map<String, Object> m = new HashMap<>();
        m.put("canNum", Math.max(left, 0));
        m.put("canBuy", left > 0);
        m.put("desc", left > 0
                ? "为手机号" + phone + "购买" + card.get("cardName").getAsString() + "，支付" + card.get("cardPrice").getAsString() + "元"
                : "您已达到" + card.get("cardName").getAsString() + "的购买上限");
        return m;
    }

    /** A WeChat order for the card, unpaid until {@link #pay}. */
    private synchronized Object order(BackendServer.Call c) {
        Users.User u = c.user();
        if (!(Boolean) check(u, c).get("canBuy")) throw new BackendServer.Fail("fail", "已达购买上限");
        String prepayId = "wx" + UUID.randomUUID().toString().replace("-", "");
        orders.put(prepayId, new Order(u, c.need("cardId")));
        Map<String, Object> m = new HashMap<>();
        m.put("package", "Sign=WXPay");
        m.put("appid", "wx_app_id");
        m.put("partnerid", "1900000000");
        m.put("prepayid", prepayId);
        m.put("noncestr", UUID.randomUUID().toString().substring(0, 8));
        m.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        m.put("sign", Integer.toHexString((prepayId + u.uid).hashCode()));
        return m;
    }

    /** A copy in which each /static/ path is an absolute URL on the host the client used. */
    private static JsonElement absolute(JsonElement e, String base) {
        JsonElement copy = e.deepCopy();
        walk(copy, base, null);
        return copy;
    }

    /** Rewrites /static/ paths (base given) or registers an image route for each .png path (routes given). */
    private static JsonElement walk(JsonElement e, String base, Map<String, BackendServer.Handler> routes) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) f.setValue(walk(f.getValue(), base, routes));
        } else if (e.isJsonArray()) {
            for (int i = 0; i < e.getAsJsonArray().size(); i++) e.getAsJsonArray().set(i, walk(e.getAsJsonArray().get(i), base, routes));
        } else if (e.isJsonPrimitive() && e.getAsString().startsWith("/static/")) {
            if (routes != null && e.getAsString().endsWith(".png")) {
                byte[] png = image(e.getAsString());
                routes.put(e.getAsString(), c -> new BackendServer.Raw("image/png", png));
            }
            if (base != null) return new JsonPrimitive(base + e.getAsString().substring(1));
        }
        return e;
    }

    /** A plain placeholder: one solid colour per image name. */
    private static byte[] image(String name) {
        BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        Color color = Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.55f, 0.95f);
        for (int x = 0; x < 16; x++) for (int y = 0; y < 16; y++) img.setRGB(x, y, color.getRGB());
        return png(img);
    }

    /** The QR code of this text, black on white. */
    private static byte[] qr(String text) {
        BitMatrix bits;
        try {
            bits = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200, Map.of(EncodeHintType.CHARACTER_SET, "UTF-8"));
        } catch (WriterException ex) {
            throw new IllegalStateException(ex);
        }
        BufferedImage img = new BufferedImage(bits.getWidth(), bits.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < bits.getWidth(); x++) for (int y = 0; y < bits.getHeight(); y++) img.setRGB(x, y, bits.get(x, y) ? 0 : 0xFFFFFF);
        return png(img);
    }

    private static byte[] png(BufferedImage img) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
        return out.toByteArray();
    }
}
