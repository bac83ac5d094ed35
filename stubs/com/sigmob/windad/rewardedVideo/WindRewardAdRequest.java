// Stand-in for part of the Sigmob ad SDK, which no registry serves.
package com.sigmob.windad.rewardedVideo;
import com.sigmob.windad.WindAdRequest;
import java.util.Map;

public class WindRewardAdRequest extends WindAdRequest {
    public WindRewardAdRequest(String placementId, String userId, Map<String, Object> options) { super(placementId, userId, options); }
}
