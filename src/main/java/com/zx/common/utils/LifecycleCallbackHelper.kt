package com.zx.common.utils

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.zx.common.base.ILifecycleCallbackAction
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 生命周期事件辅助工具
 * 如需取消回调依然返回相关取消对象 不使用时可忽略返回值
 */
internal class LifecycleCallbackHelper {

    /**
     * 记录已绑定的生命周期
     */
    private var lifecycleOwner: LifecycleOwner? = null

    /**
     * 存储待处理的回调集合
     */
    private val createActions = ArrayList<SuspendLifecycleCallbackAction>()
    private val resumeActions = ArrayList<SuspendLifecycleCallbackAction>()
    private val pauseActions = ArrayList<SuspendLifecycleCallbackAction>()
    private val startActions = ArrayList<SuspendLifecycleCallbackAction>()
    private val stopActions = ArrayList<SuspendLifecycleCallbackAction>()
    /**
     * Destroy actions are plain functions because onDestroy dispatches them without a coroutine.
     */
    private val destroyActions = ArrayList<LifecycleCallbackAction>()

    /**
     * 回调提交在未绑定[LifecycleOwner]/[LifecycleRegistry]时 记录到该集合
     * 防止因时机问题不能正常回调
     */
    private val observers = CopyOnWriteArrayList<LifecycleObserver>()

    /**
     * 绑定生命周期
     */
    fun bindLifecycle(owner: LifecycleOwner) {
        lifecycleOwner = owner
        // Callbacks queued before binding are attached here. androidx Lifecycle brings a late
        // observer up to the current state, so one queued for ON_RESUME still fires if the owner
        // is already resumed. The list is not emptied, so removeObserver can still find these
        // entries.
        observers.forEach {
            owner.lifecycle.addObserver(it)
        }
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                owner.launchWithSecondaryThread {
                    dispatchSuspendActions(createActions, owner)
                }
            }

            override fun onResume(owner: LifecycleOwner) {
                owner.launchWithSecondaryThread {
                    dispatchSuspendActions(resumeActions, owner)
                }
            }

            override fun onPause(owner: LifecycleOwner) {
                owner.launchWithSecondaryThread {
                    dispatchSuspendActions(pauseActions, owner)
                }
            }

            override fun onStart(owner: LifecycleOwner) {
                owner.launchWithSecondaryThread {
                    dispatchSuspendActions(startActions, owner)
                }
            }

            override fun onStop(owner: LifecycleOwner) {
                owner.launchWithSecondaryThread {
                    dispatchSuspendActions(stopActions, owner)
                }
            }

