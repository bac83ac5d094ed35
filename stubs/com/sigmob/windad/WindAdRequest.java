// Stand-in for part of the Sigmob ad SDK, which no registry serves.
package com.sigmob.windad;
import java.util.Map;

public class WindAdRequest {
    public final String placementId;
    public WindAdRequest(String placementId, String userId, Map<String, Object> options) { this.placementId = placementId; }
}
