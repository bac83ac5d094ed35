// Stand-in for part of the Baidu mobads SDK, which no registry serves.
package com.baidu.mobads;

public class AdSettings {
    public static void setSupportHttps(boolean b) {}
}
