package com.zx.common.aspect.annotations

import androidx.annotation.Keep
import kotlin.annotation.AnnotationTarget

/**
 * 注解函数执行时，如果发生异常，直接捕获，并输出到某处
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
annotation class IgnoreException(val value: String = "ignore")
