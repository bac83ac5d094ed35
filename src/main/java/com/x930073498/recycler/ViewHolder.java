package com.x930073498.recycler;

import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

final public class ViewHolder extends RecyclerView.ViewHolder {
    public SparseArray<View> views = new SparseArray<>();

    public SourceBundle<?> bundle;

    public ViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * Caches hits by id; a missing view is not cached, so each call for that id searches the tree
     * again.
     */
    public <V extends View> V findView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            if (view != null) {
                views.put(id, view);
            }
        }
        // Unchecked cast: asking for the wrong view type fails with ClassCastException where the
        // caller assigns the result.
        return (V) view;
    }
}
