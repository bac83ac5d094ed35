/*
 * Holds whether a permission was granted and whether a rationale should be shown, read through two
 * getters.
 */
package com.zx.common.base

class PermissionResult(private val granted: Boolean, private val showRationale: Boolean) {
    fun isGranted() = granted

    fun shouldShowRationale() = showRationale
}
