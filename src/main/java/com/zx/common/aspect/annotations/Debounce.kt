package com.zx.common.aspect.annotations

import androidx.annotation.Keep
import kotlin.annotation.AnnotationTarget

/**
 * 防抖动注解
 */
@Target(
    AnnotationTarget.CLASS,
    AnnotationTarget.FILE,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.PROPERTY_GETTER,
    AnnotationTarget.PROPERTY_SETTER,
    AnnotationTarget.CONSTRUCTOR
)
@Keep
annotation class Debounce(val value: Long = 400)
