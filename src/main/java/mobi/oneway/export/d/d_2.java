package mobi.oneway.export.d;

public class d_2 {
    public static boolean a;

    /**
     * A static flag, false until something assigns it.
     */
    public static boolean a() {
        return a;
    }
}
