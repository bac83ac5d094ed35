// Stand-in for the recycler library's InitialBundle: an item's data, as seen before it has a view.
package com.x930073498.recycler;

public class InitialBundle<T> {
    final T data;

    public InitialBundle(T data) { this.data = data; }

    public T getData() { return data; }

    /** Same as getData(). */
    public T d() { return data; }
}
