/*
 * Declares a runtime-retained class annotation with a required name and an optional view string
 * that defaults to empty; @Keep preserves it through shrinking.
 */
package com.bellenor.model.providers.annotations;

import androidx.annotation.Keep;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Keep
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Table {
    String name();

    String view() default "";
}
