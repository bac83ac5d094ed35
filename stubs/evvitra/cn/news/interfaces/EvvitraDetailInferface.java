// Stand-in for part of the evvitra news SDK, which no registry serves.
package evvitra.cn.news.interfaces;

public interface EvvitraDetailInferface {
    void evvitraInDetail(boolean isDetail);
}
