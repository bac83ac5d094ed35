package com.zx.common.coroutine

/**
 * 合并协程源时的触发条件
 */
class CombinePredicate<T, R> {

    /**
     * By default the test passes whenever the two values are equal.
     */
    private var predicate: suspend (T, R) -> Boolean = { a, b -> a == b }

    companion object {
        /**
         * The returned predicate passes only for the exact pair (valueA, valueB), not for any
         * other equal pair.
         */
        fun <T, R> create(valueA: T, valueB: R): CombinePredicate<T, R> {
            return CombinePredicate<T, R>().apply {
                predicate = { a, b ->
                    a == valueA && b == valueB
                }
            }
        }
    }

    suspend fun test(a: T, b: R): Boolean {
        return predicate(a, b)
    }
}
