// Stand-in for part of the Sigmob ad SDK, which no registry serves.
package com.sigmob.windad.Splash;
import com.sigmob.windad.WindAdRequest;
import java.util.Map;

public class WindSplashAdRequest extends WindAdRequest {
    public WindSplashAdRequest(String placementId, String userId, Map<String, Object> options) { super(placementId, userId, options); }
    public void setFetchDelay(int seconds) {}
}
