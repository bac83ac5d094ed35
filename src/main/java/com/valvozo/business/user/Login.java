package com.valvozo.business.user;

import org.jetbrains.annotations.NotNull;

public final class Login extends UserState {
    @NotNull
    public static final Login INSTANCE;

    public Login() {
        super(null);
    }

    static {
        Login login = new Login();
        INSTANCE = login;
    }

    @Override
    @NotNull
    public User getUser() {
        // Reads the login user on every call; this singleton caches nothing.
        return User.Companion.getLoginUser();
    }
}
