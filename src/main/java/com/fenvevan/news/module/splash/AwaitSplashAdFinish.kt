package com.fenvevan.news.module.splash

import com.bytedance.sdk.openadsdk.TTSplashAd
import com.zx.mj.wztt.databinding.QzzFragmentSplashBinding
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Suspends until SplashInteractionListener resumes the continuation with a Boolean; nothing else
 * here resumes it.
 */
private suspend fun TTSplashAd.awaitSplashAdFinish(fragment: SplashFragment, binding: QzzFragmentSplashBinding): Boolean = suspendCancellableCoroutine { continuation ->
    setSplashInteractionListener(SplashInteractionListener(continuation, fragment, binding))
}
