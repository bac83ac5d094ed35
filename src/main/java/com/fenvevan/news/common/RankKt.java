package com.fenvevan.news.common;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RankKt {

    /**
     * A null or unknown value falls back to the lowest rank of the family.
     */
    @NotNull
    public static final Rank toTtlyRank(@Nullable final Integer value) {
        if (value == null) {
            return Rank.TTLY1;
        }
        // Integer is unboxed here. The same input maps differently per family: 1 gives TTLY2 here
        // but YPG1 in toYpgRank.
        if (value == Rank.TTLY1.getValue()) {
            return Rank.TTLY1;
        }
        if (value == Rank.TTLY2.getValue()) {
            return Rank.TTLY2;
        }
        if (value == Rank.TTLY3.getValue()) {
            return Rank.TTLY3;
        }
        if (value == Rank.TTLY4.getValue()) {
            return Rank.TTLY4;
        }
        return Rank.TTLY1;
    }

    @NotNull
    public static final Rank toYpgRank(@Nullable final Integer value) {
        if (value == null) {
            return Rank.YPG1;
        }
        if (value == Rank.YPG1.getValue()) {
            return Rank.YPG1;
        }
        if (value == Rank.YPG2.getValue()) {
            return Rank.YPG2;
        }
        if (value == Rank.YPG3.getValue()) {
            return Rank.YPG3;
        }
        return Rank.YPG1;
    }

}
