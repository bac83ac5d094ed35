// Stand-in for the recycler library's SourceManager: shows Sources one after another in a RecyclerView.
package com.x930073498.recycler;

import android.content.Context;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** Several names of one operation are kept, as callers use each of them. */
public class SourceManager {
    private final Context context;
    private final ConcatAdapter adapter = new ConcatAdapter();

    private SourceManager(Context context) { this.context = context; }

    public static SourceManager from(Context context) { return new SourceManager(context); }

    public static SourceManager with(Context context) { return from(context); }

    public static SourceManager c(Context context) { return from(context); }

    /** Shows the sources in the list, as a vertical list unless it already has a layout manager. */
    public SourceManager bind(RecyclerView view) {
        if (view.getLayoutManager() == null) view.setLayoutManager(new LinearLayoutManager(context));
        view.setAdapter(adapter);
        return this;
    }

    public SourceManager attach(RecyclerView view) { return bind(view); }

    public SourceManager attachTo(RecyclerView view) { return bind(view); }

    public SourceManager b(RecyclerView view) { return bind(view); }

    public SourceManager addSource(SourceInterface<?> source) {
        adapter.addAdapter(source.adapter());
        return this;
    }

    public SourceManager add(SourceInterface<?> source) { return addSource(source); }

    public SourceManager a(SourceInterface<?> source) { return addSource(source); }
}
