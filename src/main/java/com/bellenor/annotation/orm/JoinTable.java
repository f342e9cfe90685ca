package com.bellenor.annotation.orm;

import androidx.annotation.Keep;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * JoinTable is used to add further join parameters for mapping from another object using an external table.
 * <p/>
 * This annotation is not used directly but is part of ManyToMany.
 *
 * @see com.bellenor.annotation.orm.ManyToMany
 */
@Target(ElementType.ANNOTATION_TYPE)
@Retention(RetentionPolicy.RUNTIME)
@Keep
public @interface JoinTable {
    /**
     * Which class contains the table that we should use for mapping in the join.
     *
     * @return tableClass class containing the table definition needed for join
     */
    Class<?> tableClass();

    /**
     * Columns listed below refer to the columns in the local object.
     *
     * @return joinColumns the list of columns we are to join with
     */
    String[] joinColumn();

    /**
     * inverseJoinColumns are the columns of the inverse object.
     *
     * @return inverseJoinColumn the list of columns we are to join on the remote object
     */

    String[] inverseJoinColumn();
}
