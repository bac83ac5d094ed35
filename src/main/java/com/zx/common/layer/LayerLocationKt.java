package com.zx.common.layer;

import android.graphics.Rect;
import android.view.View;

public final class LayerLocationKt {
    public static final Rect getBoundingRect(View[] views) {
        return computeUnionRect(views);
    }

    /**
     * Unions each view's visible rectangle in global coordinates. An empty array gives an empty
     * Rect, and Rect.union ignores empty rectangles.
     */
    public static final Rect computeUnionRect(View[] views) {
        Rect outerRect = new Rect();
        Rect rect = new Rect();
        int count = views.length;

        for(int index = 0; index < count; ++index) {
            View view = views[index];
            view.getGlobalVisibleRect(rect);
            outerRect.union(rect);
        }

        return outerRect;
    }
}
