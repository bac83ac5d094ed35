/*
 * One lazily created dispatcher collects tasks until start, which must run on the main thread and
 * takes and clears the pending list. start sorts the tasks, gives each a latch counting the tasks
 * it depends on, queues background tasks on a cached pool, then runs main-thread tasks in sorted
 * order on the calling thread. When a task finishes, even by throwing, it counts down every task
 * depending on its class, and needWait tasks count down the latch that start finally waits on.
 */
package com.zx.common.starterDispatcher.dispatcher

import android.content.Context
import android.os.Looper
import com.zx.common.starterDispatcher.task.AppStartTask
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * 启动任务分发器：按依赖排序，主线程任务在调用 start 的线程依次执行，其余任务在线程池执行，
 * start 等待所有 needWait 的任务完成（最多 [waitTimeoutMillis] 毫秒）后返回.
 */
class AppStartTaskDispatcher private constructor() {

    companion object {
        /**
         * Created on first getInstance; the default by-lazy initializer is synchronized.
         */
        private val dispatcher by lazy { AppStartTaskDispatcher() }

        @JvmStatic
        fun getInstance() = dispatcher
    }

    var context: Context? = null
        private set

    var onTaskStartCallback: OnTaskStartCallback? = null

    /**
     * Bound on the final wait; start returns after it even if needWait tasks are still running.
     */
    var waitTimeoutMillis = 10_000L

    private val tasks = ArrayList<AppStartTask>()

    private val executor by lazy { Executors.newCachedThreadPool() }

    /**
     * Keeps the application context when there is one, else the given context.
     */
    fun setContext(context: Context) = apply { this.context = context.applicationContext ?: context }

    fun addAppStartTask(task: AppStartTask) = apply { tasks.add(task) }

    fun addTask(task: AppStartTask) = addAppStartTask(task)

    fun start() {
        check(Looper.myLooper() == Looper.getMainLooper()) { "start must be called on the main thread" }
        // Given a copy before pending is taken, so tasks the callback adds run in this same start.
        onTaskStartCallback?.onTaskStart(this, tasks.toList())
        val pending = tasks.toList()
        // Cleared so a later start runs only tasks added after this one.
        tasks.clear()
        val sorted = sort(pending)
        val dependents = HashMap<Class<*>, MutableList<AppStartTask>>()
        // Dependencies on classes with no task in this run are ignored, so they never block.
        sorted.forEach { task ->
            val depends = task.dependsTaskList.orEmpty().filter { c -> sorted.any { it.javaClass == c } }
            // Counts every task of a listed class: e.g. depending on A with two A tasks gives a
            // count of 2, and each A task counts down once.
            task.setDependsCount(depends.sumOf { c -> sorted.count { it.javaClass == c } })
            depends.forEach { dependents.getOrPut(it) { ArrayList() }.add(task) }
        }
        // One count per needWait task; with none, the await returns at once.
        val waitLatch = CountDownLatch(sorted.count { it.needWait() })
        val runTask = { task: AppStartTask ->
            try {
                // Blocks until all dependencies finish; a main-thread task waiting on a background
                // one holds the main thread meanwhile.
                task.waitToNotify()
                task.run()
            } finally {
                // In finally, so a task that throws still releases its dependents and the final
                // wait.
                dependents[task.javaClass]?.forEach { it.notifyNotify() }
                if (task.needWait()) waitLatch.countDown()
            }
        }
        // Background tasks are queued first, so they can progress while the main-thread tasks run
        // below.
        sorted.filterNot { it.isRunOnMainThread }.forEach { executor.execute { runTask(it) } }
        // Main-thread tasks run one by one in sorted order, so a main-thread dependency has
        // already finished when its dependent starts.
        sorted.filter { it.isRunOnMainThread }.forEach { runTask(it) }
        // The result is ignored: once the timeout passes, start returns regardless.
        waitLatch.await(waitTimeoutMillis, TimeUnit.MILLISECONDS)
    }

    /**
     * Orders the tasks so that each comes after the tasks it depends on; a dependency cycle throws.
     */
    private fun sort(list: List<AppStartTask>): List<AppStartTask> {
        val result = ArrayList<AppStartTask>()
        val visiting = HashSet<AppStartTask>()
        fun visit(task: AppStartTask) {
            // Already placed, e.g. reached earlier as another task's dependency.
            if (task in result) return
            // Meeting a task again while its own dependencies are still being visited means a
            // cycle.
            check(visiting.add(task)) { "dependency cycle at ${task.javaClass.name}" }
            // Visits every task of each listed class; classes with no task here are skipped.
            task.dependsTaskList.orEmpty().forEach { c -> list.filter { it.javaClass == c }.forEach(::visit) }
            visiting.remove(task)
            // Added only after its dependencies, which gives dependency-first order.
            result.add(task)
        }
        list.forEach(::visit)
        return result
    }
}
