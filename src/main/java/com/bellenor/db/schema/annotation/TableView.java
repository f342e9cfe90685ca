/*
 * Describes a view inside Table.view, and is usable only nested in another annotation. Only name
 * is required; alias defaults to "", and its export columns and joins default to empty arrays.
 */
package com.bellenor.db.schema.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(value = {ElementType.ANNOTATION_TYPE})
@Retention(value = RetentionPolicy.RUNTIME)
public @interface TableView {
    String alias() default "";

    ExportColumn[] exportColumn() default {};

    JoinTable[] join() default {};

    String name();
}
