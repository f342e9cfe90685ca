/*
 * Declares a runtime-retained field annotation holding one required type string, kept by @Keep for
 * reflective lookup.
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
public @interface ViewColumn {
    String type();
}
