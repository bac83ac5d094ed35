package com.valvozo.business.user;

import org.jetbrains.annotations.NotNull;

public final class Login extends UserState {
    @NotNull
    public static final Login INSTANCE = new Login();

    public Login() {
        super(null);
    }

    @Override
    @NotNull
    public User getUser() {
        // Reads the login user on every call; this singleton caches nothing.
        return User.Companion.getLoginUser();
    }
}
