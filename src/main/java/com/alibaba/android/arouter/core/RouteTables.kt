@file:JvmName("RouteTables")

package com.alibaba.android.arouter.core

import com.alibaba.android.arouter.facade.template.IInterceptorGroup
import com.alibaba.android.arouter.facade.template.IProviderGroup
import com.alibaba.android.arouter.facade.template.IRouteRoot

/**
 * The route, provider and interceptor tables that arouter-compiler generates (module "app") and
 * those arouter-api ships, registered into [Warehouse] as the auto-register plugin would: ARouter
 * finds them otherwise only by scanning dex files. Call before ARouter.init.
 */
fun registerRouteTables() {
    listOf("Root\$\$arouterapi", "Providers\$\$arouterapi", "Root\$\$app", "Providers\$\$app", "Interceptors\$\$app")
        .mapNotNull { runCatching { Class.forName("com.alibaba.android.arouter.routes.ARouter\$\$$it") }.getOrNull() }
        .forEach {
            when (val table = it.getConstructor().newInstance()) {
                is IRouteRoot -> table.loadInto(Warehouse.groupsIndex)
                is IProviderGroup -> table.loadInto(Warehouse.providersIndex)
                is IInterceptorGroup -> table.loadInto(Warehouse.interceptorsIndex)
            }
        }
}
