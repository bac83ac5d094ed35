// Stand-in for part of the evvitra news SDK, which no registry serves.
package evvitra.cn.ks;

public class EvvitraAdapterADConfig {
    public static final String KS = "ks";
    public static final int MIX = 0, IMG_CUSTOMER_L = 1, IMG_CUSTOMER_V = 2, IMG_CUSTOMER_H = 3;
    public static final int ALLSIDES = 0, TOP_BOTTOM = 1, RIGHT = 2;
}
