// Stand-in for part of the evvitra news SDK, which no registry serves.
package evvitra.cn.base.core;
import android.content.Context;

public class AppInfo {
    public String appId;
    public static AppInfo create(Context c, String appId) { AppInfo i = new AppInfo(); i.appId = appId; return i; }
    public void setAppId(String appId) { this.appId = appId; }
}
