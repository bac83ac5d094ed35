package com.fenvevan.news

import android.app.Application
import androidx.annotation.Keep
import com.zx.common.starterDispatcher.task.AppStartTask
import me.yokeyword.fragmentation.Fragmentation

@Keep
class FragmentationInitTask constructor(private val app: Application) : AppStartTask() {

    /**
     * Unlike ARouterInitTask, needWait isn't overridden here, so the AppStartTask default applies.
     */
    override fun run() {
        Fragmentation.builder()
            .debug(false).install()
    }

    override fun isRunOnMainThread(): Boolean {
        return false
    }
}
