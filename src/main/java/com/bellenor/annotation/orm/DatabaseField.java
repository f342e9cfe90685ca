package com.bellenor.annotation.orm;

import androidx.annotation.Keep;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Holds information about a field that gets saved to the database.
 *
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
@Keep
public @interface DatabaseField {
    /**
     * Column is used to reference a column name in the database.
     *
     * @return the column this field is stored in.
     */
    String column();

    /**
     * false if the value is allowed to change, true if this value is just read
     * from the database and never written.
     *
     * @return true if this field can only be set when loading from database, and never change.
     */
    boolean readonly() default false;

    /**
     * Some fields should be ignored by the ORM.
     *
     * @return true if this field should be ignored by the ORM
     */
    boolean ignorable() default false;

    /**
     * Fields that are not mutable are treated (logically) as immutable by the ORM.
     *
     * @return false if this field should be treated as immutable
     */
    boolean mutable() default true;

    /** The Converter class that maps this field to its column value; Void for none. */
    Class<?> converter() default Void.class;

    /** true to read the field through its public getter (getX/isX) instead of the field itself. */
    boolean getter() default false;

    /** true to write the field through its public setter (setX) instead of the field itself. */
    boolean setter() default false;
}
