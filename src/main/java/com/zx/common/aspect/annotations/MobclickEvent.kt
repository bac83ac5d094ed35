package com.zx.common.aspect.annotations

import androidx.annotation.Keep
import kotlin.annotation.AnnotationTarget

/**
 * 集中友盟统计自动埋点注解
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
annotation class MobclickEvent(val value: String)
