// Stand-in for the GDT/YLH ad SDK (com.qq.e): not served by any registry; loads report no ad.
package com.qq.e.ads.nativ;

public interface NativeUnifiedADData {}
