package com.zx.common.layer.view

import androidx.lifecycle.Lifecycle

class VisibleCallback {

    private val actions = mutableMapOf<Lifecycle.Event, VisibleAction>()

    /**
     * One action per event; registering again replaces the earlier one.
     */
    fun register(event: Lifecycle.Event, action: VisibleAction) {
        actions[event] = action
    }

    fun clear() {
        actions.clear()
    }


    /**
     * Events with no registered action, or an action returning null, count as shown.
     */
    fun dispatch(event: Lifecycle.Event, state: VisibleState): Visible {
        val visible = actions[event]?.invoke(state)
        return visible ?: Visible.createShown()
    }

    fun onPause(action: VisibleAction) {
        register(Lifecycle.Event.ON_PAUSE, action)
    }

    fun onResume(action: VisibleAction) {
        register(Lifecycle.Event.ON_RESUME, action)
    }
}
