// Stand-in for part of the Baidu mobads SDK, which no registry serves.
package com.baidu.mobads;
import org.json.JSONObject;

public interface AdViewListener {
    void onAdReady(AdView adView);
    void onAdShow(JSONObject info);
    void onAdClick(JSONObject info);
    void onAdFailed(String reason);
    void onAdSwitch();
    void onAdClose(JSONObject info);
}
