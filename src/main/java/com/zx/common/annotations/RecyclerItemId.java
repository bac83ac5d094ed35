/*
 * Type-level annotation carrying one required string, kept only in source, so only annotation
 * processors see it.
 */
package com.zx.common.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE,})
@Retention(RetentionPolicy.SOURCE)
public @interface RecyclerItemId {
    String value();
}
