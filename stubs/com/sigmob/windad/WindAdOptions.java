// Stand-in for part of the Sigmob ad SDK, which no registry serves.
package com.sigmob.windad;

public class WindAdOptions {
    public WindAdOptions(String appId, String appKey) {}
}
