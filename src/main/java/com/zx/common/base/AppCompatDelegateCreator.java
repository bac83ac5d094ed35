package com.zx.common.base;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

/**
 * When set on BaseJavaActivity, this supplies the delegate in place of the default AppCompat one.
 */
public interface AppCompatDelegateCreator {
    AppCompatDelegate createDelegate(AppCompatActivity activity);
}
