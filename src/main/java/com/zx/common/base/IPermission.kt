package com.zx.common.base

interface IPermission : ContextProvider {

    fun requestPermission(vararg permissions: String, callback: Map<String, PermissionResult>.() -> Unit) {

        // Goes through resolvePermission, which throws unless this is a Fragment, Context or View.
        toPermission(this).requestPermission(*permissions, callback = callback)
    }

    fun checkPermission(permission: String): PermissionResult {
        return toPermission(this).checkPermission(permission)
    }

}
