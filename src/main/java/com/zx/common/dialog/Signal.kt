/*
 * Pause and destroyed flags, marked volatile so that a write on one thread is seen by readers on
 * other threads.
 */
package com.zx.common.dialog

data class Signal(@Volatile var isPause: Boolean, @Volatile var isDestroyed: Boolean)
