package com.bellenor.annotation.orm;

import androidx.annotation.Keep;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A further table joined through a Joined reference: its alias, the reference id and the class
 * its rows are read into.
 */
@Target(ElementType.ANNOTATION_TYPE)
@Retention(RetentionPolicy.RUNTIME)
@Keep
public @interface JoinedTable {
    String tableAlias();

    int[] refId();

    Class<?> refType() default Object.class;
}
