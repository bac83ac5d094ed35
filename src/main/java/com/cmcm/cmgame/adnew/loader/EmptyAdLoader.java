/*
 * Acts as a placeholder link in the loader chain. Loading passes straight on to the next loader,
 * and action reports, error reports and load logs are all switched off.
 */
package com.cmcm.cmgame.adnew.loader;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cmcm.cmgame.adnew.data.AdConfig;
import com.cmcm.cmgame.adnew.data.AdParams;
import com.cmcm.cmgame.adnew.listener.IAdLoadListener;
import com.cmcm.cmgame.adnew.source.AdSource;

/**
 * 空广告实现
 *
 */
public class EmptyAdLoader extends BaseAdLoader {
    public EmptyAdLoader(@NonNull Activity activity, @NonNull AdConfig adConfig, AdSource adSource, @Nullable IAdLoadListener listener, @Nullable AdParams adParams) {
        super(activity, adConfig, adSource,listener, adParams);
    }

    @Override
    public String getPlatform() {
        return "empty";
    }

    /**
     * Delegates directly, so an empty loader in the middle of a chain is skipped, and at the end
     * it triggers the all-failed callback.
     */
    @Override
    public void doLoad() {
        loadNext();
    }

    @Override
    public void reportAction(byte action) {

    }

    @Override
    public void reportError(String tag, int code, String msg) { }

    /**
     * Stops load() from writing its missing-ad-id log for this loader.
     */
    @Override
    public boolean isLogEnabled() {
        return false;
    }
}
