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
    private static final long CODE_TTL_MS = 5 * 60_000;

    /** The user-info bean, field names as the app reads them (UserDetailInfoBean). */
    static final class User {
        String id, uid, sessionId, mobile, nickname, inviteCode;
        String avatar = "", gender = "", realName = "", idCard = "", idCardNumber = "", referrerName = "", alipayAccount = "";
        long referrerId;
        int passwordStatus, withdrawStatus;
        /** Gold (金豆) balance; cash is profit.balance. */
        transient int golds;
        Profit profit = new Profit();
        /** The bound WeChat account's openId ("" when none); gold, exchange and withdrawal records, newest first. */
        transient String wechat = "";
        transient final List<Map<String, Object>> goldRecords = new ArrayList<>(), exchanges = new ArrayList<>(), withdrawals = new ArrayList<>();
    }

    static final class Profit {
        double balance;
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
        r.put("/ypj/user/details/info/new", c -> c.user());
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

    private static String phone(BackendServer.Call c, String name) {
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
        check(phone, c.need("code"));
        User u = login(phone);
        // "1": no WeChat binding is asked for (the app asks for one when it is "0").
        return Map.of("sessionId", u.sessionId, "isBindWechat", "1");
    }

    /** Throws unless this is the live code last sent to the phone; a code is used once. */
    void check(String phone, String code) {
        Long until = codeExpiry.get(phone);
        if (!code.equals(codes.get(phone)) || until == null || until < System.currentTimeMillis()) {
            throw new BackendServer.Fail("fail", "验证码错误或已过期");
        }
        codes.remove(phone);
        codeExpiry.remove(phone);
    }

    /** The user of this phone (registered if new) with a fresh session that replaces the old one. */
    User login(String phone) {
        User u = byPhone.computeIfAbsent(phone, this::register);
        synchronized (u) {
            if (u.sessionId != null) byToken.remove(u.sessionId);
            u.sessionId = String.format("%032x", new BigInteger(128, random));
            byToken.put(u.sessionId, u);
        }
        return u;
    }

    private User register(String phone) {
        User u = new User();
        long id = ids.incrementAndGet();
        u.id = u.uid = String.valueOf(id);
        u.mobile = phone;
        u.nickname = "用户" + phone.substring(7);
        u.inviteCode = Long.toString(id * 7919, 36).toUpperCase();
        return u;
    }
}
