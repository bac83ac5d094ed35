/*
 * Loads a full-screen video ad and shows it as soon as loading finishes, writing each ad callback
 * as one line in an on-screen log. onCreate takes the ad ID from the launching intent, creates the
 * ad object and starts the load. The listener then reaches back into the activity through the
 * static helpers, to log and to call showAD.
 */
package com.sydedex.sdk.ad.impl;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.sydedex.sdk.R;
import com.tencent.ep.shanhuad.adpublic.ADError;
import com.tencent.ep.shanhuad.adpublic.adbuilder.ADFullScreenVideo;
import com.tencent.ep.shanhuad.adpublic.models.AdID;

public class FullScreenVideoActivity extends Activity {

    public TextView logView;

    public int adid = -1;
    public ADFullScreenVideo fullScreenAd;

    /**
     * Made an inner class so its callbacks can use the enclosing activity as both the log target
     * and the host passed to showAD.
     */
    private class FSListenerImpl implements ADFullScreenVideo.FSListener {
        @Override
        public void loaded() {
            logMessage(FullScreenVideoActivity.this, "ad loaded");
            getFullScreenAd(FullScreenVideoActivity.this).showAD(FullScreenVideoActivity.this);
        }

        @Override
        public void onAdError(ADError adError) {
            logMessage(FullScreenVideoActivity.this, "onAdError , " + adError.msg);
        }

        @Override
        public void onAdClicked() {
            logMessage(FullScreenVideoActivity.this, "onAdClicked");
        }

        @Override
        public void onVideoPlayStart() {
            logMessage(FullScreenVideoActivity.this, "onVideoPlayStart");
        }

        @Override
        public void onSkippedVideo() {
            logMessage(FullScreenVideoActivity.this, "onSkippedVideo");
        }

        @Override
        public void onVideoPlayEnd() {
            logMessage(FullScreenVideoActivity.this, "onVideoPlayEnd");
        }

        @Override
        public void onPageDismiss() {
            logMessage(FullScreenVideoActivity.this, "onPageDismiss");
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_full_screen);

        logView = findViewById(R.id.log_tv);

        // Falls back to a fixed built-in ad ID when the intent has no INTENT_AD_ID extra.
        adid = getIntent().getIntExtra("INTENT_AD_ID", 99502948);

        fullScreenAd = new ADFullScreenVideo();

        // fullScreenAd is assigned before load starts, so loaded() can find it through
        // getFullScreenAd.
        fullScreenAd.load(new FSListenerImpl(), new AdID(adid, 968, 300));

        appendLog("start loading...");
    }

    /**
     * Rebuilds the whole text on every call, so the log grows by one line per message and is never
     * trimmed.
     */
    public final void appendLog(String msg) {
        String logtext = "";
        if (logView.getText() != null) {
            logtext = logView.getText().toString();
        }
        logtext = logtext + msg + "\n";
        logView.setText(logtext);
    }


    public static void logMessage(FullScreenVideoActivity activity, String msg) {
        activity.appendLog(msg);
    }

    public static ADFullScreenVideo getFullScreenAd(FullScreenVideoActivity activity) {
        return activity.fullScreenAd;
    }


}
