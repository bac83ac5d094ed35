// Stand-in for part of the evvitra news SDK, which no registry serves.
package evvitra.cn.base.network.util;

public interface EvvitraNetCallBack<T> {
    void onSuccess(T t);
    void onFail(int code, String msg);
}
