package com.zx.common.ticker

sealed class RunningState {
    object Idle : RunningState()
    object Start : RunningState()
    /**
     * Plain class, not a data class: two Running instances never compare equal.
     */
    class Running(val running: Boolean) : RunningState()
    object End : RunningState()
}
