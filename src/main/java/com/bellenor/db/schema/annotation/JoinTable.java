/*
 * Describes one joined table by alias and SQL text, and is usable only nested in other
 * annotations, such as TableView.join. When tableClass is not set, it is left as Object.class.
 */
package com.bellenor.db.schema.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(value = {ElementType.ANNOTATION_TYPE})
@Retention(value = RetentionPolicy.RUNTIME)
public @interface JoinTable {
    String alias();

    String sql();

    Class<?> tableClass() default Object.class;
}
