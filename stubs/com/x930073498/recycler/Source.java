// Stand-in for the recycler library's Source: a list of item bundles and the adapter that shows them.
package com.x930073498.recycler;

import android.util.SparseArray;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.List;

/** Several names of one operation are kept, as callers use each of them. */
@SuppressWarnings({"rawtypes", "unchecked"})
public class Source<H> implements SourceInterface<H> {
    private final H helper;
    private final List<Bundle<?>> items = new ArrayList<>();
    private final SparseArray<AbstractSelfItemLinker> linkers = new SparseArray<>();
    private final RecyclerView.Adapter<ViewHolder> adapter = new RecyclerView.Adapter<ViewHolder>() {
        @Override
        public int getItemCount() { return items.size(); }

        @Override
        public int getItemViewType(int position) {
            Bundle b = items.get(position);
            int type = b.linker.getType(b);
            linkers.put(type, b.linker);
            return type;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return linkers.get(viewType).i(new FactoryParams(parent, viewType));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            Bundle b = items.get(position);
            SourceBundle sb = new SourceBundle(b.data, holder);
            holder.bundle = sb;
            b.linker.g(sb);
        }
    };

    public Source(H helper) { this.helper = helper; }

    public static Source<Object> create() { return new Source<>(null); }

    /** With no helper given, create<H>() names the type explicitly. */
    @SafeVarargs
    public static <H> Source<H> create(H... helper) { return new Source<>(helper.length > 0 ? helper[0] : null); }

    /** Same as create(helper). */
    public static <H> Source<H> h(H helper) { return new Source<>(helper); }

    public H getHelper() { return helper; }

    public RecyclerView.Adapter<ViewHolder> getAdapter() { return adapter; }

    @Override
    public RecyclerView.Adapter<ViewHolder> adapter() { return adapter; }

    @Override
    public void setList(List<? extends Bundle<?>> list) {
        items.clear();
        if (list != null) items.addAll(list);
    }

    public void setData(List<? extends Bundle<?>> list) { setList(list); }

    public void replaceAll(List<? extends Bundle<?>> list) { setList(list); }

    public void d(List<? extends Bundle<?>> list) { setList(list); }

    public void addAll(List<? extends Bundle<?>> list) {
        if (list != null) items.addAll(list);
    }

    public void addData(List<? extends Bundle<?>> list) { addAll(list); }

    public void e(List<? extends Bundle<?>> list) { addAll(list); }

    @Override
    public int size() { return items.size(); }

    public int count() { return items.size(); }

    public int m() { return items.size(); }

    @Override
    public Bundle<?> getItem(int position) { return items.get(position); }

    public Bundle<?> get(int position) { return items.get(position); }

    @Override
    public void notifyChanged() { adapter.notifyDataSetChanged(); }

    public void notifyDataSetChanged() { notifyChanged(); }

    public void notifyDataChanged() { notifyChanged(); }

    public void a() { notifyChanged(); }

    public void notifyInserted(int start, int count) { adapter.notifyItemRangeInserted(start, count); }

    public void notifyItemRangeInserted(int start, int count) { notifyInserted(start, count); }

    public void o(int start, int count) { notifyInserted(start, count); }
}
