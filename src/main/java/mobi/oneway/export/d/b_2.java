package mobi.oneway.export.d;

import android.content.Context;

import mobi.oneway.export.h.l;

public class b_2 {
    public static Context a;
    public static boolean c;
    public static String d;
    public static String b;
    public static String e;

    /**
     * Calls l.a when a is null but still returns it, so callers can get null.
     */
    public static Context a() {
        if (null == a) {
            l.a("OnewaySdk.init method must invoke first and paramter context must not be null");
        }
        return a;
    }

    public static String b() {
        return b;
    }

    public static boolean c() {
        return c;
    }

    public static String d() {
        return d;
    }

    public static String e() {
        return e;
    }
}
