package com.zx.common.aspect

import androidx.collection.LruCache
import com.zx.common.aspect.annotations.Debounce
import com.zx.common.utils.Mock
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.lang.Signature
import org.aspectj.lang.annotation.Around
import org.aspectj.lang.annotation.Aspect
import org.aspectj.lang.annotation.Pointcut

@Aspect
class DebounceAspect {

    // last call time per method signature
    private val cache: LruCache<Signature, Long> by lazy {
        // Shared by all instances of a method; past 1024 methods, the least recently used entry is
        // dropped.
        LruCache<Signature, Long>(1024)
    }

    @Pointcut("execution(@com.zx.common.aspect.annotations.Debounce * *(..))" +
            "&& @annotation(debounce)")
    fun debounce(debounce: Debounce) {

    }

    @Around("debounce(debounce)")
    @Synchronized
    @Throws(Throwable::class)
    fun debounce(point: ProceedingJoinPoint, debounce: Debounce): Any? {
        return runCatching {
            //上一次时间
            val lastTime = cache[point.signature]
            return if (lastTime == null) {
                //直接放
                cache.put(point.signature, System.currentTimeMillis())
                point.proceed()
            } else {
                //不为空
                //判断大于间隙时间
                val isBreak = System.currentTimeMillis() - lastTime > debounce.value
                val result = if (isBreak) {
                    //是 放行
                    point.proceed().apply {
                        //更新缓存
                        cache.put(point.signature, System.currentTimeMillis())
                    }
                } else {
                    //否 忽略
                    null
                }
                // A null result, skipped or returned, also restarts the window from now.
                if (result == null) cache.put(point.signature, System.currentTimeMillis())
                result
            }
        }.onFailure {
            Mock.mock(it)
        }.getOrNull()
    }
}
