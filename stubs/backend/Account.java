// Stands in for the app's backend API server, which can't be had here: WeChat login, phone binding and change,
// activation by an inviter, the own invite code, ID verification and the dictionary.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Seed users (inviters) and dictionary lists come from backend/accounts.json. A new account is not active
 * until it names an existing inviter; a WeChat login makes one per new openid, without a phone until one is bound.
 */
final class Account {
    private final JsonObject data = Settings.load("backend/accounts.json");
    private final Users users;
    private final Map<String, Users.User> byOpenid = new ConcurrentHashMap<>();

    Account(Users users) {
        this.users = users;
        for (JsonElement e : data.getAsJsonArray("users")) {
            JsonObject o = e.getAsJsonObject();
            Users.User u = users.login(o.get("mobile").getAsString());
            u.nickname = o.get("nickname").getAsString();
            u.inviteCode = o.get("inviteCode").getAsString();
            u.active = true;
        }
    }

    void routes(Map<String, BackendServer.Handler> r) {
        r.put("/ypj/login5", this::loginWithWechat);
        r.put("/ypj/user/info/check", this::checkCode);
        r.put("/ypj/user/info/update", this::update);
        r.put("/ypj/user/getReferrer", c -> {
            Users.User referrer = referrer(c);
            return Map.of("nickName", referrer.nickname, "avatar", referrer.avatar);
        });
        r.put("/ypj/invite", this::invite);
        r.put("/ypj/user/inviteCode/condition", c -> condition(c.user()));
        r.put("/ypj/user/inviteCode/update", this::applyInviteCode);
        r.put("/ypj/user/real/attestation", this::attestation);
        r.put("/ypj/product/dictionary/get", c -> {
            JsonElement list = data.getAsJsonObject("dictionary").get(c.need("enumClassName"));
            return list == null ? List.of() : list;
        });
    }

    /** Test side: ties a WeChat account to this phone's user, as a WeChat login after an SMS login does. */
    void bindWechat(String phone, String openid) {
        Users.User u = users.byPhone(phone);
        u.openid = openid;
        byOpenid.put(openid, u);
    }

    /**
     * accessToken + openId (from the WeChat sign-in) -> {sessionId, isBindPhone}. With a phone that has just
     * passed an SMS login and has no WeChat yet, the WeChat account is bound to that phone's user.
     */
    private synchronized Object loginWithWechat(BackendServer.Call c) {
        c.need("accessToken");
        String openid = c.need("openId");
        Users.User u = byOpenid.get(openid);
        String phone = c.param("phone");
        if (!phone.isEmpty()) {
            Users.User owner = users.byPhone(phone);
            if (u != null && u != owner) throw new BackendServer.Fail("fail", "该微信已绑定其他账号");
            if (u == null) {
                if (owner == null || !owner.wechatBindAllowed) throw new BackendServer.Fail("fail", "请先验证手机号");
                owner.wechatBindAllowed = false;
                owner.openid = openid;
                byOpenid.put(openid, u = owner);
            }
        } else if (u == null) {
            u = users.register(null);
            u.openid = openid;
            byOpenid.put(openid, u);
        }
        users.newSession(u);
        return Map.of("sessionId", u.sessionId, "isBindPhone", u.mobile == null ? "0" : "1");
    }

    /** phone + code: binds the phone to a user who has none, or confirms the user's own number before a change. */
    private Object checkCode(BackendServer.Call c) {
        Users.User u = c.user();
        String phone = Users.phone(c, "phone");
        if (u.mobile != null && !u.mobile.equals(phone)) throw new BackendServer.Fail("fail", "与绑定的手机号不一致");
        users.takeCode(phone, c.need("code"));
        if (u.mobile == null) users.setPhone(u, phone);
        else u.oldMobileChecked = true;
        return u;
    }

    /** gender, and/or a new phone with its code (after the old number's code was checked). */
    private Object update(BackendServer.Call c) {
        Users.User u = c.user();
        String gender = c.param("gender");
        if (!gender.isEmpty()) {
            if (!gender.equals("男") && !gender.equals("女")) throw new BackendServer.Fail("fail", "性别无效");
            u.gender = gender;
        }
        if (!c.param("phone").isEmpty()) {
            String phone = Users.phone(c, "phone");
            if (u.mobile != null && !u.oldMobileChecked) throw new BackendServer.Fail("fail", "请先验证原手机号");
            users.takeCode(phone, c.need("code"));
            users.setPhone(u, phone);
            u.oldMobileChecked = false;
        }
        return u;
    }

