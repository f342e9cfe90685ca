/*
 * Declares a marker annotation for fields with no elements, retained at runtime and kept by @Keep
 * so reflection can find it.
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
public @interface ContentUri {
}
