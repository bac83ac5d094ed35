/*
 * Opens with the shared hippo_general_ad_view layout and reads the "INTENT_AD_TYPE" extra. It logs
 * the extra, then routes it by name to one of four handlers. COIN_SPLASH_EXIT, any unlisted name
 * and a missing extra lead to no handler.
 */
package com.sydedex.sdk.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import com.sydedex.sdk.R;
import com.sydedex.sdk.util.ActivityUtil;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

public class HippoInmobAdView extends Activity {

    public Context context;

    public Dialog dialog = null;

    public NativeAdContainer adContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hippo_general_ad_view);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // Keeps a Context reference to this activity, set before any handler runs.
        this.context = this;
        initViews();
        adContainer = findViewById(R.id.native_ad_container);
        Intent it = getIntent();
        if (it != null) {
            String adBusiness = it.getStringExtra("INTENT_AD_TYPE");
            handleAdBusiness(adBusiness);
        }
    }

    public final void initViews() {

    }

    public final void handleAdBusiness(String adBusiness) {
        // The value is logged before dispatch, including when it is null.
        ActivityUtil.log("--- adBusiness  =" + adBusiness);
        dispatchAdBusiness(adBusiness);
    }

    public final void dispatchAdBusiness(String adBusiness) {
        // A null extra would make the string switch throw, so it returns first.
        if (adBusiness == null) {
            return;
        }
        switch (adBusiness) {
            case "COIN_SCROLL_EXIT":
                scrollExit();
                break;
            case "COIN_BANNER_EXIT":
                bannerExit();
                break;
            case "COIN_FEED_EXIT":
                 feedExit();
                break;
            case "COIN_TIPS_EXIT":
                tipsExit();
                break;
            case "COIN_SPLASH_EXIT":
                break;
        }
    }

    public final void scrollExit() {
    }

    public final void bannerExit() {

    }

    public final void tipsExit() {

    }

    public final void feedExit() {
    }


}
