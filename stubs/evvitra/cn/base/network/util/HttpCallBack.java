// Stand-in for part of the evvitra news SDK, which no registry serves.
package evvitra.cn.base.network.util;

public interface HttpCallBack {
    void onSuccess(String content, String url);
    void onFail(int code, String msg, String url);
}
