package com.zx.common.utils

import android.content.Context
import androidx.annotation.Keep
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.CancellationException

object Mock {

    private fun default(context: Context, event: String) {
        android.util.Log.e("Mock","mockEvent 没有实现")
    }


    @JvmStatic
    var eventHandler: (context: Context, event:String) -> Unit = ::default

    private fun default(context: Context, throwable: Throwable) {
        android.util.Log.e("Mock","mockThrowableEvent 没有实现")
    }

    @JvmStatic
    var throwableHandler: (context: Context, throwable:Throwable) -> Unit = ::default

    private fun default(context: Context) {
        android.util.Log.e("Mock","mokResume 没有实现")
    }

    @JvmStatic
    var resumeHandler: (context: Context) -> Unit = ::default

    /**
     * Named apart because default(Context) is already the resume default.
     */
    private fun defaultPause(context: Context) {
        android.util.Log.e("Mock","mockPause 没有实现")
    }

    @JvmStatic
    var pauseHandler: (context: Context) -> Unit = ::defaultPause



    @Keep
    @JvmStatic
    fun mock(msg: String) {
        // Any failure, including from a replaced handler, is printed and swallowed, never thrown
        // to the caller.
        runCatching {
            android.util.Log.d("mock", "enter event $msg")
            eventHandler.invoke(ActivityStackManager.getApplicationContext(), msg)
		}.onFailure {
			it.printStackTrace()
		}
    }

    @Keep
    @JvmStatic
    fun LifecycleOwner.mockPause() {
        runCatching {
            android.util.Log.d("Mock", "mockPause  ${this}")
            pauseHandler.invoke(ActivityStackManager.getApplicationContext())
		}.onFailure {
			it.printStackTrace()
		}
    }

    @Keep
    @JvmStatic
    fun LifecycleOwner.mockResume() {
        runCatching {
            android.util.Log.d("Mock", "mockResume  ${this}")
            resumeHandler.invoke(ActivityStackManager.getApplicationContext())
		}.onFailure {
			it.printStackTrace()
		}
    }

    @Keep
    @JvmStatic
    fun mock(error: Throwable) {
        runCatching {
            error.printStackTrace()
            // The stack trace prints first, so cancellations are still logged but never reach
            // throwableHandler; runCatching is inline, so return leaves mock.
            if (error is CancellationException)
                return
            else {
                throwableHandler.invoke(ActivityStackManager.getApplicationContext(), error)
            }
		}.onFailure {
			it.printStackTrace()
		}
    }
}
