package com.cmcm.cmgame.adnew.listener;

/**
 * 对广告本身的操作回调
 *
 */
public interface IAdOperationListener {
    /**
     * Ad show callback
     */
    void onAdShown();

    /**
     * Ad exposed callback
     */
    void onAdExposed();

    /**
     * Ad clicked callback
     */
    void onAdClicked();

    /**
     * Ad closed callback
     */
    void onAdClosed();

    /**
     * ad onready
     *
     * @param success true 代表渲染成功。绝大部分场景为true。
     */
    void onAdReady(boolean success);
}
