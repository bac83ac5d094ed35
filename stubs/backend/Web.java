// Stands in for the app's backend API server, which can't be had here: the partner shops' H5 home pages.
package backend;

import com.google.gson.JsonObject;
import java.util.Map;

/** Each shop's H5 home (backend/web.json) with the logged-in user's id, so orders there are tracked to the user. */
final class Web {
    private final JsonObject data = Settings.load("backend/web.json");

    void routes(Map<String, BackendServer.Handler> r) {
        r.put("/ypj/wykl/getWyklH5HomeUrl", c -> home(c, "kl"));
        r.put("/ypj/vip/genByVipUrl", c -> home(c, "vp"));
        r.put("/ypj/suning/getSnHomeUrl", c -> home(c, "sn"));
        r.put("/ypj/product/auth/url/get", this::taobaoAuthorize);
    }

    /**
     * The Taobao authorization for this user -> {status, url, pid, appkey}: status 1 once the user authorized the
     * app's Taobao key (no Taobao callback reaches this stand-in, so it stays 0), url the Taobao page that asks.
     */
    private Object taobaoAuthorize(BackendServer.Call c) {
        Users.User u = c.user();
        JsonObject tb = data.getAsJsonObject("taobao");
        String appkey = tb.get("appkey").getAsString();
        String url = tb.get("authorize").getAsString() + "?response_type=code&client_id=" + appkey + "&view=wap&state=" + u.uid;
        return Map.of("status", 0, "url", url, "pid", tb.get("pid").getAsString(), "appkey", appkey);
    }

    /** The shop's home page for this user -> {url}. */
    private Object home(BackendServer.Call c, String shop) {
        Users.User u = c.user();
        return Map.of("url", data.get(shop).getAsString() + "?uid=" + u.uid);
    }
}
