/*
 * Holds one ad slot's third-party ad id, platform, priority, style, page type and position, filled
 * through chained setters that each return this. Natural ordering puts higher priority first, so
 * sorting a list of configs yields the order in which to try them.
 */
package com.cmcm.cmgame.adnew.data;

/**
 * 素材文件 - 广告信息
 * 三方平台对应的id
 */
public class AdConfig implements Comparable<AdConfig> {
    public String adId;
    public String platform; // 广告平台来源
    public int priority; // 广告优先级
    public String adType; // 广告样式
    public String pageType; // 广告类型
    public int position; // 广告位置ID，方便回调

    public AdConfig setAdId(String adId) {
        this.adId = adId;
        return this;
    }

    public AdConfig setPlatform(String platform) {
        this.platform = platform;
        return this;
    }

    public AdConfig setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public AdConfig setAdType(String adType) {
        this.adType = adType;
        return this;
    }

    public AdConfig setPageType(String pageType) {
        this.pageType = pageType;
        return this;
    }

    public AdConfig setPosition(int position) {
        this.position = position;
        return this;
    }

    public String getAdId() {
        return adId;
    }

    public String getPlatform() {
        return platform;
    }

    public int getPosition() {
        return position;
    }

    public String getAdType() {
        return adType;
    }

    public String getPageType() {
        return pageType;
    }

    /**
     * Negates the priority difference so larger priorities come first: priority 5 against 3 gives
     * -(5 - 3) = -2, placing the 5 ahead. A null argument returns -1, so this config sorts before
     * null.
     */
    @Override
    public int compareTo(AdConfig o) {
        if (o == null){
            return -1;
        }
        return -(this.priority - o.priority);
    }

}
