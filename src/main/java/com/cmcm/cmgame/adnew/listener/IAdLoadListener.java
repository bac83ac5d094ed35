package com.cmcm.cmgame.adnew.listener;

import com.cmcm.cmgame.adnew.result.AbstractAdResult;

import java.util.List;

public interface IAdLoadListener {
    /**
     * Receives every result of one successful load. Failures arrive through onAdLoadFailed.
     */
    void onAdLoaded(List<AbstractAdResult<?>> adResults);

    /**
     * 加载广告失败
     * @param tag 标识
     * @param code 错误码
     * @param msg 错误信息
     */
    void onAdLoadFailed(String tag, int code, String msg);
}
