// Stand-in for the CM game SDK (com.cmcm.cmgame) internals: not served by any registry.
package com.cmcm.cmgame.ad;

import android.app.Activity;
import android.view.ViewGroup;
import com.cmcm.cmgame.gamedata.bean.GameInfo;

public interface IGameAd {
    void a(Activity activity, GameInfo gameInfo, ViewGroup bannerAdContainer, ViewGroup gameAdContainer);
    void za();
    void loadRewardAd();
    boolean a(RewardAdListener listener);
    void db();
    boolean kb();
    void ob();
    void Yb();
    boolean showInteractionAd();
}
