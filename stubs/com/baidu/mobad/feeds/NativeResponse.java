// Stand-in for part of the Baidu mobads SDK, which no registry serves.
package com.baidu.mobad.feeds;

public interface NativeResponse {
}
