@file:JvmName("TimeKt")

package com.zx.common.utils

import java.util.concurrent.TimeUnit

inline fun Number.toMillisTime(): Time = toTime(TimeUnit.MILLISECONDS)

inline fun Number.toSecondsTime(): Time = toTime(TimeUnit.SECONDS)

/**
 * toLong truncates fractions, so 1.9 becomes 1.
 */
inline fun Number.toTime(unit: TimeUnit) = Time(toLong(), unit)
