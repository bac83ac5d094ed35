package com.fenvevan.news.common;

import com.zx.mj.wztt.R;

/**
 * Values overlap between the two families (YPG1 and TTLY2 are both 1). Use the family-specific
 * converters in RankKt, never the value alone.
 */
public enum Rank {
    YPG1(1),
    YPG2(2),
    YPG3(3),
    TTLY1(0),
    TTLY2(1),
    TTLY3(2),
    TTLY4(3);

    public final int value;

    Rank(final int rank) {
        this.value = rank;
    }

    public final int getValue() {
        return this.value;
    }

    // drawable resource ids
    public final int getYpgIconRes() {
        // YPG1 and every TTLY constant fall through to the default icon.
        switch (this) {
            case YPG2:
                return R.drawable.rank_ypg_2;
            case YPG3:
                return R.drawable.rank_ypg_3;
            default:
                return R.drawable.rank_ypg_1;
        }
    }

    // drawable resource ids
    public final int getTtlyIconRes() {
        switch (this) {
            case TTLY2:
                return R.drawable.rank_ttly_2;
            case TTLY3:
                return R.drawable.rank_ttly_3;
            case TTLY4:
                return R.drawable.rank_ttly_4;
            default:
                return R.drawable.rank_ttly_1;
        }
    }

    /**
     * Returns a fresh array in declaration order on each call.
     */
    public static Rank[] getAll() {
        return new Rank[]{YPG1, YPG2, YPG3, TTLY1, TTLY2, TTLY3, TTLY4};
    }
}
