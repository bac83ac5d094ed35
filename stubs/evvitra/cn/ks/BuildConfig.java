// Stand-in for part of the evvitra news SDK, which no registry serves.
package evvitra.cn.ks;

public final class BuildConfig {
    public static final String releaseType = "";
}
