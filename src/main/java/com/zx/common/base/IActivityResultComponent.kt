/*
 * Declares a component that starts an Intent, with optional launch options, and hands the
 * resulting ActivityResult to a callback.
 */
package com.zx.common.base

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.core.app.ActivityOptionsCompat

interface IActivityResultComponent {
    fun launch(intent: Intent, options: ActivityOptionsCompat? = null, callback: (ActivityResult) -> Unit)
}
