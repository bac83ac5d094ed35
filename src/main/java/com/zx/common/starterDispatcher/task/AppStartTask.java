package com.zx.common.starterDispatcher.task;

import com.zx.common.starterDispatcher.base.TaskInterface;

import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * 启动任务：在主线程或后台线程执行，可声明依赖的任务，依赖全部完成后才会执行.
 */
public abstract class AppStartTask implements TaskInterface {

    private CountDownLatch dependsLatch;

    public abstract void run();

    /**
     * true: 在调用 start 的主线程执行；false: 在后台线程执行.
     */
    public abstract boolean isRunOnMainThread();

    /**
     * true: start 返回前需等待此任务完成.
     */
    public boolean needWait() {
        return false;
    }

    /**
     * 依赖的任务类，它们完成后此任务才执行.
     */
    public List<Class<? extends AppStartTask>> getDependsTaskList() {
        return null;
    }

    public final void setDependsCount(int count) {
        dependsLatch = new CountDownLatch(count);
    }

    /**
     * Blocks until every task this one depends on has finished.
     */
    public final void waitToNotify() {
        try {
            if (dependsLatch != null) dependsLatch.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Called once by each finished dependency.
     */
    public final void notifyNotify() {
        if (dependsLatch != null) dependsLatch.countDown();
    }
}
