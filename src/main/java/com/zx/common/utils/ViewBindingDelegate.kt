package com.zx.common.utils

import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ViewBindingDelegate<T, VB : ViewBinding>(
    owner: T,
    clazz: Class<VB>,
    val factory: ViewBindingFactory<T, VB>
) : ReadOnlyProperty<T, VB>,
    ViewBindingFactory.ViewBindingHandle<VB> {
    /**
     * Init marks "no binding"; any other value is the live binding.
     */
    private var binding: Any? = Init
    private val store = ClassViewBindingStore(clazz, owner)

    init {
        // The factory is attached on the main thread, and the constructor waits for it.
        runOnMainThreadBlocking {
            factory.attach(owner, this@ViewBindingDelegate)
        }
    }

    // returns the current binding, creating it when there is none
    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun getOrCreateBinding(): VB = (binding as? ViewBinding ?: create()) as VB

    fun requireBinding(): VB = getOrCreateBinding()

    override fun create(): VB = synchronized(this) {
        factory.createBinding(store).also { binding = it }
    }

    override fun getValue(thisRef: T, property: KProperty<*>): VB = requireBinding()

    override fun destroy() {
        // Resetting to Init makes the next access create a fresh binding.
        binding = Init
    }
}

private object Init
