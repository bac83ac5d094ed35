/*
 * Checks, under Robolectric, that the start dispatcher runs tasks in the order their dependencies
 * require, and that start() returns only after the tasks marked as needing a wait have finished,
 * even while unmarked tasks are still running. It also checks that a dependency cycle makes
 * start() throw IllegalStateException. Each Step subclass appends its own class name to the shared
 * log when it runs, so the order of the log is the order in which the tasks ran.
 */
package com.zx.common.starterDispatcher

import android.app.Application
import com.zx.common.starterDispatcher.dispatcher.AppStartTaskDispatcher
import com.zx.common.starterDispatcher.task.AppStartTask
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Collections

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppStartTaskDispatcherTest {

    /**
     * Synchronized because main-thread and background tasks append to it at the same time.
     */
    private val log: MutableList<String> = Collections.synchronizedList(ArrayList())

    /**
     * Inner, so every task can write to the test's log; javaClass.simpleName gives the subclass
     * name, e.g. "Second".
     */
    open inner class Step(
        private val main: Boolean,
        private val wait: Boolean = false,
        private val depends: List<Class<out AppStartTask>> = emptyList(),
        private val work: Long = 0
    ) : AppStartTask() {
        override fun run() {
            // work stands for task duration: Second sleeps 200 ms, and Loose sleeps 1500 ms, long
            // enough to still be asleep at the assertions.
            Thread.sleep(work)
            log.add(javaClass.simpleName)
        }
        override fun isRunOnMainThread() = main
        override fun needWait() = wait
        override fun getDependsTaskList(): List<Class<out AppStartTask>> = depends
    }

    inner class First : Step(main = true)
    inner class Second : Step(main = false, wait = true, depends = listOf(First::class.java), work = 200)
    inner class Third : Step(main = true, depends = listOf(Second::class.java))
    inner class Loose : Step(main = false, work = 1500)

    @Test
    fun runsDependenciesFirstAndWaitsForWaitingTasks() {
        /**
         * Tasks are added out of dependency order, so the expected log order can only come from
         * getDependsTaskList.
         */
        AppStartTaskDispatcher.getInstance().apply { onTaskStartCallback = null }
            .addTask(Third()).addTask(Loose()).addTask(Second()).addTask(First()).start()
        // Third runs on the main thread after the background Second, which waits for First.
        assertEquals(listOf("First", "Second", "Third"), log.toList())
        /**
         * Loose has needWait false and a 1500 ms sleep, so start() must have returned without
         * waiting for it.
         */
        assertTrue("a task that needn't be waited for is still running", "Loose" !in log)
    }

    @Test(expected = IllegalStateException::class)
    fun refusesDependencyCycles() {
        AppStartTaskDispatcher.getInstance().addTask(B()).addTask(BackToA()).start()
    }

    /**
     * B and BackToA each depend on the other, forming the cycle.
     */
    inner class B : Step(main = true, depends = listOf(BackToA::class.java))
    inner class BackToA : Step(main = true, depends = listOf(B::class.java))
}
