// Stand-in for the Fox/Tuia ad SDK (com.lechuan.midunovel): not served by any registry; loads report no ad.
package com.lechuan.midunovel.base.util;

public class FoxBaseCommonUtils {
    public static boolean isEmpty(String s) { return s == null || s.isEmpty(); }
}
