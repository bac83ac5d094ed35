package com.zx.common.utils

import android.app.Application
import android.content.Context
import com.zx.common.isAppInForeground
import com.zx.common.logger.Logger
import java.lang.reflect.Type

class Common private constructor() {

    fun parser(parser: (String, Type) -> Any?): Common {
        Parser.setObjectParser(parser)
        return this
    }

    fun stringifier(parser: (Any) -> String): Common {
        Parser.setStringifier(parser)
        return this
    }

    fun enable(enable: Boolean): Common {
        enabled = enable
        return this
    }

    fun mockEvent(mock: (Context, String) -> Unit): Common {
        Mock.setEventHandler(mock)
        return this
    }

    fun mockPause(mock: (Context) -> Unit): Common {
        Mock.setPauseHandler(mock)
        return this
    }

    fun mockResume(mock: (Context) -> Unit): Common {
        Mock.setResumeHandler(mock)
        return this
    }

    fun mockThrowable(throwable: (Context, Throwable) -> Unit): Common {
        Mock.setThrowableHandler(throwable)
        return this
    }

    /**
     * The block runs with Logger.instance() as its receiver.
     */
    fun configureLogger(logger: Logger.() -> Unit): Common {
        Logger.instance().logger()
        return this
    }

    companion object {
        /**
         * Read once when the companion first loads, from the foreground state at that moment;
         * enable() overrides it.
         */
        private var enabled: Boolean = isAppInForeground()

        /**
         * One shared instance; install returns it and each setter returns it again for chaining.
         */
        val common by lazy {
            Common()
        }

        @JvmStatic
        fun install(application: Application): Common {
            ActivityStackManager.init(application)
            return common
        }

        fun isEnabled(): Boolean {
            return enabled
        }
    }

    fun clear() {
    }
}
