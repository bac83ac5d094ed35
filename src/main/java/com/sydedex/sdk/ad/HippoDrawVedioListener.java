/*
 * Draw-video callbacks that HippoAdManager relays after HippoAdController.showDrawVideoAd
 * registers an implementation.
 */
package com.sydedex.sdk.ad;

import androidx.fragment.app.Fragment;

public interface HippoDrawVedioListener {

    void onDrawVideoReady();

    void onDrawVideoError(int errorcode, String errormessage);

    void onDrawVideoProgress(String sid,int curp,int maxp);

    void onDrawVideoPreload(String sid,int curp,int maxp);

    void onDrawVideoClosed();

    void onFragmentReady(Fragment fragment);
}
