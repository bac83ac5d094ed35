package com.valvozo.business.bean;

import org.jetbrains.annotations.NotNull;

// 点击事件的类型
public enum ClickEventType {

     ACTION("action"), // 执行动作

     JUMP("jump"), // 跳转页面

     NONE("none"); // 无

    @NotNull
    public final String value;

    @NotNull
    public final String getValue() {
        return value;
    }

    ClickEventType(String value) {
        this.value = value;
    }

    /**
     * A new array on every call, in declaration order, so callers may change it freely.
     */
    public static final ClickEventType[] getAll() {
        return new ClickEventType[]{ACTION, JUMP, NONE};
    }
}
