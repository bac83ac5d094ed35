package com.zx.common.aspect.annotations

import androidx.annotation.Keep
import kotlin.annotation.AnnotationTarget

/**
 * 异常自动推送标记，如果函数逻辑产生 非崩溃类异常，则自动上报到 异常监控中心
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
annotation class PushError(val msg: String = "非崩溃型异常")
