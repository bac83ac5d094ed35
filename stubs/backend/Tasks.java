// Stands in for the app's backend API server, which can't be had here: the task page, reward wall, takeout and mall links.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The reward wall's slots and the mini-app entry come from backend/tasks.json; a slot's gold and its
 * claimed state are the reward rules' ({@link Rewards}). The H5 pages are small HTML answers of this server.
 */
final class Tasks {
    private final JsonObject data = Settings.load("backend/tasks.json");
    private final Rewards rewards;

    Tasks(Rewards rewards) {
        this.rewards = rewards;
    }

    void routes(Map<String, BackendServer.Handler> r) {
        r.put("/ypj/mission/getRewardVideoWall", this::wall);
        r.put("/h5/task", c -> page("任务赚", "看视频、玩游戏、参与活动领金豆"));
        r.put("/h5/ad", c -> page("点击得金豆", "互动广告 " + c.param("slot")));
        r.put("/h5/shop", c -> page(c.param("name"), "下单返现 " + c.param("uid")));
        // The mini-app entry as WxReadFunKt reads it: {"data": "<JSON string with applets and path>"}.
        r.put("/h5/miniApp", c -> new BackendServer.Raw("application/json; charset=utf-8",
                new Gson().toJson(Map.of("data", data.get("miniApp").toString())).getBytes(StandardCharsets.UTF_8)));
    }

    /** The wall's slots for this user: status 2 once the slot's reward is claimed today, else 0. */
    private Object wall(BackendServer.Call c) {
        Users.User u = c.user();
        List<Map<String, Object>> out = new ArrayList<>();
        int id = 0;
        for (JsonElement e : data.getAsJsonArray("wall")) {
            String type = e.getAsJsonObject().get("type").getAsString();
            String scene = e.getAsJsonObject().get("scene").getAsString();
            Map<String, Object> slot = new LinkedHashMap<>();
            slot.put("id", ++id);
            slot.put("type", type);
            slot.put("scene", scene);
            slot.put("num", rewards.amount(type));
            slot.put("status", rewards.claimed(u, type, scene) ? 2 : 0);
            out.add(slot);
        }
        return out;
    }

    static BackendServer.Raw page(String title, String text) {
        String html = "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title
                + "</h3><p>" + text + "</p></body></html>";
        return new BackendServer.Raw("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }
}
