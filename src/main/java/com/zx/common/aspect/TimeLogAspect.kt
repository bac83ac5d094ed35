package com.zx.common.aspect

import android.os.Looper
import android.util.Log
import com.zx.common.aspect.annotations.TimeLog
import com.zx.common.utils.ActivityStackManager
import com.zx.common.utils.Mock
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.lang.annotation.Around
import org.aspectj.lang.annotation.Aspect
import org.aspectj.lang.annotation.Pointcut

@Aspect
class TimeLogAspect {

    @Pointcut("execution(@com.zx.common.aspect.annotations.TimeLog * *(..)) && @annotation(log)")
    fun logTime(log: TimeLog) {

    }

    @Around("logTime(log)")
    @Throws(Throwable::class)
    fun logTime(point: ProceedingJoinPoint, log: TimeLog): Any? {
        // Release builds call straight through, so exceptions reach the caller there; below, they
        // are reported and null returned.
        if (ActivityStackManager.isDebuggable().not()) {
            return point.proceed()
        }
        return runCatching {
            val isMain = Looper.getMainLooper() == Looper.myLooper()
            // Off the main thread, calls are timed only when showIO is set.
            if (!log.showIO && !isMain) {
                return point.proceed()
            }
            val start = System.currentTimeMillis()
            val result = point.proceed()
            val tag = log.tag.ifEmpty {
                point.target?.javaClass?.name ?: point.signature.declaringTypeName
            }
            val spend = System.currentTimeMillis() - start
            // Logged only at or above min ms: with min 16, a 16ms call is logged.
            if (spend >= log.min) {
                Log.e(tag, String.format("方法<%s>[%s] ==============>耗时：%dms", point.signature, if (isMain) "主线程" else "子线程" , spend))
            }
            result
        }.onFailure {
            Mock.mock(it)
        }.getOrNull()
    }

    @Pointcut("within(@com.zx.common.aspect.annotations.TimeLog *)")
    fun withinAnnotatedClass() {

    }

    @Pointcut("execution(!synthetic * *(..)) && execution(!@com.zx.common.aspect.annotations.TimeLog * *(..)) && withinAnnotatedClass()")
    fun methodInsideAnnotatedType() {

    }

    @Around("methodInsideAnnotatedType()")
    @Throws(Throwable::class)
    fun log(point: ProceedingJoinPoint): Any? {
        if (ActivityStackManager.isDebuggable().not()) {
            return point.proceed()
        }
        val isMain = Looper.getMainLooper() == Looper.myLooper()
        return runCatching {
            // With no target, as for a static method, this throws and the call runs untimed.
            point.target.javaClass.getAnnotation(TimeLog::class.java)
        }.onFailure {
            return point.proceed()
        }.getOrNull().runCatching {
            val log = this!!
            if (!log.showIO && !isMain) {
                return point.proceed()
            }
            val start = System.currentTimeMillis()
            val result = point.proceed()
            val tag = log.tag.ifEmpty {
                runCatching {
                    point.target.javaClass.name
                }.onFailure {
                    Mock.mock(it)
                }.getOrNull()
            }
            val spend = System.currentTimeMillis() - start
            if (spend >= log.min)
                Log.e(tag, String.format("方法<%s>[%s] ==============>耗时：%dms", point.signature, if (isMain) "主线程" else "子线程", spend))
            result
        }.onFailure {
            // Exceptions from the method are printed and null returned.
            it.printStackTrace()
        }.getOrNull()
    }
}
