/*
 * Implements both load callbacks as empty bodies, so a caller can override only the one it needs.
 */
package com.cmcm.cmgame.adnew.listener;

import com.cmcm.cmgame.adnew.result.AbstractAdResult;

import java.util.List;

public class SimpleAdLoadListener implements IAdLoadListener {
    @Override
    public void onAdLoaded(List<AbstractAdResult<?>> adResults) {
    }

    @Override
    public void onAdLoadFailed(String tag, int code, String msg) {


    }
}
