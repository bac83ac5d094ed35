package com.fenvevan.news.module.common

import com.valvozo.business.Business
import com.zx.common.base.BaseFragment
import com.zx.common.router.Arg

/**
 * Creates the route's fragment at once; args fills in its arguments first.
 */
fun wrapSync(url: String, args: Arg.() -> Unit = {}): BaseFragment {
    return Business.createFragment(url, args)
}
