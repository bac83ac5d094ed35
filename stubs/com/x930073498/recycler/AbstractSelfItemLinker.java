// Stand-in for the recycler library's AbstractSelfItemLinker: an item kind that gives its layout, holder and binding.
package com.x930073498.recycler;

/**
 * Subclasses override either the short names (j, i, g) or the long ones (getLayoutId,
 * createViewHolder, bind); the short ones call the long ones by default.
 */
public abstract class AbstractSelfItemLinker<T> implements TypeProvider<T> {
    public int getLayoutId(InitialBundle<T> bundle) { return 0; }

    public int j(InitialBundle<T> bundle) { return getLayoutId(bundle); }

    public ViewHolder createViewHolder(FactoryParams params) { return params.create(params.getViewType()); }

    public ViewHolder i(FactoryParams params) { return createViewHolder(params); }

    public void bind(SourceBundle<T> bundle) {}

    public void g(SourceBundle<T> bundle) { bind(bundle); }

    /** The view type is the layout resource. */
    @Override
    public int getType(InitialBundle<T> bundle) { return j(bundle); }
}
