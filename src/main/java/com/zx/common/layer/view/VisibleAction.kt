package com.zx.common.layer.view

/**
 * Maps a lifecycle event's [VisibleState] to the layer's visibility; null counts as shown.
 */
typealias VisibleAction = (VisibleState) -> Visible?
