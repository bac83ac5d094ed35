// Stand-in for part of the hytt HyAdXOpen ad SDK, which no registry serves.
package com.hytt.hyadxopensdk.interfoot;
import evvitra.cn.inter.javabean.MulAdData;

public interface HyAdXOpenBannerListener {
    void onLoadSuccess();
    void onLoadFailure(int errorCode, String message);
    void onAdLoaded(MulAdData.DataBean data);
    void onShow();
    void onClick();
    void onClose();
}
