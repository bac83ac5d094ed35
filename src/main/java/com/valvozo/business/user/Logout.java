package com.valvozo.business.user;

import org.jetbrains.annotations.NotNull;

public final class Logout extends UserState {
    @NotNull
    public static final Logout INSTANCE;

    public Logout() {
        super(null);
    }

    static {
        Logout logout = new Logout();
        INSTANCE = logout;
    }

    @Override
    @NotNull
    public User getUser() {
        // Reads the logout user on every call; this singleton caches nothing.
        return User.Companion.getLogoutUser();
    }
}
