package com.zx.common.auto;

import android.app.Application;

import com.zx.common.starterDispatcher.task.AppStartTask;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Combines the given tasks into one AppStartTask for the application.
 */
public interface AutoAppStartTaskFactory {
    @NotNull
    AppStartTask create(@NotNull Application application, @NotNull List<? extends AppStartTask> tasks);
}
