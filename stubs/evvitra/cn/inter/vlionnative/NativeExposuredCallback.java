// Stand-in for part of the evvitra news SDK, which no registry serves.
package evvitra.cn.inter.vlionnative;

public interface NativeExposuredCallback {
    void onNativeExposured();
}
