package com.valvozo.business.bean;

public enum ImageViewOptionType {
    // 轮播图
     Banner,

    // 单图
     SingleImage,

    // 图 list,
     SingleList,

    //卡片
     Card;

    /**
     * A new array on every call, in declaration order.
     */
    public static final ImageViewOptionType[] getAll() {
        return new ImageViewOptionType[]{Banner, SingleImage, SingleList, Card};
    }
}
