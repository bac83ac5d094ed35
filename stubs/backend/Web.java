// Stands in for the app's backend API server, which can't be had here: the partner shops' H5 home pages; and for
// Taobao's OAuth page, a sign-in service: opened by a Taobao account signed in through the Baichuan stand-in, it
// grants at once and tells the server, as Taobao's redirect to the server's callback would.
package backend;

import com.google.gson.JsonObject;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** Each shop's H5 home (backend/web.json) with the logged-in user's id, so orders there are tracked to the user. */
final class Web {
    private final JsonObject data = Settings.load("backend/web.json");
    /** Users (uid) who authorized the app's Taobao key. */
    private final Set<String> taobaoAuthorized = ConcurrentHashMap.newKeySet();

    void routes(Map<String, BackendServer.Handler> r) {
        r.put("/ypj/wykl/getWyklH5HomeUrl", c -> home(c, "kl"));
        r.put("/ypj/vip/genByVipUrl", c -> home(c, "vp"));
        r.put("/ypj/suning/getSnHomeUrl", c -> home(c, "sn"));
        r.put("/ypj/product/auth/url/get", this::taobaoAuthorize);
        r.put("/oauth/authorize", c -> {
            taobaoAuthorized.add(c.need("state"));
            return Tasks.page("淘宝授权", "授权成功");
        });
    }

    /**
     * The Taobao authorization for this user -> {status, url, pid, appkey}: status 1 once the user authorized the
     * app's Taobao key, url the Taobao page that asks.
     */
    private Object taobaoAuthorize(BackendServer.Call c) {
        Users.User u = c.user();
        JsonObject tb = data.getAsJsonObject("taobao");
        String appkey = tb.get("appkey").getAsString();
        String url = c.base + tb.get("authorize").getAsString() + "?response_type=code&client_id=" + appkey + "&view=wap&state=" + u.uid;
        return Map.of("status", taobaoAuthorized.contains(u.uid) ? 1 : 0, "url", url, "pid", tb.get("pid").getAsString(), "appkey", appkey);
    }

    /** The shop's home page for this user -> {url}. */
    private Object home(BackendServer.Call c, String shop) {
        Users.User u = c.user();
        return Map.of("url", data.get(shop).getAsString() + "?uid=" + u.uid);
    }
}
