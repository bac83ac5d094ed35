package com.zx.common.base

import androidx.lifecycle.MutableLiveData
import kotlin.coroutines.resume
import kotlin.reflect.KProperty
import kotlinx.coroutines.suspendCancellableCoroutine

private fun addPropertyListener(model: IStoreViewModel, persist: Boolean, property: KProperty<*>?, immediate: Boolean, listener: OnPropertyChangedListener) = PropertyChangeHolder.observe(model, persist, property, immediate, listener)

fun IStoreViewModel.observeProperties(persist: Boolean = false, immediate: Boolean = false, listener: (OnPropertyChangedListener.Scope, Property) -> Unit) {
    addPropertyListener(this, persist, null, immediate, OnPropertyChangedListener(listener))
}

fun <T> IStoreViewModel.fromStore(
    action: SavedStateStore.() -> T
): T {
    return store.run(action)
}

fun <T> StoreProvider.withProviderStore(
    action: SavedStateStore.() -> T
): T {
    return provideStore().store.run(action)
}

/**
 * The prefix keeps property keys apart from other keys in the same store. The key depends only on
 * the property name, so "count" maps to the prefix followed by "count_", and two properties with
 * the same name in one model share a slot.
 */
private fun prefixKey(name: String) = "_96ec3c1f-5d96-4973-a7a6-536c4916b5c5_${name}_"

private val KProperty<*>.storeKey: String
    get() = prefixKey(name)

private fun notifyPropertyChanged(body: IStoreViewModel, property: KProperty<*>, value: Any?) = PropertyChangeHolder.notifyChanged(body, property, value)

fun <T> IStoreViewModel.saveStateListLiveData(): StoreViewModelProperty<MutableLiveData<List<T>>> = saveStateLiveData<List<T>>()

/**
 * 值保存在 [SavedStateStore] 中的 LiveData 属性,未保存过时使用初始值
 */
@PublishedApi
internal fun <T> IStoreViewModel.saveStateLiveData(initialValue: T? = null): StoreViewModelProperty<MutableLiveData<T>> = saveStateLiveDataProperty { initialValue }

@PublishedApi
internal fun <T> IStoreViewModel.saveStateLiveDataProperty(
    defaultValue: () -> T?
): StoreViewModelProperty<MutableLiveData<T>> =
    object : AbsStoreViewModelProperty<MutableLiveData<T>>(this) {

        override fun getValue(property: KProperty<*>): MutableLiveData<T> {
            val key = property.storeKey

            // A cached LiveData is returned first, so repeated reads give the same instance and
            // its observers stay attached.
            val result = fromStore { restore<MutableLiveData<T>>(key) }
            if (result != null) {
                return result
            }

            val data = fromStore {
                // Checking contains keeps a saved null instead of replacing it with the default.
                if (contains(key)) {
                    get<T?>(key)
                } else {
                    defaultValue()
                }
            }

            //不保存liveData,只保存里面的value
            val liveData = if (data == null) {
                ObservableLiveData<T> {
                    // Every change writes the value to saved state and notifies property
                    // listeners.
                    fromStore { putSaved(key, it) }
                    save(it, property)
                }
            } else {
                ObservableLiveData<T>(data) {
                    fromStore { putSaved(key, it) }
                    save(it, property)
                }
            }
            // Only the value is persisted. The LiveData itself is kept with put, unsaved, for
            // later reads.
            fromStore { put(key, liveData) }
            return liveData
        }

        // The replacement's current value is saved and the new instance is cached, so later reads
        // return it.
        override fun setValue(property: KProperty<*>, value: MutableLiveData<T>) {
            fromStore {
                save(value.value, property, true)
                put(property.storeKey, value)
            }
        }
    }


@PublishedApi
internal fun <T> IStoreViewModel.saveStateValue(initialValue: T): StoreViewModelProperty<T> = saveStateProperty { initialValue }

@PublishedApi
internal fun <T> IStoreViewModel.saveStateProperty(defaultValue: () -> T): StoreViewModelProperty<T> = object : AbsStoreViewModelProperty<T>(this) {
    override fun getValue(property: KProperty<*>): T {
        // A stored null also falls back to the default here.
        return fromStore {
            get(property.storeKey) ?: defaultValue()
        }
    }

    override fun setValue(property: KProperty<*>, value: T) {
        fromStore {
            putSaved(property.storeKey, value)
            save(value, property)
        }
    }
}

/**
 * Suspends until [condition] holds: checked at once, then again after each store property change.
 */
suspend fun <T : IStoreViewModel> T.awaitStorePropertyChangedMatchCondition(condition: T.() -> Boolean) {
    if (condition()) return
    suspendCancellableCoroutine<Unit> { continuation ->
        observeProperties { scope, _ ->
            if (!continuation.isActive) {
                scope.remove()
            } else if (condition()) {
                scope.remove()
                continuation.resume(Unit)
            }
        }
    }
}
