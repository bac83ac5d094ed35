package com.fenvevan.news.common.observable;

/**
 * R is bound to Observer of the same T, so implementations name their own type.
 */
public interface Observer<T, R extends Observer<T, R>> {
}
