/*
 * Two run states, visible only inside this module.
 */
package com.zx.common.utils.cache.handler

internal enum class State {
    IDLE, RUNNING
}
