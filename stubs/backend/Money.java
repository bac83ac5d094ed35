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
    private final Map<Users.User, Integer> ranks = new HashMap<>();
    private final byte[] poster = poster();
    private final Users users;

    Money(Users users) {
        this.users = users;
    }

    void routes(Map<String, BackendServer.Handler> r) {
        BackendServer.Handler summary = r.get("/ypj/mission/goldNum");
        r.put("/ypj/mission/goldNum", c -> summary(summary, c));
        BackendServer.Handler details = r.get("/ypj/user/details/info/new");
        r.put("/ypj/user/details/info/new", c -> { // with the total income 我的收益 shows
            Users.User u = (Users.User) details.handle(c);
            u.profit.totalProfit = sum(income(u), "");
            return u;
        });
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
        r.put("/ypj/user/upgradevip/progress", c -> upgradeProgress(c.user()));
        r.put("/ypj/user/upgradevip/audit", this::upgrade);
        r.put("/ypj/sand/pay", this::payOptions);
        r.put("/ypj/user/getMyIncome", this::incomeMain);
        r.put("/ypj/user/getMyIncome/details", this::incomeBranch);
        r.put("/ypj/user/monthly/profit", this::monthIncome);
        r.put("/ypj/user/incomeDetails", this::incomeDetails);
        r.put("/ypj/user/signIncome", this::signIncome);
        r.put("/ypj/config/inviteSettings", this::inviteSettings);
        r.put("/static/invite/poster.png", c -> new BackendServer.Raw("image/png", poster));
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

    /**
     * Rewards' gold summary with the withdraw type and note the Me and withdraw pages read, the gold the user
     * exchanged, and as the Me tab's estimates the periods of the user's own income that 我的收益 shows.
     */
    @SuppressWarnings("unchecked")
    private Object summary(BackendServer.Handler base, BackendServer.Call c) {
        Map<String, Object> m = (Map<String, Object>) base.handle(c);
        m.put("type", 5);
        m.put("withdrawDesc", "满" + minLimit() + "元可提现");
        List<Map<String, Object>> income = income(c.user());
        int exchanged = 0;
        for (Map<String, Object> e : income) exchanged -= Integer.parseInt((String) e.get("goldNum"));
        m.put("exchange", exchanged);
        Map<String, Object> own = periods("个人收益", income);
        for (String p : List.of("Today", "Yesterday", "ThisMonth", "LastMonth")) {
            m.put("estimate" + p, ((Map<?, ?>) own.get(Character.toLowerCase(p.charAt(0)) + p.substring(1) + "Profit")).get("total"));
        }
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
                u.exchanges.add(0, record("createTime", now(), "goldTitle", "兑换" + money + "元", "goldNum", "-" + cost, "money", money));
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
            if (wechat && u.openid == null) throw new BackendServer.Fail("wx_need_bind", "请先绑定微信");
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
        users.takeCode(u.mobile, c.need("code"));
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

    /** UpgradeBean: the rank (1 member, 2 expert, 3 partner) and the next rank's conditions: direct fans and income (cash plus withdrawn). */
    private synchronized Map<String, Object> upgradeProgress(Users.User u) {
        int rank = ranks.getOrDefault(u, 1), needFans = rewards.get("upgradeFans").getAsInt() * rank;
        double needIncome = rewards.get("upgradeIncome").getAsDouble() * rank, income = u.profit.balance;
        long direct = 0;
        for (com.google.gson.JsonElement f : seededFans) if (f.getAsJsonObject().get("type").getAsInt() == 1) direct++;
        synchronized (u) {
            for (Map<String, Object> w : u.withdrawals) income += (Double) w.get("changeAmount");
        }
        boolean ok = rank < 3 && direct >= needFans && income >= needIncome;
        return record("rank", rank, "isPay", rank < 3 ? 1 : 0, "isUpgrade", ok ? 1 : 0,
                "condition", List.of("直邀粉丝达到" + needFans + "人", "累计收益达到" + needIncome + "元"),
                "progress", List.of("已直邀粉丝" + direct + "人", String.format("已累计收益%.2f元", income)),
                "personProgress", direct, "personCondition", needFans, "incomeCondition", needIncome);
    }

    /** Raises the rank once the conditions are met. */
    private synchronized Object upgrade(BackendServer.Call c) {
        Users.User u = c.user();
        if ((int) upgradeProgress(u).get("isUpgrade") != 1) throw new BackendServer.Fail("fail", "未达到升级条件");
        ranks.merge(u, 1, Integer::sum);
        return new BackendServer.Message("", "升级成功");
    }

    /** buyType, goodsId -> PayOptions: a WeChat pay order (style 2) for the upgrade package; WeChat answers the app. */
    private Object payOptions(BackendServer.Call c) {
        Users.User u = c.user();
        String order = "up" + u.id + "-" + c.param("goodsId") + "-" + System.nanoTime();
        return Map.of("style", "2", "info", record("appid", "wx0000000000000000", "partnerid", "1900000109", "prepayid", order,
                "package", "Sign=WXPay", "noncestr", Long.toHexString(System.nanoTime()),
                "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", Integer.toHexString(order.hashCode())));
    }

    /** The user's cash income: one entry per gold exchange (type 1, 金豆兑换), newest first. */
    private static List<Map<String, Object>> income(Users.User u) {
        synchronized (u) {
            return new ArrayList<>(u.exchanges);
        }
    }

    private static double sum(List<Map<String, Object>> entries, String prefix) {
        double total = 0;
        for (Map<String, Object> e : entries) if (((String) e.get("createTime")).startsWith(prefix)) total += (Double) e.get("money");
        return cents(total + 0.001);
    }

    /** IncomeMainBean: the total income and one row per kind of income. */
    private Object incomeMain(BackendServer.Call c) {
        List<Map<String, Object>> income = income(c.user());
        return record("title", "累计收益(元)", "total", String.format("%.2f", sum(income, "")),
                "list", List.of(record("name", "金豆兑换", "type", 1)));
    }

    /** IncomeBranchBean: one page of an income kind's entries; isOpen 1 lets a row open its details. */
    private Object incomeBranch(BackendServer.Call c) {
        List<Map<String, Object>> income = "1".equals(c.param("type")) ? income(c.user()) : new ArrayList<>();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> e : page(income, c)) {
            rows.add(record("time", e.get("createTime"), "profit", String.format("+%.2f", (Double) e.get("money")), "profitTitle", "收益",
                    "tax", "0.00", "taxTitle", "扣税", "withdraw", String.format("%.2f", (Double) e.get("money")), "withdrawTitle", "可提现"));
        }
        return record("title", "金豆兑换(元)", "total", String.format("%.2f", sum(income, "")), "isOpen", 1, "list", rows);
    }

    /** MonthIncomeBean per month with income, newest first: the income and what was withdrawn that month. */
    private Object monthIncome(BackendServer.Call c) {
        Users.User u = c.user();
        List<Map<String, Object>> income = income(u), months = new ArrayList<>();
        List<Map<String, Object>> withdrawals;
        synchronized (u) {
            withdrawals = new ArrayList<>(u.withdrawals);
        }
        for (Map<String, Object> e : income) {
            String month = ((String) e.get("createTime")).substring(0, 7);
            if (!months.isEmpty() && months.get(months.size() - 1).get("time").equals(month)) continue;
            double out = 0;
            for (Map<String, Object> w : withdrawals) if (((String) w.get("createTime")).startsWith(month)) out += (Double) w.get("changeAmount");
            months.add(record("time", month, "desc", month.replace("-", "年") + "月收益", "profit", String.format("%.2f", sum(income, month)),
                    "profitTitle", "收益", "tax", "0.00", "taxTitle", "扣税", "withdraw", String.format("%.2f", out), "withdrawTitle", "已提现",
                    "withdrawTime", ""));
        }
        return page(months, c);
    }

    /** IncomeDetailsBean per kind: the user's own income, then the fans' (the gold each seeded fan brought in, at Rewards' rate, on the day they joined). */
    private Object incomeDetails(BackendServer.Call c) {
        List<Map<String, Object>> fans = new ArrayList<>();
        for (com.google.gson.JsonElement e : seededFans) {
            JsonObject f = e.getAsJsonObject();
            fans.add(record("createTime", LocalDate.now().minusDays(f.get("daysAgo").getAsInt()).toString(),
                    "money", f.get("golds").getAsDouble() / rewards.get("rate").getAsInt()));
        }
        return List.of(periods("个人收益", income(c.user())), periods("粉丝收益", fans));
    }

    /** IncomeDetailsBean: today's, yesterday's, this and last month's income. */
    private static Map<String, Object> periods(String title, List<Map<String, Object>> income) {
        LocalDate today = LocalDate.now();
        return record("title", title, "todayProfit", profit(income, "今日", today.toString()),
                "yesterdayProfit", profit(income, "昨日", today.minusDays(1).toString()),
                "thisMonthProfit", profit(income, "本月", today.toString().substring(0, 7)),
                "lastMonthProfit", profit(income, "上月", today.minusMonths(1).toString().substring(0, 7)));
    }

    /** IncomeProfitVoBean: the income of one period and how many entries it came from (all settled). */
    private static Map<String, Object> profit(List<Map<String, Object>> income, String name, String prefix) {
        int count = 0;
        for (Map<String, Object> e : income) if (((String) e.get("createTime")).startsWith(prefix)) count++;
        return record("name", name, "total", sum(income, prefix), "totalOrderNumber", count, "settleProfit", sum(income, prefix), "settleOrderNumber", count);
    }

    /** SignRecordBean: the gold the user got for daily sign-ins (reward types with "sign"), newest first. */
    private Object signIncome(BackendServer.Call c) {
        Users.User u = c.user();
        List<Map<String, Object>> signs = new ArrayList<>();
        synchronized (u) {
            for (Map<String, Object> g : u.goldRecords) {
                if (String.valueOf(g.get("type")).contains("sign")) signs.add(record("name", "每日签到", "signTime", g.get("createTime"), "signAmount", Double.parseDouble((String) g.get("goldNum"))));
            }
        }
        return page(signs, c);
    }

    /** InviteBean posters: the background image the app lays the user's QR code and invite code on. */
    private Object inviteSettings(BackendServer.Call c) {
        String code = c.user().inviteCode;
        return List.of(record("name", "邀请海报", "url", c.base + "static/app/latest.apk", "img", c.base + "static/invite/poster.png",
                        "desc", "填写邀请码" + code + "，一起领金豆"),
                record("name", "赚钱攻略", "url", c.base + "static/app/latest.apk", "img", c.base + "static/invite/poster.png",
                        "desc", "看新闻领金豆，金豆可提现"));
    }

    /** A plain poster background (placeholder art): red, with a light panel where the QR code goes. */
    private static byte[] poster() {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(270, 480, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(new java.awt.Color(0xCB1F1A));
        g.fillRect(0, 0, 270, 480);
        g.setColor(new java.awt.Color(0xFDF4E9));
        g.fillRect(35, 300, 200, 160);
        g.dispose();
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(img, "png", out);
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
