package com.fenvevan.news.module;

import org.jetbrains.annotations.NotNull;

/**
 * Each route is "t_" followed by the constant's name in lowercase.
 */
public enum TAB_MENU_TYPE {
    ARTICLE("t_article"),
    VIDEO("t_video"),
    NOVEL("t_novel"),
    GAME("t_game"),
    TAKEOUT("t_takeout"),
    SHOPPING("t_shopping"),
    TASK("t_task"),
    ME("t_me");

    @NotNull
    public final String route;

    TAB_MENU_TYPE(final String route) {
        this.route = route;
    }

    @NotNull
    public final String getRoute() {
        return this.route;
    }

    @NotNull
    public static TAB_MENU_TYPE[] getAll() {
        // A fresh array in declaration order, matching values().
        return new TAB_MENU_TYPE[]{ARTICLE, VIDEO, NOVEL, GAME, TAKEOUT, SHOPPING, TASK, ME};
    }
}
