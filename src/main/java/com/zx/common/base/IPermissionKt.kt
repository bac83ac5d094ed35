package com.zx.common.base

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

fun toPermission(permission: IPermission): IPermission {
    return resolvePermission(permission)
}

// Unwraps at most 15 ContextWrapper layers looking for a FragmentActivity.
fun Context.findActivity(): FragmentActivity? {
    var context: Context? = this
    var deep = 0
    while (context != null && deep < 15) {
        when (context) {
            is FragmentActivity -> return context
            is ContextWrapper -> context = context.baseContext
            else -> context = null
        }
        deep++
    }
    return null
}

fun Fragment.fragmentPermission(): IPermission {
    // A fragment that implements IPermission handles its own requests.
    return if (this is IPermission) this else PermissionFragment.forFragment(this)
}

fun FragmentActivity.activityPermission(): IPermission {
    return if (this is IPermission) this else PermissionFragment.forActivity(this)
}

/**
 * Same unwrapping as fromContext, with no depth limit. It throws if no FragmentActivity or
 * IPermission is found.
 */
fun Context.contextPermission(): IPermission{
    var context: Context? = this
    while (true) {
        when (context) {
            is IPermission -> {
                return context
            }
            is FragmentActivity -> {
                return context.activityPermission()
            }
            is ContextWrapper -> {
                context = context.baseContext
            }
            else -> throw RuntimeException("没有找到任何一个继承于IPermission的组件,请使用FragmentActivity作为context")
        }
    }
}

/**
 * Returns the nearest IPermission in the parentFragment chain. If there is none, it falls back to
 * this fragment's own PermissionFragment, not the activity's.
 */
fun Fragment.findPermission(): IPermission {
    var parent: Fragment? = this

    while (true) {
        parent = when (parent) {
            null -> {
                break
            }
            is IPermission -> {
                return parent
            }
            else -> parent.parentFragment
        }
    }

    return this.fragmentPermission()
}

/***
 * Resolves the default PermissionFragment for a fragment, an activity,
 * or a context or view backed by a FragmentActivity.
 */
fun resolvePermission(permission: IPermission): IPermission {
    // This stays null for a Context or View with no FragmentActivity behind it, which makes the
    // last line throw.
    var resolved: IPermission? = null
    if (permission is Fragment) {
        resolved = PermissionFragment.forFragment(permission)
    } else if (permission is FragmentActivity) {
        resolved = PermissionFragment.forActivity(permission)
    } else if (permission is Context) {
        val activity = permission.findActivity()
        if (activity != null) {
            return PermissionFragment.forActivity(activity)
        }
    } else {
        // A View is not a Context, so it resolves through its own context.
        if (permission is View) {
            val activity = permission.context.findActivity()
            if (activity != null) {
                return PermissionFragment.forActivity(activity)
            }
        }
    }

    return resolved ?: throw RuntimeException("当前permission 不是默认的permission状态，请自己实现")
}

fun Fragment.requestPermission(vararg permission: String, callback: Map<String, PermissionResult>.() -> Unit) {
    // Going through findPermission lets an IPermission parent fragment take the request.
    this.findPermission().requestPermission(*permission, callback = callback)
}

fun Fragment.requestSinglePermission(permission: String, callback: (PermissionResult) -> Unit) {
    // The callback is skipped if the result map has no entry for the permission.
    this.requestPermission(permission) {
        withPermission(permission) {
            callback(this)
        }
    }
}

fun IPermission.requestSinglePermission(permission: String, callback: (PermissionResult) -> Unit) {
    this.requestPermission(permission) {
        withPermission(permission) {
            callback(this)
        }
    }
}


/**
 * Nothing runs when the permission is missing from the map.
 */
fun Map<String, PermissionResult>.withPermission(permission: String, action: PermissionResult.() -> Unit) {
    get(permission)?.run {
        action(this)
    }
}
