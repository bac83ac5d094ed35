@file:JvmName("BaseKt")

package com.zx.common.base

import android.app.Activity
import android.os.ConditionVariable
import android.os.Handler
import android.os.Looper
import androidx.collection.ArrayMap
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

//Activity生命周期的缓存
internal val activityOwners = ArrayMap<Activity, LifecycleOwner>()

//生生Activity生命周期感知
//利用一个隐藏的Fragment，Fragment的生命周期和Activity的一致
fun asLifecycleOwner(c: Activity): LifecycleOwner {
    //如果原本的Activity就是一个LifecycleOwner的实现，则可以直接返回
    if (c is LifecycleOwner) {
        return c
    }
    // One owner per Activity: a cached owner is reused, so the tagged fragment is added only once.
    val ownerUsed = activityOwners[c]
    //返回缓存的Activity生命周期
    if (ownerUsed != null) return ownerUsed

    return object : LifecycleOwner, DefaultLifecycleObserver {
        val tag = "com.example.base.activity.lifecycle.fragment"
        val registry = LifecycleRegistry(this)
        override fun getLifecycle(): Lifecycle {
            return registry
        }

        init {
            // The cache entry is added before the fragment is attached, and is removed again in
            // onDestroy.
            activityOwners[c] = this
            val fm = (c.fragmentManager)
            val fragment = fm.findFragmentByTag(tag)
            if (fragment != null) {
                //nothing
            } else {
                fm.beginTransaction().add(LifecycleFragment(), tag).commit()
                // Runs the add now instead of on a later main-loop pass, so the fragment is
                // attached before init finishes.
                fm.executePendingTransactions()
            }
            registry.addObserver(this)
        }

        override fun onDestroy(owner: LifecycleOwner) {
            activityOwners.remove(c)
        }

        override fun onCreate(owner: LifecycleOwner) {
            super.onCreate(owner)
        }

        override fun onPause(owner: LifecycleOwner) {
            super.onPause(owner)
        }

        override fun onResume(owner: LifecycleOwner) {
            super.onResume(owner)
        }

        override fun onStart(owner: LifecycleOwner) {
            super.onStart(owner)
        }

        override fun onStop(owner: LifecycleOwner) {
            super.onStop(owner)
        }
    }
}

private val runOnMainLock = Any()

//在主线程执行并阻塞等待结果
fun <R> runOnMain(action: () -> R): R {
    // On the main thread the action runs directly. Posting it and then blocking would wait on the
    // same looper forever.
    if (Looper.getMainLooper() == Looper.myLooper()) {
        return action()
    }
    // Only off-main callers take this lock, so one waits at a time and the main thread, which
    // they wait for, never blocks on it.
    synchronized(runOnMainLock) {
        val opened = ConditionVariable()
        var r: R? = null
        Handler(Looper.getMainLooper()).post {
            r = action()
            opened.open()
        }
        opened.block()
        // Off the main thread the result must be non-null, or this throws.
        return r!!
    }
}
