package com.fenvevan.news.common.web;

import org.jetbrains.annotations.NotNull;

/**
 * Each value is the constant's name in lowercase.
 */
public enum WebJsShareType {
    COMMON("common"),
    GOODS("goods"),
    POWER("power"),
    INVITE("invite");

    @NotNull
    public final String value;

    WebJsShareType(final String value) {
        this.value = value;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }

    @NotNull
    public static WebJsShareType[] getAll() {
        // A fresh array in declaration order on each call.
        return new WebJsShareType[]{COMMON, GOODS, POWER, INVITE};
    }
}
