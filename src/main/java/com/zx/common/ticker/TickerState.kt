package com.zx.common.ticker

class TickerState(
    val state: RunningState,
    val data: TickerData,
    val handler: ITickerHandler
) : ITickerHandler by handler {
    /**
     * Equality checks hold here because Idle and End are singleton objects.
     */
    val isEnded get() = state == RunningState.End
    val isIdle get() = state == RunningState.Idle

    override fun toString(): String {
        return "TickerState(state=$state, data=$data)"
    }
}
