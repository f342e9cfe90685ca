/*
 * Field annotation for view columns, used by GroupStatisticsColumns instead of Column. It requires
 * a type, and notNull defaults to false.
 */
package com.bellenor.db.schema.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(value = {ElementType.FIELD})
@Retention(value = RetentionPolicy.RUNTIME)
public @interface ViewColumn {
    boolean notNull() default false;

    Class<?> type();
}
