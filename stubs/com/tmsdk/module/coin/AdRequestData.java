// Stand-in for the Tencent TMSDK coin module (com.tmsdk.module.coin): not served by any registry; its server is not reachable.
package com.tmsdk.module.coin;

import java.util.ArrayList;
import java.util.List;

public class AdRequestData {
    public int positionId;
    public List<Integer> positionFormatTypes = new ArrayList<>();
}
