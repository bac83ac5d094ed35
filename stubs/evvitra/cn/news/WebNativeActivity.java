// Stand-in for part of the evvitra news SDK, which no registry serves.
package evvitra.cn.news;

public class WebNativeActivity {
}
