package com.zx.common.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Runs the block on the main thread at once, in the owner's scope; it is cancelled on destroy.
 */
fun LifecycleOwner.launchWithPrimaryThread(block: suspend CoroutineScope.() -> Unit): Job =
    lifecycleScope.launch(ThreadUtil.DEFAULT_MAIN_IMMEDIATE_DISPATCHER.value, block = block)

/**
 * Like [launchWithPrimaryThread], but the block is posted to the main thread instead of run at once.
 */
fun LifecycleOwner.launchWithSecondaryThread(block: suspend CoroutineScope.() -> Unit): Job =
    lifecycleScope.launch(ThreadUtil.getDefaultMainDispatcher(), block = block)
