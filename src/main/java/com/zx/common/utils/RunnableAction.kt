package com.zx.common.utils

/**
 * Adapts a Java Runnable to a Kotlin function type.
 */
class RunnableAction(val runnable: Runnable) : () -> Unit {
    override fun invoke() {
        runnable.run()
    }
}
