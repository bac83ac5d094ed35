@file:JvmName("ArticleFragmentKt")

package com.fenvevan.news.module.article

import java.lang.ref.WeakReference

/**
 * Writable only in this file, by updateArticlePageState.
 */
var isArticlePageActive = false
    private set

fun refreshReference(weakFragment: WeakReference<ArticleFragment>) {
    updateArticlePageState(weakFragment)
}

private fun updateArticlePageState(weakFragment: WeakReference<ArticleFragment>) {
    isArticlePageActive = true
    // Returns early, leaving the flag true, once the fragment has been collected.
    val fragment = weakFragment.get() ?: return

    // requireContext() throws if the fragment is not attached.
    val context = fragment.requireContext()


    isArticlePageActive = false
}
