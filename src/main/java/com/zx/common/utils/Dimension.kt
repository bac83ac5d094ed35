package com.zx.common.utils

import android.content.Context
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.lang.ref.WeakReference

@Parcelize
class Dimension(
    val value: Number,
    val unit: DimensionUnit,
) : Parcelable {
    @Transient
    private var contextRef = WeakReference<Context>(null)

    // Pixel value taken over from the dimension this one was converted from
    private var cachedValue: Number? = null
    /**
     * Resolved once on first read and kept, so a later setContext does not change it. A value
     * handed over by convertTo skips the unit conversion.
     */
    private val lazyValue = lazy {
        cachedValue ?: unit.toPx(value, getContext())
    }

    companion object {
        @JvmField
        val ZERO = Dimension(0, DimensionUnit.PX)

        @JvmField
        val INVALID = Dimension(-2147483, DimensionUnit.PX)
    }

    constructor(value: Number, unit: DimensionUnit, context: Context) : this(value, unit) {
        setContext(context)
    }

    fun setContext(context: Context) {
        contextRef = context.toWeakReference()
    }

    fun getContext(): Context {
        // Falls back to the current activity's context when none was set or the weak reference was
        // cleared.
        return contextRef.get() ?: ActivityStackManager.getCurrentContext()
    }

    fun convertTo(unit: DimensionUnit): Dimension {
        // The new dimension keeps this one's pixel value, so both resolve to the same pixels
        // despite float rounding in the conversion.
        return DimensionUnit.PX.covert(unit, resolvedValue)
            .let { v -> Dimension(v, unit, getContext()).apply { cachedValue = this@Dimension.resolvedValue } }
    }

    val resolvedValue: Number
        get() = lazyValue.value

    fun getValueIn(unit: DimensionUnit): Number {
        return convertTo(unit).value
    }

    /**
     * clazz must be a boxed type such as java.lang.Integer. Primitive classes match no branch and
     * throw.
     */
    fun <T : Number> getValueAs(unit: DimensionUnit, clazz: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return getValueIn(unit).let { v ->
            when {
                clazz.isInstance(1) -> v.toInt()
                clazz.isInstance(1F) -> v.toFloat()
                clazz.isInstance(1.0) -> v.toDouble()
                clazz.isInstance(1L) -> v.toLong()
                clazz.isInstance(1.toByte()) -> v.toByte()
                clazz.isInstance(1.toShort()) -> v.toShort()
                else -> throw RuntimeException("不能转化成对应类型")
            } as T
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Dimension

        // Equality is by pixels, so 0 PX equals 0 DIP. Comparing needs a context to resolve both
        // sides.
        val currentPx = this.resolvedValue
        val comparePx = other.resolvedValue
        if (currentPx != comparePx) return false

        return true
    }

    override fun hashCode(): Int {
        // Constant per class, because equal dimensions can differ in value and unit.
        return javaClass.hashCode()
    }

    override fun toString(): String {
        return "Dimension(value=$value, unit=$unit)"
    }
}
