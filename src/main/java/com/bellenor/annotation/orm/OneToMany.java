package com.bellenor.annotation.orm;

import androidx.annotation.Keep;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * OneToMany annotates one-to-many relations (and many-to-one seen from the other direction).
 *
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
@Keep
public @interface OneToMany {
    /**
     * refType, the reference class is the dependency class.
     */
    Class<?> refType() default Object.class;
    
    /**
     * cascadeSaveRefMask lets you save fields to slaved tables in one go.
     * <p/>
     * The mask is an integer where each bit represents whether the field with id matching the bit should be saved.
     *
     * @return the send cascade mask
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
     * sourceColumn should contain all fields in the object we are referring to.
     *
     * @return the elements in our join we are to connect with the other type.
     */
    String[] sourceColumn() default {""};

    /**
     * targetColumn should match the sourceColumn field, so that it contains all the column names in remote object that
     * are used for the join operation.
     *
     * @return the elements in our join we are to connect with the other type.
     */
    String[] targetColumn() default {""};

    /**
     * loadOrder lets you order the data by a number of columns.
     *
     * @return the load order.
     */
    String loadOrder() default "";

    /**
     * id is used to address this table/query and is used to decide which data to load when taking the cascadeMask into
     * account.
     *
     * @return the one-to-many id
     */
    int id();

    /**
     * links contain the list of links to table field, used to tell where our field containing collection is linked into the table.
     *
     * @return the list of links.
     */
    Link[] links() default {};
}
