package com.fenvevan.news.common.observable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * R is bound to Observer of the same T, so implementations name their own type.
 */
public interface Observer<T, R extends Observer<T, R>> {
    R observeStart(Function1<CoroutineScope, Unit> observer);

    R observeSuccess(Function2<CoroutineScope, T, Unit> observer);

    R observeError(Function2<CoroutineScope, Throwable, Unit> observer);

    R observeFinish(Function2<CoroutineScope, Boolean, Unit> observer);
}
