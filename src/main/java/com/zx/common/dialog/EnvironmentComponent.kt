/*
 * Declares the LifecycleOwner and Context that an environment component exposes.
 */
package com.zx.common.dialog

import android.content.Context
import androidx.lifecycle.LifecycleOwner

interface EnvironmentComponent {
    val lifecycleOwner: LifecycleOwner
    val context: Context
}
