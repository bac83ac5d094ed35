package com.zx.common.utils

/**
 * The delivered value is ignored. Every delivery runs action.
 */
class LocalBroadcastHandler(val action: () -> Unit) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        action()
    }
}
