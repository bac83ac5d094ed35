// Stand-in for the Tencent QQPim discovery ad SDK (com.tencent.qqpim.discovery): not served by any registry.
package com.tencent.qqpim.discovery.internal.protocol;

public class GDTSDKReportItem {
    public long adPullTimestamp;
    public String gdtPositionId, appId, positionId, errMsg;
    public int reportState, ecpm, sdkType;
    public boolean isSuccess;
}
