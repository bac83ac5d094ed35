package com.fenvevan.news.common.observable;

/**
 * R must itself be an Observer over the same T, which is a self-referential bound.
 */
public abstract class AbstractObserverDelegate<T, R extends Observer<T, R>> extends DelegateNotifier<T> implements Observer<T, R> {
}
