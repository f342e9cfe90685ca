/*
 * Describes one schema column, built from either a table column annotation or a view column
 * annotation, with its Kotlin type, name, value and flags. Callers go through from, which maps the
 * annotation's fields onto the constructor. isId and camelName are worked out on first read and
 * then kept, without locking.
 */
package com.bellenor.db.schema

import com.bellenor.db.schema.annotation.ViewColumn
import kotlin.reflect.KClass

internal data class Column(
    val type: KClass<*>,
    val name: String,
    val value: String,
    val isReadonly: Boolean,
    val isKey: Boolean,
    val isNullable: Boolean
) {
    /**
     * This checks value, not name, so a column whose value is "_id" counts as the id whatever its
     * name is.
     */
    val isId: Boolean by lazy(LazyThreadSafetyMode.NONE) {
        value == "_id"
    }
    val camelName: String by lazy(LazyThreadSafetyMode.NONE) {
        underscoresToCamelCase(name)
    }

    companion object {
        /**
         * For table columns, isNullable is the inverse of notNull: notNull = true gives isNullable
         * = false.
         */
        fun from(annotation: Annotation, name: String, value: String): Column {
            when (annotation) {
                is com.bellenor.db.schema.annotation.Column -> {
                    return Column(
                        name = name,
                        value = value,
                        type = annotation.type,
                        isReadonly = false,
                        isKey = annotation.key,
                        isNullable = !annotation.notNull
                    )
                }
                is ViewColumn -> {
                    // View columns are always read-only and nullable, and never a key.
                    return Column(
                        name = name,
                        value = value,
                        type = annotation.type,
                        isReadonly = true,
                        isKey = false,
                        isNullable = true
                    )
                }
                else -> {
                    // Any other annotation type throws an IllegalStateException through error.
                    error("unknown column annotation: $annotation")
                }
            }
        }
    }
}
