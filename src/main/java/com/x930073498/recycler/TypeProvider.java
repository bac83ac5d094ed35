package com.x930073498.recycler;

/**
 * Returns the item type for the given bundle.
 */
public interface TypeProvider<T> {
    int getType(InitialBundle<T> bundle);
}
