/*
 * Holds one process-wide instance that keeps the Context it was first created with and one
 * callback; notifyListener passes an ad object to that callback and does nothing while listener is
 * unset.
 */
package com.sydedex.sdk.view;

import android.content.Context;

public class HippoAdListObject {

    public static volatile HippoAdListObject manager = null;
    public Context mContext;
    public AdListCallback listener;

    public HippoAdListObject(Context context) {
        mContext = context;
    }

    /**
     * Double-checked locking on the volatile field means later calls return the first instance and
     * ignore their own context argument.
     */
    public static HippoAdListObject getInstance(Context context) {
        if (manager == null) {
            synchronized (HippoAdListObject.class) {
                if (manager == null) {
                    manager = new HippoAdListObject(context);
                }
            }
        }
        return manager;
    }

    public void notifyListener(Object mNativeAd) {
        if (null != listener) {
            listener.onResult(mNativeAd);
        }
    }

    public interface AdListCallback {
        void onResult(Object mNativeAd);
    }

}
