/*
 * Declares the runtime-retained field annotation that describes one column. It is placed on
 * interface string constants, where each constant holds the column's name. Only type has no
 * default, so it must always be given; every other flag defaults to false and every text element
 * defaults to "".
 */
package com.bellenor.db.schema.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(value = {ElementType.FIELD})
@Retention(value = RetentionPolicy.RUNTIME)
public @interface Column {
    String defaultValue() default "";

    String foreignKey() default "";

    boolean notNull() default false;

    String references() default "";

    Class<?> type();

    boolean key() default false;

    boolean nocase() default false;

    boolean critical() default false;
}
