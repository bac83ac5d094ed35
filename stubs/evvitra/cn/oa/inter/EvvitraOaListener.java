// Stand-in for part of the evvitra news SDK, which no registry serves.
package evvitra.cn.oa.inter;

public interface EvvitraOaListener {
    void onSupport(boolean isSupport, String oaid);
    void onError(String msg);
}
