/*
 * Contract for turning an entity field of type T into a nullable database string and back.
 */
package com.bellenor.model.entities.converters

interface Converter<T> {

    fun convertDbToEntityField(value: String?): T

    fun convertEntityToDbField(value: T): String?

}
