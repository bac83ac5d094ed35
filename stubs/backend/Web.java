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
    }

    /** The shop's home page for this user -> {url}. */
    private Object home(BackendServer.Call c, String shop) {
        Users.User u = c.user();
        return Map.of("url", data.get(shop).getAsString() + "?uid=" + u.uid);
    }
}
