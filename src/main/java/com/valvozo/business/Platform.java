package com.valvozo.business;

import org.jetbrains.annotations.NotNull;

/** 平台编码及显示名称 */
public enum Platform {
    // 淘宝
    TB("tb", "淘宝"),

    // 拼多多
    PDD("pdd", "拼多多"),

    // 天猫
    TM("tm", "天猫"),

    // 京东
    JD("jd", "京东"),

    // 聚划算
    JHS("jhs", "聚划算"),

    // 饿了么
    ELM("elm", "饿了么"),

    // 美团
    MT("mt", "美团"),

    // 美团红包
    MTHB("mthb", "美团红包"),

    // 美团团购
    MTTG("mttg", "美团团购"),

    // 生鲜(饿了么)
    FH("fh", "生鲜(饿了么)"),

    // 唯品会
    WPH("wph", "唯品会"),

    // 加油
    JY("jy", "加油"),

    // 肯德基
    KDJ("kdj", "肯德基"),

    // 苏宁
    SNYG("sn", "苏宁易购"),

    // 考拉
    KLHG("wykl", "考拉海购"),

    // 淘礼金
    TLJ("tlj", "淘礼金"),

    // 嘀嗒
    DIDA("dida", "嘀嗒"),

    // 千猪电影
    QZDY("qzdy", "千猪电影"),

    // 曹操专车
    CCZC("cczc", "曹操专车"),

    // 卡券
    KQ("kq", "卡券"),

    // 无
    NONE("", "");

    /**
     * Short code for the platform; getCode returns this same field.
     */
    @NotNull
    public final String code;

    @NotNull
    public final String getCode() {
        return code;
    }

    @NotNull
    public final String displayName;

    /**
     * Both strings are stored as given, with no check for null or duplicate codes.
     */
    Platform(String code, String displayName) {
        this.code = code;
        this.displayName = displayName;
    }

    /**
     * Returns a new array on every call, in declaration order with NONE last, so callers may
     * change it without affecting one another.
     */
    public static final Platform[] getAll() {
        return new Platform[]{
                TB, PDD, TM, JD, JHS, ELM, MT, MTHB, MTTG, FH, WPH, JY, KDJ, SNYG, KLHG, TLJ, DIDA, QZDY, CCZC, KQ, NONE
        };
    }
}
