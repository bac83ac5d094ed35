// Stand-in for the Tencent QQPim discovery ad SDK (com.tencent.qqpim.discovery): not served by any registry.
package com.tencent.qqpim.discovery;

import android.os.Parcel;
import android.os.Parcelable;

public class AdDisplayModel implements Parcelable {
    public String packageName, jumpUrl, videoUrl, appDownloadUrl, uniqueKey, sdkParamappid, sdkPosId;
    public boolean sdkADRequest;
    public int sdkType, positionId;

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {}
}
