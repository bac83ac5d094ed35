/*
 * A MutableLiveData that runs a replaceable callback with each value given to setValue, after
 * LiveData has stored it. The default callback does nothing.
 */
package com.zx.common.utils

import androidx.lifecycle.MutableLiveData

class ObservableLiveData<T> : MutableLiveData<T> {

    private var action: (T) -> Unit = DefaultAction

    constructor(initValue: T): super(initValue)

    /**
     * Only one callback is held at a time, and each new one replaces the previous one.
     */
    fun setAction(action: (T) -> Unit) {
        this.action = action
    }

    override fun setValue(value: T) {
        super.setValue(value)
        action(value)
    }

    constructor() : super()

    private object DefaultAction: (Any?) -> Unit {
        override fun invoke(p1: Any?) {
            // do nothing
        }
    }
}
