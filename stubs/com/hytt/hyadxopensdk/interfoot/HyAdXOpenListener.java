// Stand-in for part of the hytt HyAdXOpen ad SDK, which no registry serves.
package com.hytt.hyadxopensdk.interfoot;
import evvitra.cn.inter.javabean.MulAdData;

public interface HyAdXOpenListener {
    void onLoadSuccess();
    void onLoadFailed(int errorCode, String message);
    void onCacheReady(MulAdData.DataBean refreshAd, MulAdData.DataBean data);
    void onShow();
    void onShowFailed(int errorCode, String message);
    void onClick();
    void onAdReward(Object result);
    void onComplete();
    void onDismissed();
}
