// Stand-in for part of the evvitra news SDK, which no registry serves.
package evvitra.cn.news.javabean;

public class EvvitraNewsTitle {
    private String id, title;
    public String getId() { return id; }
    public String getTitle() { return title; }
}
