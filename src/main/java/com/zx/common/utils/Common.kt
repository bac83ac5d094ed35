package com.zx.common.utils

import android.app.Application
import android.content.Context
import com.zx.common.isAppInForeground
import com.zx.common.logger.Logger
import java.lang.reflect.Type

class Common private constructor() {

    fun fromJsonConverter(parser: (String?, Type) -> Any?): Common {
        Parser.objectParser = parser
        return this
    }

    fun toJsonConverter(parser: (Any?) -> String): Common {
        Parser.stringifier = parser
        return this
    }

    fun debug(isDebug: Boolean): Common {
        enabled = isDebug
        return this
    }

    fun onEvent(mock: (Context, String) -> Unit): Common {
        Mock.eventHandler = mock
        return this
    }

    fun onPageStop(mock: (Context) -> Unit): Common {
        Mock.pauseHandler = mock
        return this
    }

    fun onPageStart(mock: (Context) -> Unit): Common {
        Mock.resumeHandler = mock
        return this
    }

    fun onRequestError(throwable: (Context, Throwable) -> Unit): Common {
        Mock.throwableHandler = throwable
        return this
    }

    /**
     * The block runs with Logger.instance() as its receiver.
     */
    fun logger(logger: Logger.() -> Unit): Common {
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
         * One shared instance; init returns it and each setter returns it again for chaining.
         */
        val common by lazy {
            Common()
        }

        @JvmStatic
        fun init(app: Application): Common {
            ActivityStackManager.init(app)
            return common
        }

        fun isDebug(): Boolean {
            return enabled
        }
    }

    fun commit() {
    }
}
