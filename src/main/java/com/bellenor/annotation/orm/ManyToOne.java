package com.bellenor.annotation.orm;

import androidx.annotation.Keep;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * ManyToOne annotates a many-to-one relation to a class instance of [id].
 *
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
@Keep
public @interface ManyToOne {
    /**
     * The remote reference class, the class which we are referring.
     *
     */
    Class<?> refType() default Object.class;

    /**
     * allowEmpty just tells the system that it is OK to have null.
     *
     * @return allowEmpty true if an empty reference is allowed
     */
    boolean allowEmpty() default false;

    /**
     * cascadeLoadRefMask determines which references and collections that should be loaded when a query is initialized.
     *
     * @return the cascade load mask
     * @see Joined
     * @see OneToMany
     * @see ManyToOne
     * @see ManyToMany
     */
    int cascadeLoadRefMask();

    /**
     * sourceColumn contains the name of the <b>data</b> columns we want to lookup using this reference.
     *
     * @return the list of data columns we are to connect as a join to the reference type.
     */
    String[] sourceColumn() default {""};

    /**
     * field that matches the column(s) used to identify the reference object.
     *
     * @return the name of the column id in the reference (remote) type.
     */
    String[] targetColumn() default {""};

    /**
     * links contain the list of links to table field, used to tell where our fields can be mapped to a table
     *
     * @return the list of links.
     */
    Link[] links() default {};

    /**
     * id is used to address this table/query and is used to decide which data to load when taking the cascadeMask into
     * account.
     *
     * @return id the query id
     */
    int id();
}
