/*
 * Callback told through onChanged that a property changed, without being given the property or its
 * value.
 */
package com.zx.common.dialog

interface PropertyChangeListener {
    fun onChanged()
}
