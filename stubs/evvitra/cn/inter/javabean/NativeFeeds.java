// Stand-in for part of the evvitra news SDK, which no registry serves.
package evvitra.cn.inter.javabean;
import java.io.Serializable;

public class NativeFeeds implements Serializable {
    private String title, desc;
    public String getTitle() { return title; }
    public String getDesc() { return desc; }
}
