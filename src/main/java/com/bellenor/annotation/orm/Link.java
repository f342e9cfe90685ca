package com.bellenor.annotation.orm;

import androidx.annotation.Keep;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Link describes a link between two tables.
 *
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
@Keep
public @interface Link {
    /**
     * The source column id.
     *
     * @return id the referenced field id
     */
    int source() default -1;

    /**
     * The target column id.
     *
     * @return id the referenced field id
     */
    int target() default -1;
}
