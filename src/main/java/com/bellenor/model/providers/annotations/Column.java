/*
 * Declares a field annotation kept at runtime, and by @Keep through shrinking, so reflection can
 * read it; only type is required, the string elements default to empty and the flags to false.
 */
package com.bellenor.model.providers.annotations;

import androidx.annotation.Keep;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Keep
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Column {
    String type();

    String defaultValue() default "";

    String references() default "";

    String foreignKey() default "";

    boolean notNull() default false;

    boolean critical() default false;

    boolean key() default false;

    boolean nocase() default false;
}
