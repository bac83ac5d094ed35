package com.zx.common.base

fun interface OnPropertyChangedListener {
    operator fun invoke(scope: Scope, property: Property)

    interface Scope {
        /**
         * Stops further changes from reaching this listener.
         */
        fun remove()
    }
}
