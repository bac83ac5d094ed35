// Stands in for the app's backend API server, which can't be had here: exchange, withdrawals and their records.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Gold converts to cash at Rewards' rate (gold per yuan, backend/rewards.json); cash is withdrawn to WeChat
 * (cashChannel 1) or Alipay (2) once the user's account is complete, and every change is recorded on the user.
 */
final class Money {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private final JsonObject rewards = Settings.load("backend/rewards.json");
    private final JsonObject seed = Settings.load("backend/messages.json");
    /** Every user's fans: direct (type 1) and indirect (type 2) invitees, from backend/fans.json. */
    private final JsonArray seededFans = Settings.load("backend/fans.json").getAsJsonArray("fans");
    private final Map<Users.User, List<Map<String, Object>>> inboxes = new HashMap<>();
    private final Users users;

    Money(Users users) {
        this.users = users;
    }

    void routes(Map<String, BackendServer.Handler> r) {
        BackendServer.Handler summary = r.get("/ypj/mission/goldNum");
        r.put("/ypj/mission/goldNum", c -> summary(summary, c));
        r.put("/ypj/mission/exchange", this::exchange);
        r.put("/ypj/mission/recording", this::goldRecords);
        r.put("/ypj/mtcard/myTax", this::tax);
        r.put("/ypj/fund/cash/apply", this::withdraw);
        r.put("/ypj/fund/cash/msg", this::alipayCode);
        r.put("/ypj/fund/cash/bind", this::bindAlipay);
        r.put("/ypj/user/getMyWithdrawal", this::withdrawMain);
        r.put("/ypj/user/getMyWithdrawal/details", this::withdrawRecords);
        r.put("/ypj/userfans/numfans", this::fansNumber);
        r.put("/ypj/userfans/myfans", c -> page(fansBeans(fans(c, f -> "4".equals(c.param("type")) || c.param("type").equals(f.get("type").getAsString()))), c));
        r.put("/ypj/userfans/search", c -> page(fansBeans(fans(c, f -> !c.need("searchKey").isEmpty()
                && (f.get("nickname").getAsString().contains(c.param("searchKey")) || f.get("mobile").getAsString().equals(c.param("searchKey"))))), c));
        r.put("/ypj/userfans/active", this::activeFans);
        r.put("/ypj/user/messageNew", this::messages);
        r.put("/ypj/user/message/homePage", this::messageSummary);
        r.put("/ypj/user/message/updateAll", this::readAll);
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    static double cents(double yuan) {
        return Math.floor(yuan * 100 + 1e-6) / 100;
    }

    private double minLimit() {
        return rewards.get("minLimit").getAsDouble();
    }

    /** Rewards' gold summary with the withdraw type and note the Me and withdraw pages read. */
    @SuppressWarnings("unchecked")
    private Object summary(BackendServer.Handler base, BackendServer.Call c) {
        Map<String, Object> m = (Map<String, Object>) base.handle(c);
        m.put("type", 5);
        m.put("withdrawDesc", "满" + minLimit() + "元可提现");
        return m;
    }

    /** goldNum, queryType (1 quote, 2 exchange) -> TaskExchangeBean; cash is whole cents, the gold it costs is taken. */
    private Object exchange(BackendServer.Call c) {
        Users.User u = c.user();
        int rate = rewards.get("rate").getAsInt();
        int gold;
        try {
            gold = Integer.parseInt(c.need("goldNum"));
        } catch (NumberFormatException e) {
            throw new BackendServer.Fail("fail", "请输入兑换金豆数量");
        }
        synchronized (u) {
            double money = cents((double) gold / rate);
            if (gold > u.golds) throw new BackendServer.Fail("fail", "金豆不足");
            if (money < 0.01) throw new BackendServer.Fail("fail", "至少兑换" + rate / 100 + "金豆");
            int cost = (int) Math.round(money * rate);
            boolean apply = "2".equals(c.param("queryType"));
            if (apply) {
                u.golds -= cost;
                u.profit.balance = cents(u.profit.balance + money + 0.001);
                u.exchanges.add(0, record("createTime", now(), "goldTitle", "兑换" + money + "元", "goldNum", "-" + cost));
            }
            Map<String, Object> m = new HashMap<>();
            m.put("exchangeGold", cost);
            m.put("exchangeGoldNum", String.valueOf(cost));
            m.put("exchangeGoldNumTitle", "兑换金豆");
            m.put("exchangeGoldMoney", String.format("%.2f", money));
            m.put("exchangeGoldMoneyTitle", "兑换金额(元)");
            m.put("exchangeAfterGold", apply ? u.golds : u.golds - cost);
            m.put("exchangeAfterMoney", apply ? u.profit.balance : cents(u.profit.balance + money + 0.001));
            return m;
        }
    }

    /** queryType 6 gold earned, 7 exchanges; newest first, pageNo/pageSize. */
    private Object goldRecords(BackendServer.Call c) {
        Users.User u = c.user();
        synchronized (u) {
            return page("7".equals(c.param("queryType")) ? u.exchanges : u.goldRecords, c);
        }
    }

    static List<Map<String, Object>> page(List<Map<String, Object>> all, BackendServer.Call c) {
        int size = Math.max(1, number(c, "pageSize", 10)), from = (Math.max(1, number(c, "pageNo", 1)) - 1) * size;
        return new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(from + size, all.size())));
    }

    static int number(BackendServer.Call c, String name, int otherwise) {
        try {
            return Integer.parseInt(c.param(name));
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    static Map<String, Object> record(Object... pairs) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) m.put((String) pairs[i], pairs[i + 1]);
        return m;
    }

    private double amount(BackendServer.Call c, Users.User u) {
        double amount;
        try {
            amount = cents(Double.parseDouble(c.need("amount")) + 1e-9);
        } catch (NumberFormatException e) {
            throw new BackendServer.Fail("fail", "请输入提现金额");
        }
        if (amount < minLimit()) throw new BackendServer.Fail("fail", "高于" + minLimit() + "元才能提现");
        if (amount > u.profit.balance) throw new BackendServer.Fail("fail", "余额不足");
        return amount;
    }

    /** Personal income tax on a withdrawal: taxRate of the part above taxFree yuan. */
    private double taxOf(double amount) {
        return cents(Math.max(0, amount - rewards.get("taxFree").getAsDouble()) * rewards.get("taxRate").getAsDouble());
    }

    /** type, amount -> CheckTaxBean: the amount, its tax and what arrives. */
    private Object tax(BackendServer.Call c) {
        Users.User u = c.user();
        double amount = amount(c, u), tax = taxOf(amount);
        Map<String, Object> m = new HashMap<>();
        m.put("raw", amount);
        m.put("amountTitle", "提现金额");
        m.put("amount", String.format("%.2f元", amount));
        if (tax > 0) {
            m.put("taxTitle", "个人所得税");
            m.put("tax", String.format("%.2f元", tax));
            m.put("moneyTitle", "实际到账");
            m.put("money", String.format("%.2f元", amount - tax));
        }
        return m;
    }

    /** cashChannel (1 WeChat, 2 Alipay), amount, type: the account must be complete; the balance is debited. */
    private Object withdraw(BackendServer.Call c) {
        Users.User u = c.user();
        boolean wechat = !"2".equals(c.param("cashChannel"));
        synchronized (u) {
            double amount = amount(c, u);
            if (u.mobile == null || u.mobile.isEmpty()) throw new BackendServer.Fail("mobile_need_bind", "请先绑定手机号");
            if (wechat && u.wechat.isEmpty()) throw new BackendServer.Fail("wx_need_bind", "请先绑定微信");
            if (u.realName.isEmpty()) throw new BackendServer.Fail("idcard_need_bind", "请先实名认证");
            if (u.idCardNumber.isEmpty()) throw new BackendServer.Fail("idcard_need_rebind", "请重新实名认证");
            if (!wechat && u.alipayAccount.isEmpty()) throw new BackendServer.Fail("alipay_need_bind", "请先绑定支付宝");
            double tax = taxOf(amount);
            u.profit.balance = cents(u.profit.balance - amount + 0.001);
            u.withdrawals.add(0, record("changeAmount", amount, "availableAmount", u.profit.balance, "changeType", 2,
                    "createTime", now(), "dealStatus", 0, "withdrawType", wechat ? "微信" : "支付宝",
                    "account", wechat ? u.nickname : u.alipayAccount, "name", u.realName, "desc", "提现",
                    "tax", String.format("%.2f", tax), "arrive", String.format("%.2f", amount - tax),
                    "withdrawResult", "审核中"));
            inbox(u).add(0, record("type", 3, "title", "提现申请已提交", "content", "您申请提现" + amount + "元，预计1-3个工作日到账。",
                    "createTime", now(), "linkUrl", "", "pictureUrl", "", "isExpired", 0, "read", false));
        }
        return new BackendServer.Message("", "提现申请已提交，预计1-3个工作日到账");
    }

    /** An SMS code to the user's phone for binding an Alipay account (read by tests through sentCode). */
    private Object alipayCode(BackendServer.Call c) {
        Users.User u = c.user();
        if (u.mobile == null || u.mobile.isEmpty()) throw new BackendServer.Fail("mobile_need_bind", "请先绑定手机号");
        users.send(u.mobile);
        return "";
    }

    /** alipayAccount, code -> AlipayBean; the code is the one sent to the user's phone. */
    private Object bindAlipay(BackendServer.Call c) {
        Users.User u = c.user();
        String account = c.need("alipayAccount");
        users.check(u.mobile, c.need("code"));
        synchronized (u) {
            u.alipayAccount = account;
        }
        return Map.of("alipayAccount", account);
    }

    /** One withdrawable balance (task income, withdraw type 5) and the notice. */
    private Object withdrawMain(BackendServer.Call c) {
        Users.User u = c.user();
        Map<String, Object> item = record("type", 5, "name", "任务收益", "amount", u.profit.balance,
                "total", String.format("%.2f", u.profit.balance), "min", minLimit(), "withdrawDesc", "满" + minLimit() + "元可提现");
        return Map.of("notice", "提现申请提交后1-3个工作日到账", "list", List.of(item));
    }

    /** WithdrawRecordBean: one page of the user's withdrawals, newest first. */
    private Object withdrawRecords(BackendServer.Call c) {
        Users.User u = c.user();
        synchronized (u) {
            List<Map<String, Object>> list = page(u.withdrawals, c);
            int size = Math.max(1, number(c, "pageSize", 10)), pageNo = Math.max(1, number(c, "pageNo", 1));
            return record("list", list, "pageNum", pageNo, "pageSize", size, "total", u.withdrawals.size(),
                    "isLastPage", pageNo * size >= u.withdrawals.size());
        }
    }

    /** The user's messages, newest first: the seeded notices, then their own (income) messages as they come. */
    private synchronized List<Map<String, Object>> inbox(Users.User u) {
        return inboxes.computeIfAbsent(u, k -> {
            List<Map<String, Object>> list = new ArrayList<>();
            seed.getAsJsonArray("messages").forEach(m -> {
                Map<String, Object> copy = new LinkedHashMap<>();
                m.getAsJsonObject().entrySet().forEach(e -> copy.put(e.getKey(), e.getValue().getAsJsonPrimitive().isNumber()
                        ? (Object) e.getValue().getAsInt() : e.getValue().getAsString()));
                copy.put("read", false);
                list.add(0, copy);
            });
            return list;
        });
    }

    /** type, pageNo, pageSize -> that kind's messages, which are read once listed. */
    private Object messages(BackendServer.Call c) {
        List<Map<String, Object>> inbox = inbox(c.user());
        synchronized (this) {
            List<Map<String, Object>> kind = new ArrayList<>();
            for (Map<String, Object> m : inbox) if (String.valueOf(m.get("type")).equals(c.param("type"))) kind.add(m);
            List<Map<String, Object>> shown = page(kind, c);
            shown.forEach(m -> m.put("read", true));
            return shown;
        }
    }

    /** SumMsgBean: per kind (system 1, activity 2, income 3) the last message, its time and the unread count. */
    private Object messageSummary(BackendServer.Call c) {
        List<Map<String, Object>> inbox = inbox(c.user());
        Map<String, Object> m = new HashMap<>();
        int all = 0;
        synchronized (this) {
            String[] names = {"systemMsg", "activityMsg", "earningsMsg"};
            for (int type = 1; type <= 3; type++) {
                int unread = 0;
                Map<String, Object> last = null;
                for (Map<String, Object> msg : inbox) {
                    if (!String.valueOf(type).equals(String.valueOf(msg.get("type")))) continue;
                    if (last == null) last = msg;
                    if (!Boolean.TRUE.equals(msg.get("read"))) unread++;
                }
                m.put(names[type - 1], last == null ? null : last.get("title"));
                m.put(names[type - 1] + "IntervalTime", last == null ? null : last.get("createTime"));
                m.put(names[type - 1] + "NotReadNum", unread);
                all += unread;
            }
        }
        m.put("allNotReadNum", all);
        return m;
    }

    /** Marks every message of the user read. */
    private Object readAll(BackendServer.Call c) {
        List<Map<String, Object>> inbox = inbox(c.user());
        synchronized (this) {
            inbox.forEach(m -> m.put("read", true));
        }
        return "";
    }

    /** The calling user's fans that pass the test. */
    private List<JsonObject> fans(BackendServer.Call c, Predicate<JsonObject> test) {
        c.user();
        List<JsonObject> list = new ArrayList<>();
        seededFans.forEach(f -> {
            if (test.test(f.getAsJsonObject())) list.add(f.getAsJsonObject());
        });
        return list;
    }

    /** FansBean rows: nickname, what the fan brought in, and their own fan count. */
    private static List<Map<String, Object>> fansBeans(List<JsonObject> fans) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonObject f : fans) {
            rows.add(record("avatar", "", "title", f.get("nickname").getAsString(), "gift", "贡献" + f.get("golds").getAsInt() + "金豆",
                    "num", f.get("num").getAsInt()));
        }
        return rows;
    }

    /** FansNumberBean for type 4 (all), 1 (direct) or 2 (indirect): all, valid (active), today's and inactive fans. */
    private Object fansNumber(BackendServer.Call c) {
        String type = c.param("type");
        List<JsonObject> list = fans(c, f -> "4".equals(type) || type.equals(f.get("type").getAsString()));
        long valid = list.stream().filter(f -> f.get("valid").getAsBoolean()).count();
        long today = list.stream().filter(f -> f.get("daysAgo").getAsInt() == 0).count();
        return record("allfans", String.valueOf(list.size()), "validfans", String.valueOf(valid), "todayfans", String.valueOf(today),
                "invalidfans", String.valueOf(list.size() - valid), "queryDesc", "输入粉丝昵称或手机号查找", "queryOpen", 1);
    }

    /** Direct fans who joined today (timeType 1) or this month (2), ranked by their invites (topType 1) or rewards (2), sort 1 high first. */
    private Object activeFans(BackendServer.Call c) {
        int days = "1".equals(c.param("timeType")) ? 1 : LocalDate.now().getDayOfMonth();
        String by = "2".equals(c.param("topType")) ? "golds" : "num";
        List<JsonObject> list = fans(c, f -> f.get("type").getAsInt() == 1 && f.get("daysAgo").getAsInt() < days);
        list.sort((a, b) -> Integer.compare(a.get(by).getAsInt(), b.get(by).getAsInt()) * ("2".equals(c.param("sort")) ? 1 : -1));
        return page(fansBeans(list), c);
    }
}
