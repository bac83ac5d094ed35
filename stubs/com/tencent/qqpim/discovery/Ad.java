// Stand-in for the Tencent QQPim discovery ad SDK (com.tencent.qqpim.discovery): not served by any registry.
package com.tencent.qqpim.discovery;

public class Ad {}
