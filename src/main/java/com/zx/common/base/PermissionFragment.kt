package com.zx.common.base

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.util.SparseArray
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock
import me.yokeyword.fragmentation.IgnoreFragment

/**
 * Headless fragment that carries runtime permission requests for its host. The fixed tag below
 * keeps one instance per fragment manager.
 */
internal class PermissionFragment : BaseFragment(), IPermission, IgnoreFragment, LockProvider {
    override val lock: Lock = ReentrantLock()
    private var activity: Activity? = null
    private val callbacks = SparseArray<Function1<Map<String, PermissionResult>, Unit>>()

    companion object {
        fun forFragment(fragment: Fragment): IPermission {
            val fm = fragment.childFragmentManager
            return attach(fm, fragment.activity)
        }

        fun forActivity(activity: FragmentActivity): IPermission {
            val fm = activity.supportFragmentManager
            return attach(fm, activity)
        }

        fun attach(fragmentManager: FragmentManager, activity: Activity?): IPermission {
            return runOnMain {
                // A fixed tag lets repeated calls on the same manager find and reuse the fragment
                // already added, instead of adding another.
                val key = "7cd83e17-ea8c-4d0b-a3b2-dfe13889570b"
                (fragmentManager.findFragmentByTag(key) as? IPermission) ?: let {
                    val fragment = PermissionFragment()
                    fragmentManager.beginTransaction().run {
                        add(fragment, key)
                        // Allowing state loss lets attach run after the host has saved its state.
                        // The commit is asynchronous, so the fragment is returned before it is
                        // attached.
                        commitAllowingStateLoss()
                    }
                    // Set here because onAttach has not run yet while the commit is pending.
                    // onAttach later overwrites it with the attached activity.
                    fragment.activity = activity
                    fragment
                }
            }
        }
    }

    override fun requestPermission(vararg permissions: String, callback: Map<String, PermissionResult>.() -> Unit) {
        withLock {
            // 如果该Fragment已经销毁，则使用剥离出来的Activity
            if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
                // A destroyed fragment cannot start a request. The current grant and rationale
                // state is returned at once, and the callback is not stored.
                val host = activity ?: requireActivity()
                callback(permissions.associateWith { p ->
                    PermissionResult(ContextCompat.checkSelfPermission(host, p) == PackageManager.PERMISSION_GRANTED, ActivityCompat.shouldShowRequestPermissionRationale(host, p))
                })
                return@withLock
            }
            // 生成请求代码，并将回调存入数组
            val requestCode = RequestCode.next()
            // The callback waits under its request code until onRequestPermissionsResult delivers
            // it. onDestroy drops any that are still pending.
            callbacks.put(requestCode, callback)
            // 执行请求
            if (lifecycle.currentState >= Lifecycle.State.CREATED) {
                requestPermissions(permissions, requestCode)
            } else {
                runOnMain {
                    lifecycle.addObserver(object : DefaultLifecycleObserver {
                        override fun onCreate(owner: LifecycleOwner) {
                            requestPermissions(permissions, requestCode)
                            lifecycle.removeObserver(this)
                        }
                    })
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity = getActivity()
    }

    /**
     * 释放所保存的Activity，并清空尚未执行的回调
     */
    override fun onDestroy() {
        activity = null
        withLock {
            callbacks.clear()
        }
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        withLock {
            // Results are rebuilt from fresh permission checks, not from grantResults. A request
            // code with no stored callback is ignored.
            callbacks.get(requestCode)?.invoke(permissions.associateWith { p ->
                PermissionResult(ContextCompat.checkSelfPermission(requireContext(), p) == PackageManager.PERMISSION_GRANTED,
                    ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), p))
            })
            // Removed after delivery, so each callback fires at most once.
            callbacks.remove(requestCode)
        }
    }

    override fun checkPermission(permission: String): PermissionResult {
        // Falls back to requireActivity when no activity is stored, which throws if the fragment
        // is not attached.
        val host = activity ?: requireActivity()
        return PermissionResult(ContextCompat.checkSelfPermission(host, permission) == PackageManager.PERMISSION_GRANTED, ActivityCompat.shouldShowRequestPermissionRationale(host, permission))
    }
}
