/*
 * Source-only type annotation with a required id and a method name that defaults to the METHOD
 * constant, "run".
 */
package com.zx.common.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE,})
@Retention(RetentionPolicy.SOURCE)
public @interface RegisterType {
    String METHOD = "run";
    String id();
    String method() default METHOD;
}
