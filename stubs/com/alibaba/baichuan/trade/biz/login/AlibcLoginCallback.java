// Stand-in for Baichuan's AlibcLoginCallback.
package com.alibaba.baichuan.trade.biz.login;

public interface AlibcLoginCallback {
    void onSuccess(int code, String msg, String data);

    void onFailure(int code, String msg);
}
