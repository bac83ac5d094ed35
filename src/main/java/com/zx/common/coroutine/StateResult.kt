package com.zx.common.coroutine

/**
 * A state seen while waiting, and whether it is one of the awaited states.
 */
data class StateResult<T>(val value: T, val matched: Boolean)
