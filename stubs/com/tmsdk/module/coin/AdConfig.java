// Stand-in for the Tencent TMSDK coin module (com.tmsdk.module.coin): not served by any registry; its server is not reachable.
package com.tmsdk.module.coin;

import android.os.Bundle;

public class AdConfig {
    public enum BUSINESS { COIN_TIPS_EXIT, COIN_DOWNLOAD_APP_AD, COIN_SCROLL_EXIT, COIN_CARD_GIVE, COIN_VIDEO_EXIT, COIN_BANNER_EXIT, COIN_FEED_EXIT, COIN_SPLASH_EXIT }

    public enum AD_KEY { AD_NUM, AD_CHANNEL_NO }

    public int positionId;
    public BUSINESS business;
    public Bundle extra;

    public AdConfig(int positionId, Bundle extra) {
        this.positionId = positionId;
        this.extra = extra;
    }

    public AdConfig(BUSINESS business, String version, Bundle extra) {
        this.business = business;
        this.extra = extra;
    }
}
