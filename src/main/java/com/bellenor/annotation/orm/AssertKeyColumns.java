package com.bellenor.annotation.orm;

import androidx.annotation.Keep;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the key columns of the table a DAO or entity works on (rows are found and replaced by
 * these columns).
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@Keep
public @interface AssertKeyColumns {
    String table();

    String[] keys();
}
