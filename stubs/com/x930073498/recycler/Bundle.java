// Stand-in for the recycler library's Bundle: one list item, its data and the linker that shows it.
package com.x930073498.recycler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Bundle<T> extends InitialBundle<T> {
    final AbstractSelfItemLinker<T> linker;

    public Bundle(AbstractSelfItemLinker<T> linker, T data) {
        super(data);
        this.linker = linker;
    }

    public static <T> List<Bundle<T>> create(AbstractSelfItemLinker<T> linker, T data) {
        return Collections.singletonList(new Bundle<>(linker, data));
    }

    public static <T> List<Bundle<T>> create(AbstractSelfItemLinker<T> linker, T[] data) {
        List<Bundle<T>> list = new ArrayList<>(data.length);
        for (T d : data) list.add(new Bundle<>(linker, d));
        return list;
    }

    /** Same as create(linker, data). */
    public static <T> List<Bundle<T>> b(AbstractSelfItemLinker<T> linker, T data) { return create(linker, data); }

    /** Same as create(linker, data). */
    public static <T> List<Bundle<T>> of(AbstractSelfItemLinker<T> linker, T data) { return create(linker, data); }
}
