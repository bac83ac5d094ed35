package com.zx.common.utils

import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import com.zx.common.aspect.annotations.PushError

@Keep
@PushError
fun <T, R> LiveData<T>.map(mapper: (T) -> R): LiveData<R>{
    return Transformations.map(this) {
        mapper(it)
    }
}

/**
 * Returns the observer so the caller can pass it to removeObserver; it stays registered until
 * then.
 */
@Keep
@PushError
fun <T> LiveData<T>.observeForever(callback: (T) -> Unit): Observer<T> {
    val observer = createObserver(callback)
    observeForever(observer)
    return observer
}

@PushError
@Keep
private fun <T>  createObserver(callback: (T) -> Unit): Observer<T> {
    return Observer { callback(it) }
}

@Keep
@PushError
fun <T, R> LiveData<T>.switchMap(mapper: (T) -> LiveData<R>): LiveData<R> {
    // Only the LiveData returned for the latest value stays observed.
    return Transformations.switchMap(this) {
        mapper(it)
    }
}
