/*
 * Forwards an ad app's download, install and activation events to the ad SDK's report calls. On
 * download finish and on install it also builds an AppRetainModel from the package, file path, ad
 * title, button text and icon, and passes it to AppRetainUtil. The stage argument is 1 for finish
 * and 2 for install.
 */
package com.sydedex.sdk.ad.impl;

import android.util.Log;

import com.google.gson.Gson;
import com.tencent.ep.shanhuad.adpublic.ShanHuAD;
import com.tencent.ep.shanhuad.adpublic.models.AdMetaInfo;
import com.tencent.qqpim.discovery.AdDisplayModel;
import com.tmsdk.module.coin.AppRetainModel;
import com.tmsdk.module.coin.AppRetainUtil;

public class DownloadReportProxy {

    public static Gson gson = new Gson();
    public static void reportStartDownload(AdMetaInfo info, AdDisplayModel model) {
        ShanHuAD.reportStartDownload(model);
    }

    public static void reportActive(AdMetaInfo info, AdDisplayModel model) {
        ShanHuAD.reportActive(model);
    }

    public static void reportInstalled(AdMetaInfo info, AdDisplayModel model) {
        ShanHuAD.reportInstalled(model);

        // An empty title skips the AppRetainUtil step and only logs an error; the install has
        // already been reported above.
        if(info.title.isEmpty()==false){
            AppRetainUtil.b(model.packageName, new AppRetainModel(System.currentTimeMillis(), model.packageName, -1, model.uniqueKey, "", 2, info.title, info.cta, info.icon));
        }else{
            Log.e("error","安装失败" + info.title);
        }

    }


    public static void reportDownloadFinish(AdMetaInfo info, String filePath, AdDisplayModel model) {
        ShanHuAD.reportDownloadFinish(model);
        AppRetainUtil.a(model.packageName, new AppRetainModel(System.currentTimeMillis(), model.packageName, -1, model.uniqueKey, filePath, 1, info.title, info.cta, info.icon));
    }

}
