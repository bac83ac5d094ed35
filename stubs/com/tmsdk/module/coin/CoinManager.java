// Stand-in for the Tencent TMSDK coin module (com.tmsdk.module.coin): not served by any registry; its server is not reachable.
package com.tmsdk.module.coin;

import java.util.ArrayList;

public class CoinManager {
    /** Fetches the coin tasks; the server is not reachable, so this returns an error code. */
    public int c(CoinRequestInfo info, ArrayList<Integer> taskTypeIds, Coin coin, ArrayList<CoinTaskType> out) { return -1; }
}
