/*
 * Marks a type as a table, retained at runtime so it can be read reflectively. Only name is
 * required; idAutoIncrement defaults to true, ignored to false, and view to an empty array.
 */
package com.bellenor.db.schema.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(value = {ElementType.TYPE})
@Retention(value = RetentionPolicy.RUNTIME)
public @interface Table {
    boolean idAutoIncrement() default true;

    String name();

    boolean ignored() default false;

    TableView[] view() default {};
}
