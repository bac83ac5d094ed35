package com.zx.common.base

import kotlin.reflect.KProperty

/**
 * One recorded change: the property and the value it was set to.
 */
data class Property(val property: KProperty<*>, val value: Any?)
