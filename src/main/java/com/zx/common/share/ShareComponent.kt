package com.zx.common.share

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.zx.common.utils.runOnMain
import com.zx.common.utils.launchWithSecondaryThread

class ShareComponent<T>(private val payload: T, list: List<ShareInterceptor<T>>, private val listeners: List<ShareListener<T>>, private val platform: SharePlatform?, private val resource: ShareResource?) {
    private val lastInterceptor by lazy {
        LastInterceptor<T>()
    }
    private val interceptors by lazy {
        // The terminal interceptor is always appended, so the chain ends with end() even when list
        // is empty. For example, two interceptors give indices 0 and 1, and index 2 is the
        // LastInterceptor.
        list + lastInterceptor
    }

    companion object {
        fun <T> builder(data: T): ShareComponentBuilder<T> = ShareComponentBuilder<T>(data)
    }

    interface ProcessCallback<T> {
        fun onResult(result: ShareInterceptorResult<T>)
    }

    suspend fun onListen(action: suspend (ShareListener<T>) -> Unit) {
        listeners.forEach {
            action(it)
        }
    }

    private suspend fun process(ref: ContextRef, info: ShareInfo, index: Int, callback: ProcessCallback<T>) {
        val interceptor = interceptors[index]
        val action = object : ShareInterceptorAction<T> {
            override fun next(data: T, info: ShareInfo) {
                // The callback runs before listeners hear onNext, so the next step is already
                // launched when onNext fires.
                callback.onResult(ShareInterceptorResult.next(data, info))
                ref.run {
                    onListen {
                        it.onNext(interceptor, index, data, info)
                    }
                }

            }

            override fun failure(msg: String) {
                callback.onResult(ShareInterceptorResult.failure(msg))
                ref.run {
                    onListen {
                        it.onFailure(msg)
                        it.onDone()
                    }
                }
            }

            override fun cancel(msg: String) {
                callback.onResult(ShareInterceptorResult.cancel(msg))
                ref.run {
                    onListen {
                        it.onCancel(msg)
                        it.onDone()
                    }
                }
            }

            override fun end(data: T, info: ShareInfo) {
                callback.onResult(ShareInterceptorResult.end(data, info))
                ref.run {
                    onListen {
                        it.onEnd(data)
                        it.onDone()
                    }
                }
            }

            override fun intercept() {
                callback.onResult(ShareInterceptorResult.intercept())
                ref.run {
                    onListen {
                        it.onIntercept()
                        it.onDone()
                    }
                }
            }
        }
        // Every interceptor receives the constructor payload. Data passed to next reaches only the
        // callback and listeners.
        interceptor.process(ref, payload, info, action)
    }

    fun start(activity: FragmentActivity?, lifecycleOwner: LifecycleOwner): ShareResult {
        val shareResult = ShareResult()
        // Lifecycle observers are added on the main thread. Destroying the owner cancels the
        // result.
        runOnMain {
            lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    shareResult.cancel()
                }
            })
        }

        // Without an activity, no interceptor runs, but the destroy observer is still registered.
        if (activity == null) {
            shareResult.noActivity()
            return shareResult
        } else {
            val ref = ContextRef(activity, lifecycleOwner)
            var index = 0
            lifecycleOwner.launchWithSecondaryThread {
                val info = ShareInfo(platform, resource)
                onListen {
                    it.onStart(payload, info)
                }
                val callback = object : ProcessCallback<T> {
                    // Handed to the next step of the chain from inside the coroutine
                    val self = this

                    override fun onResult(result: ShareInterceptorResult<T>) {
                        when (result) {
                            is ShareInterceptorResult.Failure -> {
                                shareResult.error(result.msg)
                            }

                            is ShareInterceptorResult.Cancel -> {
                                shareResult.fail(result.msg)
                            }

                            is ShareInterceptorResult.Intercept -> {
                                //没走到拦截器理论上不会走到这里,所以代表啥也没有分享
                                shareResult.cancel()
                            }

                            is ShareInterceptorResult.Next -> {
                                // If the lifecycle owner is gone, the chain stops with an error
                                // instead of advancing.
                                ref.getLifecycleOwner()?.let {
                                    it.launchWithSecondaryThread {
                                        // index is shared by the whole run and moves forward only
                                        // when an interceptor calls next.
                                        index++
                                        process(ref, info, index, self)
                                    }
                                } ?: shareResult.error("生命周期已经结束")
                            }

                            is ShareInterceptorResult.End -> {
                                // This uses the info carried by the result, not the starting info,
                                // so interceptors can replace the platform or resource. Missing
                                // either one reports incompleteInfo.
                                val info = result.info
                                result.info.platform?.let {
                                    info.resource?.let { resource ->
                                        it.share(resource, shareResult)
                                    } ?: shareResult.incompleteInfo()

                                } ?: shareResult.incompleteInfo()
                                //是END代表拦截器链已经分发完成
                            }
                        }
                    }
                }
                process(ref, info, index, callback)
            }
        }


        // This returns before the chain runs, and outcomes reach shareResult asynchronously.
        return shareResult
    }

    /**
     * This is the terminal step and never calls next.
     */
    private class LastInterceptor<T> : ShareInterceptor<T> {
        override suspend fun process(ref: ContextRef, data: T, shareInfo: ShareInfo, action: ShareInterceptorAction<T>) {
            action.end(data, shareInfo)
        }
    }

}
