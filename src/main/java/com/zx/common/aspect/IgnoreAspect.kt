package com.zx.common.aspect

import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.lang.annotation.Around
import org.aspectj.lang.annotation.Aspect
import org.aspectj.lang.annotation.Pointcut

@Aspect
class IgnoreAspect {

    @Pointcut("execution(@com.zx.common.aspect.annotations.IgnoreException * *(..))")
    fun ignoreError() {

    }

    @Around("ignoreError()")
    @Throws(Throwable::class)
    fun ignore(point: ProceedingJoinPoint): Any? {
        // Any throwable from the method is printed and dropped; the caller then gets null.
        return runCatching {
            point.proceed()
        }.onFailure {
            it.printStackTrace()
        }.getOrNull()
    }
}
