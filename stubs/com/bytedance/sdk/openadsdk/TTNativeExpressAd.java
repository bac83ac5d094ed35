// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk): not served by any registry; loads report no ad.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;

public interface TTNativeExpressAd {
    interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);
        void onAdShow(View view, int type);
        void onRenderFail(View view, String msg, int code);
        void onRenderSuccess(View view, float width, float height);
    }

    interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }

    View getExpressAdView();

    int getInteractionType();

    void render();

    void destroy();

    void setCanInterruptVideoPlay(boolean b);

    void setExpressInteractionListener(ExpressAdInteractionListener l);

    void setDownloadListener(TTAppDownloadListener l);

    void showInteractionExpressAd(Activity activity);
}
