package com.zx.common.router

import com.zx.common.base.BaseFragment

/**
 * 路由到实现此接口的 Fragment 时，由 [getFragment] 给出实际打开的 Fragment（例如未登录时的登录页）
 */
interface IFragmentRouter<T : BaseFragment> {
    suspend fun getFragment(parent: Any?): T?
}
