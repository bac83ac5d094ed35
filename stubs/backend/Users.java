// Stands in for the app's backend API server, which can't be had here: users, SMS-code login, sessions.
package backend;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * In-memory users keyed by phone; a login issues a token that the app sends back as the
 * "sessionId" parameter. A new login replaces the user's previous token.
 */
final class Users {
    static final String UNAUTHORIZED = "unauthorized_error";
    static final String NOT_ACTIVE = "not_active";
    private static final long CODE_TTL_MS = 5 * 60_000;

    /** The user-info bean, field names as the app reads them (UserDetailInfoBean). */
    static final class User {
        String id, uid, sessionId, mobile, nickname, inviteCode;
        String avatar = "", gender = "", realName = "", idCard = "", idCardNumber = "", referrerName = "", alipayAccount = "";
        long referrerId;
        int passwordStatus, withdrawStatus;
        /** Gold (金豆) balance; cash is profit.balance. */
        transient int golds;
        /** WeChat account (Account.java); active once an inviter is set, or for accounts made before. */
        transient String openid;
        transient boolean active, oldMobileChecked, wechatBindAllowed;
        Profit profit = new Profit();
        /** Gold, exchange and withdrawal records, newest first. */
        transient final List<Map<String, Object>> goldRecords = new ArrayList<>(), exchanges = new ArrayList<>(), withdrawals = new ArrayList<>();
    }

    static final class Profit {
        /** Cash; totalProfit is the total income (Money.java), set as the details are read. */
        double balance, totalProfit;
    }

    private final Map<String, User> byPhone = new ConcurrentHashMap<>();
    private final Map<String, User> byToken = new ConcurrentHashMap<>();
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Map<String, Long> codeExpiry = new ConcurrentHashMap<>();
    private final AtomicLong ids = new AtomicLong(10000);
    private final SecureRandom random = new SecureRandom();

    void routes(Map<String, BackendServer.Handler> r) {
        r.put("/ypj/phoneLoginSend", this::sendCode);
        r.put("/ypj/phoneLoginVerify2", this::verifyCode);
        r.put("/ypj/user/details/info/new", c -> {
            User u = c.user();
            if (!u.active) throw new BackendServer.Fail(NOT_ACTIVE, "账号未激活，请填写邀请码");
            return u;
        });
        r.put("/ypj/login/out", c -> {
            byToken.remove(c.user().sessionId);
            return "";
        });
    }

    User byToken(String token) {
        return token == null || token.isEmpty() ? null : byToken.get(token);
    }

    User byPhone(String phone) {
        return byPhone.get(phone);
    }

    String sentCode(String phone) {
        return codes.get(phone);
    }

    static String phone(BackendServer.Call c, String name) {
        String p = c.need(name);
        if (!p.matches("1[3-9]\\d{9}")) throw new BackendServer.Fail("fail", "请输入有效的手机号码");
        return p;
    }

    /** phone -> a fresh 6-digit code, valid for 5 minutes; it goes to the server log only. */
    private Object sendCode(BackendServer.Call c) {
        send(phone(c, "phone"));
        return "";
    }

    void send(String phone) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(phone, code);
        codeExpiry.put(phone, System.currentTimeMillis() + CODE_TTL_MS);
        System.out.println("[backend] SMS code for " + phone + ": " + code);
    }

    /** mobile + code -> {sessionId, isBindWechat}; a new phone number registers a user. Codes are single-use. */
    private Object verifyCode(BackendServer.Call c) {
        String phone = phone(c, "mobile");
        takeCode(phone, c.need("code"));
        User u = login(phone);
        // "0": the app asks for WeChat authorization, which then binds this account (Account.loginWithWechat).
        u.wechatBindAllowed = u.openid == null;
        return Map.of("sessionId", u.sessionId, "isBindWechat", u.openid == null ? "0" : "1");
    }

    /** Checks the code last sent to this phone and uses it up. */
    void takeCode(String phone, String code) {
        Long until = codeExpiry.get(phone);
        if (!code.equals(codes.get(phone)) || until == null || until < System.currentTimeMillis()) {
            throw new BackendServer.Fail("fail", "验证码错误或已过期");
        }
        codes.remove(phone);
        codeExpiry.remove(phone);
    }

    /** Gives this phone to the user (a bind or a change of number); refused if another user has it. */
    synchronized void setPhone(User u, String phone) {
        if (byPhone.getOrDefault(phone, u) != u) throw new BackendServer.Fail("fail", "该手机号已绑定其他账号");
        if (u.mobile != null) byPhone.remove(u.mobile);
        u.mobile = phone;
        byPhone.put(phone, u);
    }

    Iterable<User> all() {
        return byPhone.values();
    }

    /** The user of this phone (registered if new) with a fresh session that replaces the old one. */
    User login(String phone) {
        return newSession(byPhone.computeIfAbsent(phone, this::register));
    }

    /** A fresh session for the user, replacing the old one. */
    User newSession(User u) {
        synchronized (u) {
            if (u.sessionId != null) byToken.remove(u.sessionId);
            u.sessionId = String.format("%032x", new BigInteger(128, random));
            byToken.put(u.sessionId, u);
        }
        return u;
    }

    /** A new, not yet active account; phone is null for one made by a WeChat login. */
    User register(String phone) {
        User u = new User();
        long id = ids.incrementAndGet();
        u.id = u.uid = String.valueOf(id);
        u.mobile = phone;
        u.nickname = phone == null ? "微信用户" + id : "用户" + phone.substring(7);
        u.inviteCode = Long.toString(id * 7919, 36).toUpperCase();
        return u;
    }
}
