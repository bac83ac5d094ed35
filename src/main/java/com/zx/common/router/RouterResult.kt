package com.zx.common.router

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.zx.common.base.BaseActionFragment
import com.zx.common.utils.launchWithSecondaryThread
import com.zx.common.utils.runOnMain
import com.zx.common.utils.toWeakReference
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.selects.select
import java.lang.ref.WeakReference

/**
 * Router Action Result
 * 1. Callback
 * 2. Async method
 * */
class RouterResult : DefaultLifecycleObserver {

  var success = false
  var resolved = false
  var result: Any? = null
  var callback: (Any?) -> Unit = {}
  var lifecycleBound = false

  private val channelLazy: Lazy<Channel<Any?>> = lazy {
    Channel(Channel.UNLIMITED)
  }

  /**
   * Held weakly so this result does not keep the action fragment alive.
   */
  private var fragmentRef = WeakReference<BaseActionFragment<*>>(null)

  /**
   * bind [RouterResult] to [LifecycleOwner]
   * when [onDestroy] is received the action fragment is released
   *
   * @param lifecycleOwner binding target
   * */
  fun bindLifecycle(lifecycleOwner: LifecycleOwner) {
    if (lifecycleBound) return
    // LifecycleRegistry requires addObserver on the main thread.
    runOnMain {
      lifecycleOwner.lifecycle.addObserver(this)
    }
  }

  suspend fun awaitAction() {
    // Returns without releasing when the fragment has already been collected.
    fragmentRef.get()?.finish() ?: return
  }

  private fun getChannel() = channelLazy.value

  suspend fun <T> getResult(): T? {
    // A result that is not a T yields null.
    if (resolved) return result as? T
    return select {
      getChannel().onReceive {
        // Put the value back so every other waiter receives it too.
        getChannel().trySend(it)
        it as? T
      }
    }
  }

  fun complete(result: Any?, isSuccess: Boolean) {
    // Only the first completion takes effect; later calls are ignored.
    if (resolved) return
    this.result = result
    this.success = isSuccess
    // The channel is unlimited, so trySend does not drop the value.
    getChannel().trySend(result)
    callback.invoke(result)
    resolved = true
  }

  fun setFragment(action: BaseActionFragment<*>) {
    fragmentRef = action.toWeakReference()
  }

  override fun onDestroy(owner: LifecycleOwner) {
    super.onDestroy(owner)
    // Failures while launching on the fragment are swallowed.
    runCatching {
      fragmentRef.get()?.launchWithSecondaryThread {
        awaitAction()
      }
    }
  }

  companion object {

    fun createCompleted(): RouterResult {
      val result = RouterResult()
      // Resolved with null, so getResult returns null without waiting.
      result.complete(null, false)
      return result
    }
  }
}
