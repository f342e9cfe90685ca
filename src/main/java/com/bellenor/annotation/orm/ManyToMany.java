package com.bellenor.annotation.orm;

import androidx.annotation.Keep;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * ManyToMany annotates many-to-many relations.
 *
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
@Keep
public @interface ManyToMany {
    /**
     * refType, the reference class is the dependency class.
     *
     */
    Class<?> refType() default Object.class;

    /**
     * cascadeSaveMask lets you save fields to slaved tables in one go.
     * <p/>
     * The mask is an integer where each bit represents whether the field with id matching the bit should be saved.
     *
     * @return the cascade save mask
     * @see Joined
     * @see OneToMany
     * @see ManyToOne
     * @see ManyToMany
     */
    int cascadeSaveRefMask();

    /**
     * cascadeLoadMask determines which references and collections that should be loaded when a query is initialized.
     *
     * @return the cascade load mask
     * @see Joined
     * @see OneToMany
     * @see ManyToOne
     * @see ManyToMany
     */
    int cascadeLoadRefMask();

    /**
     * sourceColumn contains the columns used to identify objects <b>in our class</b>.
     *
     * @return the array of column names in our join that should be connected with the other type.
     */
    String[] sourceColumn() default {""};

    /**
     * column should match the sourceColumn field, so that it contains all the column names in the remote class that
     * should be used in the join operation.
     *
     * @return the array of column names in our join that should be connected with the other type.
     */
    String[] targetColumn() default {""};

    /**
     * loadOrder, for collections, lets you order the data by a number of columns.
     *
     * @return loadOrder
     */
    String loadOrder() default "";

    /**
     * id is used to address this table/query and is used to decide which data to load when taking the cascadeMask into
     * account.
     *
     * @return id the query id
     */
    int id();

    /**
     * links contain the list of links to table field, used to tell where our fields can be mapped to a table
     *
     * @return the list of links.
     */
    Link[] links() default {};

    /**
     * Which class contains the named table, and what column to join on.
     *
     * @return the joinTables for manyToMany tables where we want to specify a joining table
     */
    JoinTable joinTable();
}
