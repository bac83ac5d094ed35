package com.fenvevan.news.module.me

import com.zx.common.router.FragmentGetter

/**
 * Suspend block run against a FragmentGetter; it sets only the "title" argument.
 */
val ruleTitleBlock: suspend (FragmentGetter) -> Unit = {
    it.putString("title", "推广规则")
}
