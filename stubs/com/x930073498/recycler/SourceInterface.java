// Stand-in for the recycler library's SourceInterface: a list of items with its adapter.
package com.x930073498.recycler;

import androidx.recyclerview.widget.RecyclerView;
import java.util.List;

public interface SourceInterface<H> {
    RecyclerView.Adapter<ViewHolder> adapter();

    void setList(List<? extends Bundle<?>> list);

    void notifyChanged();

    int size();

    Bundle<?> getItem(int position);
}