            override fun onDestroy(owner: LifecycleOwner) {
                // Destroy actions run directly, without launchWithSecondaryThread, so they finish
                // inside the ON_DESTROY callback.
                dispatchActions(destroyActions, owner)
                owner.lifecycle.removeObserver(this)
                observers.clear()
                // With the owner dropped, callbacks added from now on wait in observers until
                // bindLifecycle is called again.
                lifecycleOwner = null
            }
        })
    }

    /**
     * 添加生命周期[Lifecycle.Event.ON_RESUME]回调
     */
    fun addResumeCallback(action: suspend (LifecycleOwner, ILifecycleCallbackAction) -> Unit): ILifecycleCallbackAction {
        // Returns the handle at once. The action runs on the first ON_RESUME after registration,
        // and on each later ON_RESUME until it is marked executed.
        return addSuspendCallbackObserver(Lifecycle.Event.ON_RESUME, action)
    }

    fun addCreateCallback(action: suspend (LifecycleOwner, ILifecycleCallbackAction) -> Unit) = addSuspendCallbackObserver(Lifecycle.Event.ON_CREATE, action)

    fun addStartCallback(action: suspend (LifecycleOwner, ILifecycleCallbackAction) -> Unit) = addSuspendCallbackObserver(Lifecycle.Event.ON_START, action)

    /**
     * 添加生命周期[Lifecycle.Event.ON_PAUSE]回调
     */
    fun addPauseCallback(action: suspend (LifecycleOwner, ILifecycleCallbackAction) -> Unit): ILifecycleCallbackAction {
        return addSuspendCallbackObserver(Lifecycle.Event.ON_PAUSE, action)
    }

    /**
     * 添加生命周期[Lifecycle.Event.ON_DESTROY]回调
     */
    fun addDestroyCallback(action: (LifecycleOwner, ILifecycleCallbackAction) -> Unit): ILifecycleCallbackAction {
        return addCallbackObserver(Lifecycle.Event.ON_DESTROY, action)
    }

    /**
     * 清除所有绑定的生命周期回调
     */
    fun clearActions() {
        // Only the pending lists are cleared. Observers that have not fired yet stay registered
        // and still run their action once.
        createActions.clear()
        startActions.clear()
        resumeActions.clear()
        pauseActions.clear()
        stopActions.clear()
        destroyActions.clear()
    }

    /**
     * 创建生命周期回调执行件
     */
    private fun createAction(action: (LifecycleOwner, ILifecycleCallbackAction) -> Unit, event: Lifecycle.Event) =
        LifecycleCallbackAction(UUID.randomUUID().toString(), event, action, this)

    /**
     * 创建生命周期回调执行件
     */
    private fun createSuspendAction(action: suspend (LifecycleOwner, ILifecycleCallbackAction) -> Unit, event: Lifecycle.Event) =
        SuspendLifecycleCallbackAction(UUID.randomUUID().toString(), event, action, this)

    /**
     * 移除生命周期观察者
     */
    private fun removeObserver(observer: LifecycleObserver) {
        lifecycleOwner?.lifecycle?.removeObserver(observer)
        observers.remove(observer)
    }

    /**
     * 添加生命周期回调
     */
    private fun addCallbackObserver(event: Lifecycle.Event, action: (LifecycleOwner, ILifecycleCallbackAction) -> Unit): ILifecycleCallbackAction {
        // 提交的Runnable 可以被取消
        val lifecycleCallbackAction = createAction(action, event)
        val observer = object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    // 防止重复回调
                    if (!lifecycleCallbackAction.isExecuted) {
                        // 将Runnable加入待回调默认的回调集合
                        destroyActions.add(lifecycleCallbackAction)
                        // 检查Runnable是否被取消执行; while the bind observer has yet to run
                        // (owner still set), it runs the action from destroyActions instead
                        if (lifecycleCallbackAction.isEnabled && lifecycleOwner == null) {
                            action.invoke(owner, lifecycleCallbackAction)
                        }
                    }
                    // 移除已经回调的Observer 避免内存泄漏
                    removeObserver(this)
                }
            }
        }
        // Registration is posted to the main thread because androidx Lifecycle.addObserver must
        // run there. The handle is returned before the observer is attached, so a caller can
        // disable it before any event arrives.
        runOnMain {
            // 检查生命周期是否已绑定 没有绑定先记录到集合中等待[bindLifecycle]执行
            lifecycleOwner?.lifecycle?.addObserver(observer) ?: observers.add(observer)
        }
        return lifecycleCallbackAction
    }

    /**
     * 添加生命周期回调
     */
    private fun addSuspendCallbackObserver(
        event: Lifecycle.Event,
        action: suspend (LifecycleOwner, ILifecycleCallbackAction) -> Unit
    ): ILifecycleCallbackAction {
        // 首先创建回调执行件
        val lifecycleCallbackAction = createSuspendAction(action, event)
        // Each per-callback observer reacts only to the event it was built for and removes itself
        // after the first one. Later occurrences of that event run the action from the matching
        // list, through the observer added in bindLifecycle.
        val observer = object : DefaultLifecycleObserver {
            // 回调内部使用的对象
            private val self = this
            override fun onCreate(owner: LifecycleOwner) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    owner.launchWithSecondaryThread {
                        if (!lifecycleCallbackAction.isExecuted) {
                            // 将Runnable加入待回调默认的回调集合
                            createActions.add(lifecycleCallbackAction)
                            // 检查Runnable是否被取消执行
                            if (lifecycleCallbackAction.isEnabled) {
                                action.invoke(owner, lifecycleCallbackAction)
                            }
                        }
                        // 移除自身 避免内存泄漏
                        removeObserver(self)
                    }
                }
            }

            override fun onResume(owner: LifecycleOwner) {
                if (event == Lifecycle.Event.ON_RESUME) {
                    owner.launchWithSecondaryThread {
                        // 将Runnable加入待回调默认的回调集合
                        if (!lifecycleCallbackAction.isExecuted) {
                            resumeActions.add(lifecycleCallbackAction)
                            // 检查Runnable是否被取消执行
                            if (lifecycleCallbackAction.isEnabled) {
                                action.invoke(owner, lifecycleCallbackAction)
                            }
                        }
                        // 移除自身 避免内存泄漏
                        removeObserver(self)
                    }
                }
            }

            override fun onPause(owner: LifecycleOwner) {
                if (event == Lifecycle.Event.ON_PAUSE) {
                    owner.launchWithSecondaryThread {
                        if (!lifecycleCallbackAction.isExecuted) {
                            // 将Runnable加入待回调默认的回调集合
                            pauseActions.add(lifecycleCallbackAction)
                            // 检查Runnable是否被取消执行
                            if (lifecycleCallbackAction.isEnabled) {
                                action.invoke(owner, lifecycleCallbackAction)
                            }
                        }
                        // 移除自身 避免内存泄漏
                        removeObserver(self)
                    }
                }
            }

            override fun onStart(owner: LifecycleOwner) {
                if (event == Lifecycle.Event.ON_START) {
                    owner.launchWithSecondaryThread {
                        if (!lifecycleCallbackAction.isExecuted) {
                            startActions.add(lifecycleCallbackAction)
                            if (lifecycleCallbackAction.isEnabled) {
                                action.invoke(owner, lifecycleCallbackAction)
                            }
                        }
                        // self is passed because inside the launched block this may name the
                        // block's receiver instead of the observer.
                        removeObserver(self)
                    }
                }
            }

            override fun onStop(owner: LifecycleOwner) {
                if (event == Lifecycle.Event.ON_STOP) {
                    owner.launchWithSecondaryThread {
                        if (!lifecycleCallbackAction.isExecuted) {
                            stopActions.add(lifecycleCallbackAction)
                            if (lifecycleCallbackAction.isEnabled) {
                                action.invoke(owner, lifecycleCallbackAction)
                            }
                        }
                        removeObserver(self)
                    }
                }
            }
        }
        runOnMain {
            // 检查生命周期是否已绑定 没有绑定先记录到集合中等待[bindLifecycle]执行
            lifecycleOwner?.lifecycle?.addObserver(observer) ?: observers.add(observer)
        }
        return lifecycleCallbackAction
    }

    companion object {
        /**
         * 分发生命周期回调 执行未被取消的Runnable 结束后回收引用
         */
        private suspend fun dispatchSuspendActions(actions: MutableList<SuspendLifecycleCallbackAction>, owner: LifecycleOwner) =
            actions.runSuspendActions(owner)

        /**
         * 运行生命周期事件
         */
        private fun LifecycleCallbackAction.runAction(owner: LifecycleOwner) = action.invoke(owner, this)

        private suspend fun SuspendLifecycleCallbackAction.runAction(owner: LifecycleOwner) = action.invoke(owner, this)

        /**
         * 暂停 执行观察者中的Runnable[ILifecycleCallbackAction] 执行后回收内存 移除执行件
         */
        private suspend fun MutableList<SuspendLifecycleCallbackAction>.runSuspendActions(owner: LifecycleOwner) {
            // 遍历回调集合并执行
            val iterator = this.iterator()
            // An entry leaves the list only once isExecuted is true. An action that is disabled or
            // not yet executed stays and is checked again on every later occurrence of the event.
            while (iterator.hasNext()) {
                val next = iterator.next()
                // 检查是否被取消
                if (next.isEnabled) {
                    // 回调执行件
                    next.runAction(owner)
                }
                // 已执行的执行件从集合中移除
                if (next.isExecuted) iterator.remove()
            }
        }

        /**
         * 分发生命周期回调 执行未被取消的Runnable 结束后回收引用
         * 销毁 执行观察者中的Runnable[ILifecycleCallbackAction] 执行后回收内存 移除执行件
         */
        private fun dispatchActions(actions: MutableList<LifecycleCallbackAction>, owner: LifecycleOwner) = actions.runActions(owner)

        /**
         * 销毁 执行观察者中的Runnable[ILifecycleCallbackAction] 执行后回收内存 移除执行件
         */
        private fun MutableList<LifecycleCallbackAction>.runActions(owner: LifecycleOwner) {
            // 遍历回调集合并执行
            val iterator = this.iterator()
            while (iterator.hasNext()) {
                val next = iterator.next()
                // 检查是否被取消
                if (next.isEnabled) {
                    // 回调执行件
                    next.runAction(owner)
                }
                // 已执行的执行件从集合中移除
                if (next.isExecuted) iterator.remove()
            }
        }
    }
}
