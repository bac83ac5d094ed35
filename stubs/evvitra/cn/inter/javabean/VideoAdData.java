// Stand-in for part of the evvitra news SDK, which no registry serves.
package evvitra.cn.inter.javabean;
import java.io.Serializable;

public class VideoAdData implements Serializable {
}
