// Stand-in for the MSA OAID SDK (com.bun.miitmdid / com.bun.supplier): not served by any registry; init only records the call.
package com.bun.miitmdid.core;

import android.content.Context;
import com.bun.supplier.IIdentifierListener;

public class MdidSdkHelper {
    public static boolean called;

    public static void InitSdk(Context context, boolean log, IIdentifierListener l) { called = true; }
}
