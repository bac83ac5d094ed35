/*
 * Runs one-time SDK startup in the app's main process: TMSDKContext is set up with a host picked
 * by the release flag, then ShanHuAD and PrefsUtil. Only the call on which that setup succeeds
 * returns true; later calls, calls from other processes, failed setup and exceptions all return
 * false.
 */
package com.sydedex.sdk.ad;

import android.content.Context;
import android.util.Log;

import com.sydedex.sdk.ad.impl.H5Browser;
import com.sydedex.sdk.util.ActivityUtil;
import com.sydedex.sdk.util.PrefsUtil;
import com.tencent.ep.shanhuad.adpublic.ShanHuAD;
import com.tmsdk.module.coin.AbsTMSConfig;
import com.tmsdk.module.coin.TMSDKContext;

public class HippoSdk {
    public static volatile boolean initialized;
    /**
     * Set only after TMSDKContext reports success, so a failed attempt leaves it false and a later
     * call tries again.
     */
    public static boolean sdkInitStarted;

    public static boolean init(Context context, final boolean isRelease){
        try {
            // Once setup has succeeded, every later call returns false, so false does not by
            // itself mean failure.
            if (sdkInitStarted) {
                return false;
            }
            // 只在主进程中初始化
            String curProcessName = ActivityUtil.getProcessName(context);
            String packageName = ActivityUtil.getPackageName(context);
            // Any process whose name differs from the package name skips setup; a null process
            // name throws here and is caught below.
            if (!curProcessName.equals(packageName)) {
                return false;
            }
            initialized = TMSDKContext.a(context, new AbsTMSConfig() {

                @Override
                public String KE() {
                     // true selects the production host, false the test host.
                     String host = isRelease ? "mazu.3g.qq.com" : "mazutest.3g.qq.com";
                    Log.e("环境通道","b--- "+isRelease);
                    return host;
                }
            });
            Log.e("环境通道","--- "+initialized);
            if (initialized){
                sdkInitStarted = true;
                TMSDKContext.Ib(true);
                // ShanHuAD starts only after TMSDKContext succeeded, since it takes that context's
                // application context and the value from RE().
                ShanHuAD.init(TMSDKContext.getApplicationContext(), new H5Browser(context),
                        TMSDKContext.RE());
                PrefsUtil.init(context);
                return initialized;
            }
        }catch (Exception e){
            e.printStackTrace();
            return false;
        }

        return false;
    }
}
