// Stand-in for the Tencent TMSDK coin module (com.tmsdk.module.coin): not served by any registry; its server is not reachable.
package com.tmsdk.module.coin;

public class AdManagerImpl {}
