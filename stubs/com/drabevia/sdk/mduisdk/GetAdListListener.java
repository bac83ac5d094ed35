// Stand-in for the MD task SDK internals (com.drabevia.sdk.mduisdk): not in the first commit, not served by any registry.
package com.drabevia.sdk.mduisdk;

import com.drabevia.sdk.mduisdk.common.AdData;
import java.util.List;

public interface GetAdListListener {
    void onLoadAdSuccess(List<AdData> list);

    void onLoadAdFailure(String error);
}
