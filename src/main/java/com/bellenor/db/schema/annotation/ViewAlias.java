/*
 * Runtime type annotation that carries a required alias name for a type; it is separate from
 * TableView.alias.
 */
package com.bellenor.db.schema.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(value = {ElementType.TYPE})
@Retention(value = RetentionPolicy.RUNTIME)
public @interface ViewAlias {
    String name();
}
