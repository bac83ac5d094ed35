package com.fenvevan.news.ad.ym;

public final class YmFunKt {

    /**
     * Has no body, so calling it any number of times does nothing.
     */
    public static final void init() {
    }

    public static final void setup() {
    }
}
