package com.fenvevan.news

import android.content.Context
import com.zx.common.utils.Mock
import java.io.PrintWriter
import java.io.StringWriter
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 全局异常处理
 */
object UncaugExptManager {

    private fun handleUncaughtException(
        defaultHandler: Thread.UncaughtExceptionHandler?,
        t: Thread?,
        e: Throwable?
    ) {
        // Logging failures are swallowed so the earlier handler still receives the crash.
        try {
            Mock.mock("catch_crash")
            e?.printStackTrace()
            logException(e)
        } catch (e1: Exception) {
        }

        try {
            defaultHandler?.uncaughtException(t, e)
        } catch (e: Exception) {
        }
    }

    fun init(context: Context) {
        installHandler(context)
    }

    private fun installHandler(context: Context?) {
        // The previous handler is captured before it is replaced, so crashes are passed on to it.
        val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()

        Thread.setDefaultUncaughtExceptionHandler { t, e ->
            UncaugExptManager.handleUncaughtException(defaultHandler, t, e)
        }
    }

    fun logException(e: Throwable?) {
        // A null throwable writes nothing.
        if (e == null) {
            return
        }

        val sw = StringWriter()
        val pw = PrintWriter(sw)
        e.printStackTrace(pw)
        // Each cause is also printed again on its own after the full trace.
        var cause = e.cause
        while (cause != null) {
            cause.printStackTrace(pw)
            cause = cause.cause
        }
        pw.flush()
        pw.close()

        LogFileUtils.writeLogFile(
            "anr",
            "\n" + SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(System.currentTimeMillis())) + "===" + sw.toString(),
        )
    }

}
