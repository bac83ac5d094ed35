package com.zx.common.layer

import androidx.lifecycle.MutableLiveData
import com.zx.common.utils.toWeakReference
import java.lang.ref.WeakReference
import java.util.UUID

open class LayerHandle {

    companion object {
        val empty = LayerHandle()
    }

    val actions: MutableLiveData<Action?> = MutableLiveData()
    private var shown = false

    var attached = false
    var uuid = UUID.randomUUID().toString()
    private var managerRef: WeakReference<LayerManager?> = WeakReference(null)
    internal var level = LayerLevel.of(0)
    internal var destroyed = false

    fun attach(manager: LayerManager) {
        this.managerRef = manager.toWeakReference()
        this.attached = true
    }

    fun destroy() {
        destroyed = true
        shown = false
        // Set directly rather than posted, so observers get Destroy before the manager reference
        // is cleared; needs the main thread.
        actions.value = Action.Destroy
        managerRef.clear()
    }

    fun hide() {
        shown = false
        // postValue delivers only the latest pending value, so a quick show then hide yields only
        // Hide.
        actions.postValue(Action.Hide)
    }

    fun isVisible(): Boolean {
        // Needs both show and attach.
        return shown && attached
    }


    fun show() {
        shown = true
        actions.postValue(Action.Show)
    }

    sealed class Action {
        object Show : Action()
        object Hide : Action()
        object Destroy : Action()
    }
}
