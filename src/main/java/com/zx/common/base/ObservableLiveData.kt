package com.zx.common.base

import androidx.lifecycle.MutableLiveData

class ObservableLiveData<T>  : MutableLiveData<T> {
    private val onChange: (T) -> Unit
    constructor(value: T, action: (T) -> Unit): super(value) {
        this.onChange = action
    }

    constructor(action: (T) -> Unit): super() {
        this.onChange = action
    }

    /**
     * onChange runs after the value is stored. A value given to the constructor never triggers it.
     */
    override fun setValue(value: T) {
        super.setValue(value)
        onChange(value)
    }

}
