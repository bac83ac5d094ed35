/*
 * Holds a layer id plus mutable reset and idle flags; data-class equality compares all three.
 */
package com.zx.common.dialog

data class LayerHandle(val id: String, var isReset: Boolean, var isIdle: Boolean)
