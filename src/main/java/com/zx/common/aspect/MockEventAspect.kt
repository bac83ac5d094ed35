package com.zx.common.aspect

import com.zx.common.aspect.annotations.MobclickEvent
import com.zx.common.utils.Mock
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.annotation.After
import org.aspectj.lang.annotation.Aspect
import org.aspectj.lang.annotation.Pointcut

@Aspect
class MockEventAspect {

    @Pointcut("execution(@com.zx.common.aspect.annotations.MobclickEvent * *(..)) && @annotation(event)")
    fun pointEvent(event: MobclickEvent) {

    }


    @After("pointEvent(event)")
    @Throws(Throwable::class)
    fun pushEvent(point: JoinPoint, event: MobclickEvent) {
        kotlin.runCatching {
            //简单处理
            Mock.mock(event.value)
        }
    }
}
