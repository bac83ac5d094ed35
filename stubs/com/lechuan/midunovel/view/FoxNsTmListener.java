// Stand-in for the Fox/Tuia ad SDK (com.lechuan.midunovel): not served by any registry; see FoxCustomerTm.
package com.lechuan.midunovel.view;

public interface FoxNsTmListener {
    void onReceiveAd(String msg);
    void onFailedToReceiveAd();
    void onAdActivityClose(String msg);
}
