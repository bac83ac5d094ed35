// Stand-in for the recycler library's FactoryParams: what a linker needs to build a ViewHolder.
package com.x930073498.recycler;

import android.view.LayoutInflater;
import android.view.ViewGroup;

public class FactoryParams {
    final ViewGroup parent;
    final int viewType;

    public FactoryParams(ViewGroup parent, int viewType) {
        this.parent = parent;
        this.viewType = viewType;
    }

    /** The view type, which is the item's layout resource. */
    public int getViewType() { return viewType; }

    /** Same as getViewType(). */
    public int c() { return viewType; }

    /** Inflates the layout into a new ViewHolder. */
    public ViewHolder create(int layoutId) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    /** Same as create(layoutId). */
    public ViewHolder a(int layoutId) { return create(layoutId); }
}
