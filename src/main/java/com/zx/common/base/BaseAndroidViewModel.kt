package com.zx.common.base

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.Job

abstract class BaseAndroidViewModel(application: Application, savedStateHandle: SavedStateHandle) :
    BaseJavaAndroidViewModel(application, savedStateHandle) {

    /**
     * Does nothing by default; subclasses override it to react to a failed job.
     */
    open fun handleError(job: Job, e: Throwable?) {
    }
}
