/*
 * Lazily created shared state: an idle, non-reset default layer handle, and an LruCache that maps
 * dialog handles to layer handles and keeps at most 10 entries.
 */
package com.zx.common.dialog

import androidx.collection.LruCache

internal val defaultLayerHandle by lazy { LayerHandle("", isReset = false, isIdle = true) }
 val handles by lazy { LruCache<DialogHandle, LayerHandle>(10) }
