package com.zx.common.base

import androidx.collection.ArrayMap
import java.util.concurrent.locks.ReentrantLock
import kotlin.reflect.KProperty

/**
 * Per-store registry of listeners, plus the latest value of each property so it can be replayed.
 */
class PropertyChangeHolder private constructor() {
    val listeners = ArrayList<PropertyListener>()
    private val lock = ReentrantLock()
    private val map = ArrayMap<KProperty<*>, Property>()

    companion object {
        /**
         * 开始监听
         */
        fun observe(store: IStoreViewModel, replay: Boolean, property: KProperty<*>?, oneShot: Boolean, listener: OnPropertyChangedListener) {
            create(store).addListener(replay, property, oneShot, listener)
        }

        /**
         * 获取[PropertyChangeHolder]
         */
        private fun create(model: IStoreViewModel): PropertyChangeHolder = model.fromStore {
            // Created lazily, once per store, under a fixed key. Until then restore returns null, so
            // notifyChanged does nothing and stores nothing for replay.
            getOrCreate("9ed7b160-3830-437e-9abb-33c2938c9135") { PropertyChangeHolder() }
        }

        /**
         * 查找[PropertyChangeHolder]
         */
        private fun get(model: IStoreViewModel): PropertyChangeHolder? = model.fromStore {
            restore<PropertyChangeHolder>("9ed7b160-3830-437e-9abb-33c2938c9135")
        }

        fun notifyChanged(store: IStoreViewModel, property: KProperty<*>, value: Any?) {
            get(store)?.notifyPropertyChanged(property, value)
        }
    }

    class PropertyListener(val holder: PropertyChangeHolder, val property: KProperty<*>?, val oneShot: Boolean, val listener: OnPropertyChangedListener) : OnPropertyChangedListener.Scope {
        private var notified = false

        internal fun dispatch(change: Property) {
            // A one-shot listener ignores everything after its first matching change.
            if (notified && oneShot) {
                return
            }
            // A null property matches every change. Otherwise matching is by property name only.
            if (property == null || property.name == change.property.name) {
                listener(this, change)
                notified = true
            }
        }

        internal fun isDone() = notified && oneShot

        override fun remove() {
            holder.removeListener(this)
        }
    }

    fun addListener(replay: Boolean, property: KProperty<*>?, oneShot: Boolean, listener: OnPropertyChangedListener) {
        lock.lock()
        val l = PropertyListener(this, property, oneShot, listener)
        if (replay) {
            // Replay delivers the last stored value of each property. A one-shot listener
            // satisfied by the replay is never added.
            map.forEach { (_, u) -> l.dispatch(u) }
        }
        if (!l.isDone()) {
            listeners.add(l)
        }
        lock.unlock()
    }

    fun notifyPropertyChanged(property: KProperty<*>, value: Any?) {
        lock.lock()
        val p = Property(property, value)
        // Iterates a copy, so a listener may remove itself during dispatch. The reentrant lock
        // allows that nested remove call.
        listeners.toList().forEach { it.dispatch(p) }
        map[property] = p
        lock.unlock()
    }

    fun removeListener(listener: PropertyListener) {
        lock.lock()
        listeners.remove(listener)
        lock.unlock()
    }
}
