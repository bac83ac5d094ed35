// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk): not served by any registry; loads report no ad.
package com.bytedance.sdk.openadsdk;

public interface TTFeedAd {}
