package com.fenvevan.news.common.observable;

/**
 * Abstract with no members. Subclasses carry only the type parameter T.
 */
public abstract class DelegateNotifier<T> {
}
