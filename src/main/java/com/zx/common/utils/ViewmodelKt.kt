package com.zx.common.utils

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Both launch in viewModelScope, so jobs are cancelled when the ViewModel is cleared.
 */
fun ViewModel.launchOnThisMain(block: suspend CoroutineScope.() -> Unit): Job = ThreadUtil.launchOnMainScope(viewModelScope, block)
fun ViewModel.launchThisOnBackground(block: suspend CoroutineScope.() -> Unit): Job = ThreadUtil.launchOnIoScope(viewModelScope, block)
