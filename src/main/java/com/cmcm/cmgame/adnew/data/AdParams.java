/*
 * Carries per-request ad options (container view, game id, scene, load count, ad count), built
 * only through Builder because the constructor is private. The builder writes straight into a
 * single AdParams instance and hands that same object back.
 */
package com.cmcm.cmgame.adnew.data;

import android.view.ViewGroup;

import androidx.annotation.IntRange;

public class AdParams {
    /**
     * Defaults to one ad per load; the builder rejects values below 1, so it stays at least 1 when
     * set through it.
     */
    public int loadAdCount = 1;
    public ViewGroup container;
    public String gameId;
    public String scene;
    public int adCount;

    private AdParams() {
    }

    public String getGameId() {
        return gameId;
    }

    public ViewGroup getContainer() {
        return container;
    }

    public String getScene() {
        return scene;
    }

    public int getLoadAdCount() {
        return loadAdCount;
    }

    public int getAdCount() {
        return adCount;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        /**
         * The builder keeps and mutates this single instance, so setters called after build() also
         * change an already returned AdParams.
         */
        public final AdParams params = new AdParams();

        private Builder() {
        }

        public Builder setLoadAdCount(@IntRange(from = 1) int loadAdCount) {
            if (loadAdCount <= 0) {
                throw new IllegalArgumentException("loadAdCount must > 0");
            }
            params.loadAdCount = loadAdCount;
            return this;
        }

        public Builder setGameId(String gameId) {
            params.gameId = gameId;
            return this;
        }

        public Builder setContainer(ViewGroup container) {
            params.container = container;
            return this;
        }

        public Builder setAdCount(int adCount) {
            params.adCount = adCount;
            return this;
        }

        /**
         * Returns the builder's own instance rather than a fresh copy.
         */
        public AdParams build() {
            return params;
        }
    }
}
