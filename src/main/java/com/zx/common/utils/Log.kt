package com.zx.common.utils

import androidx.annotation.Keep
import com.zx.common.logger.Logger

/**
 *  Save all log printing codes
 *  */
object Log {

	@Keep
	@JvmStatic
    fun logJson(json: Any?) {
        // Every method returns here outside debug builds, so release builds never reach Logger.
        if (!Common.isDebug()) {
            //release版本不打印日志
            return
        }
        Logger.json(Parser.toStringSafe(json))
	}

	@Keep
	@JvmStatic
	fun logWtf(msg: Any?) {
		if (!Common.isDebug()) {
			//release版本不打印日志
			return
		}
		Logger.wtf(Parser.toStringSafe(msg))
	}

	@Keep
	@JvmStatic
	fun logXml(xml: Any?) {
		if (!Common.isDebug()) {
			//release版本不打印日志
			return
		}
		Logger.xml(Parser.toStringSafe(xml))
	}

	@Keep
	@JvmStatic
	fun logd(msg: Any?) {
		if (!Common.isDebug()) {
			//release版本不打印日志
			return
		}
		Logger.d(Parser.toStringSafe(msg))
	}

	@Keep
	@JvmStatic
	fun loge(msg: Any?, throwable: Throwable? = null) {
		if (!Common.isDebug()) {
			//release版本不打印日志
			return
		}

		// throwable defaults to null, so callers can log a message without an exception.
		Logger.e(throwable, Parser.toStringSafe(msg))
	}

	@Keep
	@JvmStatic
	fun logv(msg: Any?) {
		if (!Common.isDebug()) {
			//release版本不打印日志
			return
		}
		Logger.v(Parser.toStringSafe(msg))
	}


	@Keep
	@JvmStatic
	fun logw(msg: Any?) {
		if (!Common.isDebug()) {
			//release版本不打印日志
			return
		}
		Logger.w(Parser.toStringSafe(msg))
	}


}
