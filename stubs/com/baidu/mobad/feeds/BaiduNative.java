// Stand-in for part of the Baidu mobads SDK, which no registry serves.
package com.baidu.mobad.feeds;

public class BaiduNative {
    public void destroy() {}
}
