// Stand-in for part of the evvitra news SDK, which no registry serves.
package evvitra.cn.inter.javabean;

public class NativeAdStateData {
    public String adId;
    public int type, state, progress;
    public NativeAdStateData(String adId, int type, int state, int progress) { this.adId = adId; this.type = type; this.state = state; this.progress = progress; }
}
