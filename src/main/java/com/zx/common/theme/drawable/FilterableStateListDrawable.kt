/*
 * A StateListDrawable that remembers a ColorFilter for each state index. It applies the filter of
 * the selected state whenever selection happens.
 */
package com.zx.common.theme.drawable

import android.graphics.ColorFilter
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.util.SparseArray

class FilterableStateListDrawable : StateListDrawable() {

    @JvmField
    var stateCount = 0

    @JvmField
    var currentIndex = -1

    @JvmField
    val colorFilters = SparseArray<ColorFilter>()

    fun getColorFilter(i: Int): ColorFilter? {
        return colorFilters.get(i)
    }

    fun addStateWithFilter(stateSet: IntArray, drawable: Drawable, filter: ColorFilter?) {
        if (filter == null) {
            addState(stateSet, drawable)
        } else {
            // Index is read before addState because the override increments stateCount, so the
            // third state added gets filter slot 2.
            val index = stateCount
            addState(stateSet, drawable)
            colorFilters.put(index, filter)
        }
    }

    override fun addState(stateSet: IntArray, drawable: Drawable) {
        super.addState(stateSet, drawable)
        stateCount++
    }

    override fun selectDrawable(idx: Int): Boolean {
        val changed = super.selectDrawable(idx)
        getCurrent()
        // If selection fails, currentIndex keeps its old value and that state's filter is
        // reapplied. States added without a filter give null, which clears the filter.
        currentIndex = if(changed) idx else currentIndex
        colorFilter = getColorFilter(currentIndex)
        return changed
    }
}
