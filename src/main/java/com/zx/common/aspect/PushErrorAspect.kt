package com.zx.common.aspect

import com.zx.common.aspect.annotations.PushError
import com.zx.common.utils.Mock
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.lang.annotation.Around
import org.aspectj.lang.annotation.Aspect
import org.aspectj.lang.annotation.Pointcut

@Aspect
class PushErrorAspect {

    @Pointcut("execution(@com.zx.common.aspect.annotations.PushError * *(..))" +
            "&& @annotation(error)")
    fun pointError(error: PushError) {

    }

    @Around("pointError(error)")
    @Throws(Throwable::class)
    fun pushError(point: ProceedingJoinPoint, error: PushError): Any? {
        return runCatching {
            point.proceed()
        }.onFailure {
            // Message joins the annotation's msg and the original's; the original stays as cause.
            val e = Throwable(
                error.msg + "==============" + it.message,
                it
            ).apply {
                // Copied so the printed trace shows where the method failed, not this aspect.
                stackTrace = it.stackTrace
                printStackTrace()
            }
            Mock.mock(e)
        }.getOrNull()
    }
}
