package com.valvozo.life.module.mttg

import android.content.Intent

/**
 * Returns a view intent without data. Callers must set the URI before starting it.
 */
internal fun createBrowserIntent(): Intent {
    val intent = findBrowserIntent("com.android.browser", "com.vivo.browser", "com.huawei.browser")
    if (intent != null) {
        return intent
    }
    return Intent(Intent.ACTION_VIEW)
}

// No specific browser is resolved, so callers fall back to a plain ACTION_VIEW intent.
internal fun findBrowserIntent(vararg packageNames: String): Intent? {
    return null
}
