package com.zx.common.utils

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.util.concurrent.TimeUnit

@Parcelize
class Time(val time: Long, val unit: TimeUnit, private var storedTime: Long = -1) : Comparable<Time>,
    Parcelable {
    operator fun minus(time: Time): Time {
        val differenceInNanos = getNanos() - time.getNanos()
        // The result is never negative: 1 s minus 3 s gives zero, and 3000 ms minus 1 s gives 2000
        // ms, in the receiver's unit.
        return if (differenceInNanos <= 0) {
            Time(0, unit)
        } else {
            Time(
                unit.convert(differenceInNanos, TimeUnit.NANOSECONDS),
                unit,
                storedTime = differenceInNanos
            )
        }
    }

    fun getNanos(): Long {
        var nanos = storedTime
        // A negative cache means not yet converted, so a negative duration such as INVALID is
        // reconverted on every call.
        if (nanos < 0) {
            nanos = TimeUnit.NANOSECONDS.convert(time, unit)
            storedTime = nanos
        }
        return nanos
    }

    override fun compareTo(other: Time): Int = getNanos().compareTo(other.getNanos())

    /**
     * Evaluated once, at construction.
     */
    val isNonPositive = getNanos() <= 0L

    companion object {
        val INVALID = Time(-1, TimeUnit.NANOSECONDS)
        val ZERO = Time(0, TimeUnit.NANOSECONDS)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Time

        return getNanos() == other.getNanos()
    }

    override fun hashCode(): Int {
        return javaClass.hashCode()
    }

    override fun toString(): String =
        "Time(time=$time, unit=$unit,nano=${getNanos()})"
}
