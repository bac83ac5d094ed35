// Stand-in for the recycler library's SourceBundle: an item's data bound to its ViewHolder.
package com.x930073498.recycler;

import android.view.View;

public class SourceBundle<T> extends InitialBundle<T> {
    final ViewHolder holder;

    public SourceBundle(T data, ViewHolder holder) {
        super(data);
        this.holder = holder;
    }

    public ViewHolder getViewHolder() { return holder; }

    /** Same as getViewHolder(). */
    public ViewHolder f() { return holder; }

    public <V extends View> V findView(int id) { return holder.findView(id); }

    /** Same as findView(id). */
    public <V extends View> V h(int id) { return holder.findView(id); }
}
