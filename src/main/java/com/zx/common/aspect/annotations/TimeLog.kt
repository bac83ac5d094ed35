package com.zx.common.aspect.annotations

import androidx.annotation.Keep
import kotlin.annotation.AnnotationTarget

/**
 * 时间自动监控的标记
 */
@Target(
    AnnotationTarget.CLASS,
    AnnotationTarget.FILE,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.PROPERTY_GETTER,
    AnnotationTarget.PROPERTY_SETTER,
    AnnotationTarget.CONSTRUCTOR
)
/**
 * All three values are optional: min is -1 and showIO is true unless a use sets them.
 */
@Keep
annotation class TimeLog(val min: Int = -1, val showIO: Boolean = true, val tag: String = "")
