/*
 * Declares an object that exposes one SavedStateStore through its store property.
 */
package com.zx.common.base

interface IStoreViewModel {
    val store: SavedStateStore
}
