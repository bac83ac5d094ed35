// Stands in for the app's backend API server, which can't be had here: gold rewards and the gold/cash summary.
package backend;

import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Gold per claim by ad or task type (backend/rewards.json). A claim with a scene is granted once per user,
 * type, scene and day; every user gets at most dailyGolds gold a day ("reach_reward_max" after that).
 */
final class Rewards {
    static final String REACH_MAX = "reach_reward_max";

    private final JsonObject data = Settings.load("backend/rewards.json");
    private final Map<Users.User, Set<String>> claimed = new HashMap<>();
    private final Map<Users.User, Integer> today = new HashMap<>();
    private LocalDate day = LocalDate.now();

    void routes(Map<String, BackendServer.Handler> r) {
        r.put("/ypj/mission/ad/add", this::apply);
        r.put("/ypj/mission/goldNum", this::summary);
    }

    /** type, scene -> {amount}; the message tells the user what was granted. */
    private synchronized Object apply(BackendServer.Call c) {
        Users.User u = c.user();
        String type = c.need("type");
        String scene = c.param("scene");
        if (!day.equals(LocalDate.now())) {
            day = LocalDate.now();
            claimed.clear();
            today.clear();
        }
        int amount = amount(type);
        int sum = today.getOrDefault(u, 0);
        if (sum + amount > data.get("dailyGolds").getAsInt()) throw new BackendServer.Fail(REACH_MAX, "今日金豆已达上限");
        if (!scene.isEmpty() && !claimed.computeIfAbsent(u, k -> new HashSet<>()).add(type + "@" + scene)) {
            throw new BackendServer.Fail("fail", "该奖励已领取");
        }
        today.put(u, sum + amount);
        synchronized (u) {
            u.golds += amount;
            u.goldRecords.add(0, Money.record("createTime", Money.now(), "goldTitle", "任务奖励", "goldNum", "+" + amount, "type", type));
        }
        return new BackendServer.Message(Map.of("amount", amount), "恭喜获得" + amount + "金豆");
    }

    /** The gold one claim of this type gives. */
    int amount(String type) {
        JsonObject golds = data.getAsJsonObject("golds");
        return (golds.has(type) ? golds.get(type) : golds.get("default")).getAsInt();
    }

    /** Whether this user claimed this type and scene today. */
    synchronized boolean claimed(Users.User u, String type, String scene) {
        return day.equals(LocalDate.now()) && claimed.getOrDefault(u, Set.of()).contains(type + "@" + scene);
    }

    /** The user's gold and cash and the exchange rate (gold per yuan), as TaskIncomeBean reads them. */
    private Object summary(BackendServer.Call c) {
        Users.User u = c.user();
        Map<String, Object> m = new HashMap<>();
        m.put("golds", u.golds);
        m.put("curCash", u.profit.balance);
        m.put("rate", data.get("rate").getAsString());
        m.put("minLimit", data.get("minLimit").getAsDouble());
        m.put("settleCoin", (long) u.golds);
        return m;
    }
}
