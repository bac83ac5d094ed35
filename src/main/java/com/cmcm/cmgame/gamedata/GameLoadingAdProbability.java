/*
 * Holds three percentage values, each annotated as ranging from 0 to 100, that Gson fills from
 * JSON keys spelled like the field names. The getters return the fields unchanged, and nothing
 * here enforces the range or any relation between the three values.
 */
package com.cmcm.cmgame.gamedata;

import androidx.annotation.IntRange;

import com.google.gson.annotations.SerializedName;

public final class GameLoadingAdProbability {
    @SerializedName(value = "gdtInteractionProbability")
    @IntRange(from = 0, to = 100)
    public int gdtInteractionProbability;

    @SerializedName(value = "ttNativeProbability")
    @IntRange(from = 0, to = 100)
    public int ttNativeProbability;

    @SerializedName(value = "ttInteractionProbability")
    @IntRange(from = 0, to = 100)
    public int ttInteractionProbability;

    public int getGdtInteractionProbability() {
        return gdtInteractionProbability;
    }

    public int getTtInteractionProbability() {
        return ttInteractionProbability;
    }

    public int getTtNativeProbability() {
        return ttNativeProbability;
    }
}
