package com.fenvevan.news.module.video

import java.lang.ref.WeakReference

/**
 * Top-level, so these outlive any single fragment instance; only onResume4 resets them.
 */
var pageIndex = 0
var retryCount = 0
var totalCount = 0
var rewardPending = false

fun refreshReward(reference: WeakReference<VideoFragment>) { loadReward(reference) }

private fun loadReward(reference: WeakReference<VideoFragment>) {
    rewardPending = true
    // Stays pending while the fragment is gone, so the next resume tries again
    reference.get()?.requireActivity() ?: return
    rewardPending = false
}
