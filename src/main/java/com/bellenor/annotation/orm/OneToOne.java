package com.bellenor.annotation.orm;

import androidx.annotation.Keep;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A reference to one entity of another table, linked by sourceColumn (here) and targetColumn
 * (there). A dependent entity is saved and deleted with its owner.
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
@Keep
public @interface OneToOne {
    Class<?> refType() default Object.class;

    boolean dependent() default false;

    int cascadeSaveRefMask();

    int cascadeLoadRefMask();

    String[] sourceColumn() default {""};

    String[] targetColumn() default {""};

    Link[] links() default {};

    int id();
}
