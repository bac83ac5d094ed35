package com.fenvevan.news.common.web

import com.zx.common.router.FragmentGetter

/**
 * Stores title and url as given, even when empty or blank.
 */
suspend fun FragmentGetter.openUrlPage(title: String, url: String) {
    put("title", title)
    put("url", url)
}
