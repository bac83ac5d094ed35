// Stand-in for Baichuan's AlibcLogin: no sign-in service, so never logged in and login is refused.
package com.alibaba.baichuan.trade.biz.login;

public final class AlibcLogin {
    private static final AlibcLogin INSTANCE = new AlibcLogin();

    public static AlibcLogin getInstance() { return INSTANCE; }

    public boolean isLogin() { return false; }

    public void showLogin(AlibcLoginCallback callback) {
        if (callback != null) callback.onFailure(-1, "not authorised");
    }
}
