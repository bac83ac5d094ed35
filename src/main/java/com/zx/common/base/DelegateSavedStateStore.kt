package com.zx.common.base

/**
 * Reads prefer the delegate store and fall back to origin. Writes land only in the delegate.
 */
class DelegateSavedStateStore(val origin: SavedStateStore, val delegate: SavedStateStore): SavedStateStore {
    override val id: String get() = delegate.id

    override fun <T> get(key: String): T? {

        return if (delegate.contains(key)) {
            delegate.get(key)
        } else {
            origin.get(key)
        }
    }

    override fun <T> restore(key: String): T? {
        // This checks hasValue, not contains, unlike get.
        return if (delegate.hasValue(key)) {
            delegate.restore(key)
        } else {
            origin.restore(key)
        }
    }

    override fun put(key: String, value: Any?) {
        // Dropping the origin copy keeps each written key in the delegate only, so origin cannot
        // serve an older value for it.
        delegate.put(key, value)
        if (origin.contains(key)) {
            origin.remove(key)
        }
    }

    override fun putSaved(key: String, value: Any?) = delegate.putSaved(key, value)

    override fun putToDelegate(key: String, value: Any?) {
        delegate.putToDelegate(key,value)
    }

    override fun contains(key: String): Boolean {
        return delegate.contains(key) || origin.contains(key)
    }

    override fun remove(key: String) {
        delegate.remove(key)
        origin.remove(key)
    }

    override fun clear() {
        origin.clear()
        delegate.clear()
    }

    override fun hasValue(key: String): Boolean {
        return origin.hasValue(key) ||  delegate.hasValue(key)
    }
}
