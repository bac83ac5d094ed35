package com.zx.common.ticker

import androidx.collection.ArrayMap
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.zx.common.base.LifecycleCallback
import com.zx.common.coroutine.CombinePredicate
import com.zx.common.coroutine.CoroutineReferenceState
import com.zx.common.utils.newArrayMap
import com.zx.common.utils.runOnMain
import com.zx.common.utils.ThreadUtil
import java.util.concurrent.CancellationException
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel

/**
 * Lifecycle-bound ticker: one instance per [LifecycleOwner]; all commands are queued
 * on an event channel and handled one after another.
 */
class Ticker private constructor(
    owner: LifecycleOwner,
    private val callback: LifecycleCallback
) : CoroutineScope, LifecycleCallback by callback, DefaultLifecycleObserver, ITicker,ITickerHandler {

    companion object {

        /**
         * One ticker per owner. Entries are removed only in onDestroy, so a second getOrCreate for
         * the same owner reuses the running instance.
         */
        val tickersByOwner: ArrayMap<Any, Ticker> = newArrayMap()

        fun getOrCreate(lifecycleOwner: LifecycleOwner, callback: LifecycleCallback, interval: Long, maxProgress: Int): ITicker {
            // A reused ticker keeps its state and listeners; only interval and maxProgress are
            // overwritten, and a running loop picks them up on its next delay.
            val ticker = tickersByOwner[lifecycleOwner] ?: Ticker(lifecycleOwner,callback)
            ticker.interval = interval
            ticker.maxProgress = maxProgress
            return ticker
        }
    }

    private val lifecycleScope = owner.lifecycleScope
    private val ownerLifecycle = owner.lifecycle
    private val listeners = CopyOnWriteArrayList<ITickerListener>()
    private val eventChannel = Channel<TickEvent>(Channel.UNLIMITED)
    private var timerJob: Job? = null
    private var interval: Long = 1000
    private var maxProgress: Int = 0
    private var pauseJob: Job? = null
    private val timerPaused = CoroutineReferenceState.create(false)
    private val lifecyclePaused = CoroutineReferenceState.create(false)
    /**
     * Borrowing the owner's lifecycleScope context means every job launched here is cancelled when
     * that lifecycle is destroyed.
     */
    override val coroutineContext: CoroutineContext
        get() = lifecycleScope.coroutineContext

    /**
     * Volatile because state is written on the IO dispatcher and read by listeners and callers on
     * other threads.
     */
    @Volatile
    override var state = TickerState(RunningState.Idle, TickerData(0, 0, 0, 0L, 0, 0, 0, false), this)

    init {
        tickersByOwner[owner] = this
        // Lifecycle observers must be added on the main thread.
        runOnMain {
            owner.lifecycle.addObserver(this)
        }
    }

    /**
     * A single consumer handles the events in order, so Start, Stop and Pause never run
     * concurrently with each other.
     */
    private val eventJob = launch(ThreadUtil.getDefaultIoDispatcher()) {
        for (event in eventChannel) {
            when(event) {
                TickEvent.Start -> startTimer()
                TickEvent.Resume -> resetPause()
                is TickEvent.Pause -> pauseTimer(event)
                TickEvent.Stop -> stopTimer()
                TickEvent.Destroy -> onDestroy(owner)
                is TickEvent.Init -> startInitTimer(event)
                is TickEvent.RegisterListener -> {
                    // A new listener is sent the current state only when idle or ended; a running
                    // timer reaches it on its next tick.
                    if (state.isIdle || state.isEnded) {
                        event.listener?.onTick(state)
                    }
                }
            }
        }
    }
    override fun addListener(listener: ITickerListener) {
        listeners.add(listener)
        eventChannel.trySend(TickEvent.RegisterListener(listener))
    }

    override fun pause(time: Long) {
        eventChannel.trySend(TickEvent.Pause(time))
    }

    override fun init(initProgress: Int, repeat: Int) {
        eventChannel.trySend(TickEvent.Init(initProgress,repeat))
    }

    /**
     * This runs both as the lifecycle callback and for a queued Destroy event. The pause job and
     * event channel are cancelled first, so no further command reaches the timer.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        pauseJob?.cancel()
        eventChannel.cancel()
        timerJob?.cancel()
        eventJob.cancel()
        lifecyclePaused.cancel()
        timerPaused.cancel()
        tickersByOwner.remove(owner)
        listeners.clear()
    }

    override fun onPause(owner: LifecycleOwner) {
        lifecyclePaused.setState(true)
    }

    override fun onResume(owner: LifecycleOwner) {
        lifecyclePaused.setState(false)
    }

    private suspend fun doOnTick() {
        listeners.forEach {
            it.onTick(state)
        }
    }

    override fun resume() {
        eventChannel.trySend(TickEvent.Resume)
    }

    private suspend fun isPaused(): Boolean {
         return lifecyclePaused.getState() == true || timerPaused.getState() == true
    }

    override fun stop() {
        eventChannel.trySend(TickEvent.Stop)
    }

    private fun pauseTimer(pause: TickEvent.Pause) {
        val startTimer = System.currentTimeMillis()
        // A new pause replaces any earlier timed pause, so only the latest end time applies.
        pauseJob?.cancel()
        // A non-negative time pauses for that long. A negative time pauses until resume() is
        // called.
        if (pause.pauseTime >= 0) {
            pauseJob = async(ThreadUtil.getDefaultIoDispatcher()) {
                timerPaused.setState(true)
                // The time spent waiting for dispatch is subtracted. Example: pauseTime 3000 that
                // starts 50 ms late waits 2950 ms.
                val offs = pause.pauseTime + startTimer - System.currentTimeMillis()
                if (offs > 0) {
                    delay(offs)
                }
                timerPaused.setState(false)
            }
        } else {
            timerPaused.setState(true)
        }
    }

    private fun resetPause() {
        timerPaused.setState(false)
        lifecyclePaused.setState(!ownerLifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED))
    }

    private fun startInitTimer(init: TickEvent.Init) {
        timerJob?.cancel()
        timerJob = launch(ThreadUtil.getDefaultIoDispatcher()) {
            startTimerInternal(init.initProgress,init.initProgress,init.startProgress,0)
        }
    }

    private fun startTimer() {
        timerJob?.cancel()
        timerJob = async(ThreadUtil.getDefaultIoDispatcher()) {
            startTimerInternal(0,0,0,0)
        }
    }

    private suspend fun startTimerInternal(initProgress: Int, currentProgress: Int, repeat: Int, currentRepeat: Int) {
        var mCurrentProgress = currentProgress
        var mStartProgress = initProgress
        var mCurrentRepeat = currentRepeat
        // Pause flags left over from an earlier run are cleared so the new run starts ticking.
        lifecyclePaused.setState(false)
        timerPaused.setState(false)
        state = TickerState(RunningState.Start, TickerData(initProgress,initProgress,currentProgress,interval,maxProgress,repeat,currentRepeat,false), this)
        doOnTick()
        while (isActive) {
            delay(interval)
            // While paused, a Running(true) state is set once per interval so readers can see the
            // pause.
            if (isPaused()) {
                state = TickerState(RunningState.Running(true), state.data, this)
            }
            // Suspends until both pause flags are false. The flags are checked again below because
            // they can change after waking.
            timerPaused.combineAwait(lifecyclePaused,CombinePredicate.create(false, false))
            if (timerPaused.getState() == false && lifecyclePaused.getState() == false) {
                // Example with maxProgress 5 and start 0: ticks 1 to 4 are reported, then 5 either
                // wraps to a new repeat (flagged true) or ends the run.
                if (mCurrentProgress + 1 < maxProgress) {
                    mCurrentProgress += 1
                    state = TickerState(RunningState.Running(false), TickerData(initProgress,mStartProgress,mCurrentProgress,interval,maxProgress,repeat,mCurrentRepeat,false), this)
                    doOnTick()
                } else if (mCurrentRepeat < repeat && mCurrentProgress + 1 == maxProgress) {
                    state = TickerState(RunningState.Running(false), TickerData(initProgress,mStartProgress,mCurrentProgress+1,interval,maxProgress,repeat,mCurrentRepeat,true), this)
                    doOnTick()
                    mCurrentRepeat += 1
                    mStartProgress = 0
                    mCurrentProgress = 0
                } else {
                    state = TickerState(RunningState.End, TickerData(initProgress,mStartProgress,mCurrentProgress+1,interval,maxProgress,repeat,mCurrentRepeat,false), this)
                    doOnTick()
                    break
                }
            }
        }
    }

    private suspend fun stopTimer() {
        val isActiveTimer = timerJob?.isCompleted == false
        // 1: timer still running, 0: completed, 2: cancelled
        val timerState = CoroutineReferenceState.create(if (isActiveTimer) 1 else 0)
        timerJob?.invokeOnCompletion {
            when(it) {
                is CancellationException -> timerState.setState(2)
                else -> timerState.setState(0)
            }
        }
        timerJob?.cancel()
        // Only a timer that was cancelled yields 2. A timer that had already finished keeps its
        // End state rather than going back to Idle.
        val ret = timerState.awaitState(0, arrayOf(2), timeoutMillis = 100)
        when(ret) {
            2 -> {
                // Skipped once the lifecycle scope is gone, so no Idle tick reaches listeners
                // after destruction.
                if (isActive) {
                    timerState.cancel()
                    state = TickerState(RunningState.Idle, TickerData(0, 0, 0, 0L, 0, 0, 0, false), this)
                    doOnTick()
                    timerPaused.reset()
                    lifecyclePaused.reset()
                }
            }
        }
    }
}
