// Stand-in for Baichuan's AlibcLogin: no sign-in service, so not logged in and login is refused, unless a test signs in.
package com.alibaba.baichuan.trade.biz.login;

public final class AlibcLogin {
    private static final AlibcLogin INSTANCE = new AlibcLogin();
    private boolean login;

    public static AlibcLogin getInstance() { return INSTANCE; }

    public boolean isLogin() { return login; }

    /** Test side only: a Taobao account signed in on the device. */
    public void setLogin(boolean login) { this.login = login; }

    public void showLogin(AlibcLoginCallback callback) {
        if (callback != null) callback.onFailure(-1, "not authorised");
    }
}
