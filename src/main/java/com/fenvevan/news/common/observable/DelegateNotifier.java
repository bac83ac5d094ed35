package com.fenvevan.news.common.observable;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Holds the observers of each event and calls them in the order they were added.
 */
public abstract class DelegateNotifier<T> {
    protected final List<Function1<CoroutineScope, Unit>> startObservers = new ArrayList<>();
    protected final List<Function2<CoroutineScope, T, Unit>> successObservers = new ArrayList<>();
    protected final List<Function2<CoroutineScope, Throwable, Unit>> errorObservers = new ArrayList<>();
    protected final List<Function2<CoroutineScope, Boolean, Unit>> finishObservers = new ArrayList<>();

    public void notifyStart(CoroutineScope scope) {
        for (Function1<CoroutineScope, Unit> o : startObservers) o.invoke(scope);
    }

    public void notifySuccess(CoroutineScope scope, T value) {
        for (Function2<CoroutineScope, T, Unit> o : successObservers) o.invoke(scope, value);
    }

    public void notifyError(CoroutineScope scope, Throwable e) {
        for (Function2<CoroutineScope, Throwable, Unit> o : errorObservers) o.invoke(scope, e);
    }

    public void notifyFinish(CoroutineScope scope, boolean success) {
        for (Function2<CoroutineScope, Boolean, Unit> o : finishObservers) o.invoke(scope, success);
    }
}