    private List<Users.User> everyone() {
        List<Users.User> all = new ArrayList<>();
        users.all().forEach(all::add);
        byOpenid.values().stream().filter(u -> u.mobile == null).forEach(all::add);
        return all;
    }

    /** type 2: inviteCode is the inviter's phone; else the inviter's invite code. Only an active user invites. */
    private Users.User referrer(BackendServer.Call c) {
        String code = c.need("inviteCode");
        boolean byPhone = "2".equals(c.param("type"));
        for (Users.User u : everyone()) {
            if (u.active && code.equalsIgnoreCase(byPhone ? u.mobile : u.inviteCode)) return u;
        }
        throw new BackendServer.Fail("fail", byPhone ? "该手机号未注册" : "邀请码不存在");
    }

    /** Sets the inviter once; this activates the account. */
    private synchronized Object invite(BackendServer.Call c) {
        Users.User u = c.user();
        if (u.referrerId != 0) throw new BackendServer.Fail("fail", "已填写过邀请人");
        Users.User referrer = referrer(c);
        if (referrer == u) throw new BackendServer.Fail("fail", "不能填写自己的邀请码");
        u.referrerId = Long.parseLong(referrer.id);
        u.referrerName = referrer.nickname;
        u.active = true;
        return "";
    }

    /** An own invite code needs inviteCodeFans invited users; it is set once (passwordStatus 1). Status 2: done. */
    private Object condition(Users.User u) {
        int need = data.get("inviteCodeFans").getAsInt();
        long fans = everyone().stream().filter(f -> String.valueOf(f.referrerId).equals(u.id)).count();
        int status = u.passwordStatus == 1 ? 2 : fans >= need ? 1 : 0;
        return Map.of("condition", "邀请" + need + "位好友即可申请专属口令", "progress", Math.min(fans, need) + "/" + need,
                "status", status);
    }

    private synchronized Object applyInviteCode(BackendServer.Call c) {
        Users.User u = c.user();
        String code = c.need("inviteCode");
        int status = (Integer) ((Map<?, ?>) condition(u)).get("status");
        if (status != 1) throw new BackendServer.Fail("fail", status == 2 ? "专属口令只能设置一次" : "尚未达到申请条件");
        if (!code.matches("[0-9A-Za-z\\u4e00-\\u9fa5]{3,16}")) throw new BackendServer.Fail("fail", "口令只能包含汉字、字母和数字");
        for (Users.User other : everyone()) {
            if (code.equalsIgnoreCase(other.inviteCode)) throw new BackendServer.Fail("fail", "该口令已被使用");
        }
        u.inviteCode = code;
        u.passwordStatus = 1;
        return "";
    }

    /** realName + an 18-digit ID number with a valid check digit; stored once per user and per ID. */
    private synchronized Object attestation(BackendServer.Call c) {
        Users.User u = c.user();
        String name = c.need("realName");
        String id = c.need("idCardNo").toUpperCase();
        if (!u.idCard.isEmpty()) throw new BackendServer.Fail("fail", "已完成实名认证");
        if (!name.matches("[\\u4e00-\\u9fa5·]{2,20}")) throw new BackendServer.Fail("fail", "姓名与身份证号不匹配");
        if (!validId(id)) throw new BackendServer.Fail("fail", "身份证号无效");
        for (Users.User other : everyone()) {
            if (id.equals(other.idCard)) throw new BackendServer.Fail("fail", "该身份证已被其他账号认证");
        }
        u.realName = name;
        u.idCard = id;
        u.idCardNumber = id.substring(0, 3) + "***********" + id.substring(14);
        return Map.of("realNumber", u.idCardNumber, "realName", name);
    }

    /** GB 11643: weighted sum of the first 17 digits mod 11 picks the check character. */
    static boolean validId(String id) {
        if (!id.matches("\\d{17}[0-9X]")) return false;
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * ((1 << (17 - i)) % 11);
        return "10X98765432".charAt(sum % 11) == id.charAt(17);
    }
}
