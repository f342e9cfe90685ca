package com.bellenor.annotation.orm;

import androidx.annotation.Keep;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The annotation describes an alias to another table.
 *
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
@Keep
public @interface Joined {
    /**
     * @return id The id is used to refer to this query later.
     */
    int id();

    /**
     * Defaults to Object.class when left out, as in the other relation annotations.
     */
    Class<?> refType() default Object.class;

    /**
     * aliasClass The class which we are to read elements into.
     *
     * @return the aliasClass
     */
    Class<?> aliasClass() default Object.class;

    /**
     * The alias of the joined table in the query.
     */
    String tableAlias();

    /**
     * Tables joined in turn through this one.
     */
    JoinedTable[] child() default {};

    /**
     * links contain the list of links to table field, used to tell where our fields can be mapped to a table
     *
     * @return the list of links.
     */
    Link[] links() default {};
}
