package com.zx.common.floatwindow;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Source retention means this annotation is dropped at compile time and never visible at runtime.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface MoveType$MOVE_TYPE {
}
