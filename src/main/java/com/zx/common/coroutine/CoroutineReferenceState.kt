package com.zx.common.coroutine

import java.io.Closeable
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.selects.select
import kotlinx.coroutines.withTimeoutOrNull

/**
 * desc:协程实现的状态引用
 *      使用协程channel间通讯 及kotlinx.coroutines.selects.select实现状态的await
 */
class CoroutineReferenceState<T> (initialState: T? = null) : Closeable {

    companion object {
        fun <T> create(initialState: T?): CoroutineReferenceState<T> {
            return CoroutineReferenceState<T>(initialState)
        }
    }

    private var state: T? = initialState
    /**
     * Conflated, so it buffers only the latest value and trySend never suspends; an unreceived older
     * state is dropped.
     */
    private val channel = Channel<T>(Channel.CONFLATED)
    private val initialState: T? = initialState

    override fun close() {
        cancel()
    }

    fun reset(){
        state = initialState
    }

    @Synchronized
    fun setState(value: T) {
        try {
            state = value
            // After cancel, trySend only fails; state has already changed.
            channel.trySend(value)
        } catch (ex: Throwable) {
            ex.printStackTrace()
        }
    }

    suspend fun getState(): T? {
        // Waits on the channel only while state is null; a non-null state returns at once.
        return state ?: select { channel.onReceive { it } }
    }

    suspend fun awaitState(value: T, states: Array<T>, strict: Boolean = false, timeoutMillis: Long) =
        withTimeoutOrNull(timeoutMillis) { awaitStateUntil(value, *states, strict = strict) }

    suspend fun awaitStateUntil(value: T, vararg states: T, strict: Boolean): T? {
        while (true) {
            val result = isStateUntilSet(value, *states)
            // strict 时还要求命中的值与当前状态一致
            if(strict){
                // A value taken from the channel may already be superseded, so strict also checks
                // it against the current state.
                if(result.matched&&result.value==state){
                    return result.value
                }
            }else{
                if (result.matched) {
                    return result.value
                }
            }
        }
    }

    private suspend fun isStateUntilSet(value: T, vararg states: T): StateResult<T?> {
        return if (states.isNotEmpty()) {
            val all = arrayListOf(value, *states)
            val currentState = getState()
            if (all.contains(currentState)) {
                StateResult(currentState, true)
            } else {
                select { channel.onReceive { StateResult(it, all.contains(it)) } }
            }
        } else {
            if(value==state){
                StateResult(value,true)
            }else {
                StateResult(value, select { channel.onReceive { it == value } })
            }
        }
    }

    fun cancel() {
        reset()
        // After this, receiving from the channel throws, so awaits fail.
        channel.cancel()
    }

    // 两个状态都满足 predicate 前，等待任一方的状态变化后重新判断
    tailrec suspend fun <R> combineAwait(b: CoroutineReferenceState<R>,predicate: CombinePredicate<T,R>) {
        if(predicate.test(getState() as T,b.getState() as R))return
        select<Any?>{
            channel.onReceive {
                it
            }
            b.channel.onReceive{
                it
            }
        }
        // Tail recursion compiles to a loop, so repeated waits do not grow the stack.
        combineAwait(b,predicate)
    }

}
