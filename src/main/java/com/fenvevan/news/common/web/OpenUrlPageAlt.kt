package com.fenvevan.news.common.web

import com.zx.common.router.FragmentGetter

/**
 * Makes the same two puts as openUrlPage, with no other difference.
 */
suspend fun FragmentGetter.openUrlPageAlt(title: String, url: String) {
    put("title", title)
    put("url", url)
}
