// Stand-in for the MSA OAID SDK (com.bun.miitmdid / com.bun.supplier): not served by any registry; init only records the call.
package com.bun.miitmdid.core;
import android.content.Context;

public class JLibrary {
    public static void InitEntry(Context context) {}
}
