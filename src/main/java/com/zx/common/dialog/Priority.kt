/*
 * Dialog priority levels, declared from HIGH to LOW, so each value's ordinal follows this order.
 */
package com.zx.common.dialog

enum class Priority {
    HIGH,
    MEDIUM,
    ACTIVITY,
    LOADING,
    LOW,
}
