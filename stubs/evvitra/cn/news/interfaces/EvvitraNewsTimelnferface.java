// Stand-in for part of the evvitra news SDK, which no registry serves.
package evvitra.cn.news.interfaces;

public interface EvvitraNewsTimelnferface {
    void startNews(long time);
    void finishNews(long time);
    void failNews(long time);
}
