package com.fenvevan.news.common.web

import com.zx.common.router.FragmentGetter

suspend fun FragmentGetter.setOptionalTitle(title: String?) {
    // A null or empty title is skipped, so this call puts nothing.
    if (!title.isNullOrEmpty()) {
        put("title", title)
    }
}
