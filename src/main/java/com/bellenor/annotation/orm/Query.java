package com.bellenor.annotation.orm;

import androidx.annotation.Keep;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * This annotation selects data to be put into a field.
 *
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
@Keep
public @interface Query {
    /**
     * @return the reference class we are to use in the query.
     */
     Class<?> refType() default Object.class;

    /**
     * @return id the id of the query.
     */
    int id();

    /**
     * @return condition SQL condition we should use on the dependant data
     */
    String condition() default "";

    /**
     * @return order - SQL ordering we should use on the dependant data
     */
    String order() default "";

    /**
     * @return the mask that tells which queries to run for the dependant type.
     */
    int cascadeLoadRefMask() default 0;

    /**
     * sourceColumn contains the name of the columns in the reference class that should be used to identify the objects.
     *
     * @return sourceColumn
     */
    String[] sourceColumn() default {""};

    /**
     * field contains the fields in the holder class that should be match to the ids in object to find.
     *
     * @return targetColumn
     */
    String[] targetColumn() default {""};

    /**
     * links contain the list of links to table field, used to tell where our fields can be mapped to a table
     *
     * @return the list of links.
     */
    Link[] links() default {};



}
