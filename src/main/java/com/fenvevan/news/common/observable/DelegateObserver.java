/*
 * The registration half of an observer. Each observe* call appends the callback to the matching
 * list inherited from DelegateNotifier and returns this object cast to R, so calls chain on the
 * concrete subclass's type.
 */
package com.fenvevan.news.common.observable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * R must itself be an Observer over the same T, which is a self-referential bound.
 */
@SuppressWarnings("unchecked")
public abstract class DelegateObserver<T, R extends Observer<T, R>> extends DelegateNotifier<T> implements Observer<T, R> {

    @Override
    public R observeStart(Function1<CoroutineScope, Unit> observer) {
        startObservers.add(observer);
        // The unchecked cast holds only when the subclass passes itself as R.
        return (R) this;
    }

    @Override
    public R observeSuccess(Function2<CoroutineScope, T, Unit> observer) {
        successObservers.add(observer);
        return (R) this;
    }

    @Override
    public R observeError(Function2<CoroutineScope, Throwable, Unit> observer) {
        errorObservers.add(observer);
        return (R) this;
    }

    @Override
    public R observeFinish(Function2<CoroutineScope, Boolean, Unit> observer) {
        finishObservers.add(observer);
        return (R) this;
    }
}
