package com.zx.common.utils

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Both launch in viewModelScope, so jobs are cancelled when the ViewModel is cleared.
 */
fun ViewModel.launchOnThisMain(block: suspend CoroutineScope.() -> Unit): Job = with(ThreadUtil) { viewModelScope.launchOnMainScope(block) }
fun ViewModel.launchThisOnBackground(block: suspend CoroutineScope.() -> Unit): Job = with(ThreadUtil) { viewModelScope.launchOnIoScope(block) }
