package com.fenvevan.news.common.web;

import android.webkit.WebView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

/**
 * The block receives the WebView. When or whether it runs is up to the implementation.
 */
public interface WebViewGetter {

    void withWebView(@NotNull Function1<? super WebView, Unit> block);

}
