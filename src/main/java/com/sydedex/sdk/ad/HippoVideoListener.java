/*
 * Video callbacks that HippoAdManager relays once HippoAdController.showVideoAd has registered an
 * implementation.
 */
package com.sydedex.sdk.ad;

public interface HippoVideoListener {

    void  onVideoError(int errorcode, String errormessage);

    void onVideoReward(String s);

    void onVideoClosed();

    void onVideoComplete();

    void onVideoPlay();

    void onVideoReady();
}
