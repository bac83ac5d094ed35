package com.zx.common.ticker

/**
 * Commands a running ticker takes; a [TickerState] passes them on to its ticker.
 */
interface ITickerHandler {
    fun pause(time: Long)

    fun resume()

    fun stop()
}

interface ITicker : ITickerHandler {
    val state: TickerState

    fun addListener(listener: ITickerListener)

    fun init(initProgress: Int, repeat: Int)
}

interface ITickerListener {
    suspend fun onTick(state: TickerState)
}
