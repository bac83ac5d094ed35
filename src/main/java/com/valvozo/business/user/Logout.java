package com.valvozo.business.user;

import org.jetbrains.annotations.NotNull;

public final class Logout extends UserState {
    @NotNull
    public static final Logout INSTANCE = new Logout();

    public Logout() {
        super(null);
    }

    @Override
    @NotNull
    public User getUser() {
        // Reads the logout user on every call; this singleton caches nothing.
        return User.Companion.getLogoutUser();
    }
}
