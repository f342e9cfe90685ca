/*
 * Typed key-value store layered on plain string storage: subclasses supply get, set and delete,
 * and every typed getter and setter converts through toString and the Kotlin OrNull parsers. Reads
 * that find no entry or an unparsable string return the caller's default. The property delegate
 * lets a class declare fields such as var count by property(0), and each access reads or writes
 * the store under the property's key, choosing the converter from the value's runtime type.
 */
package com.bellenor.sdk.util

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlin.text.toBooleanStrictOrNull
import kotlin.text.toDoubleOrNull
import kotlin.text.toFloatOrNull
import kotlin.text.toIntOrNull
import kotlin.text.toLongOrNull

abstract class TypedProperties {

    abstract operator fun get(name: String): String?
    abstract operator fun set(name: String, value: String)
    abstract fun delete(name: String)

    //region Property delegate

    /**
     * Delegate class that is intended to represent the property. Values are persisted through [get], [set] and [delete].
     * The storage key will be the property name if no name is provided.
     * @param defaultValue The default value to use when no value has been set.
     * @param name The unique key used for storing the value.
     */
    fun <T> property(defaultValue: T, name: String? = null): TypedProperty<T> = TypedProperty(defaultValue, name)

    /**
     * Inner so it can call the enclosing store's typed accessors; nothing is cached, so every read
     * goes back to storage.
     */
    inner class TypedProperty<T>(
        private val defaultValue: T,
        private val name: String? = null,
    ) : ReadWriteProperty<Any?, T> {

        // A null or empty name falls back to the Kotlin property name, so renaming the property
        // changes its storage key.
        private fun getKey(property: KProperty<*>): String = if (!name.isNullOrEmpty()) name else property.name

        @Suppress("UNCHECKED_CAST")
        private fun read(key: String): T {
            // The converter is chosen from the default's runtime type, so a null default or a type
            // outside these six throws on read.
            return when (defaultValue) {
                is Int -> getInt(key, defaultValue) as T
                is Long -> getLong(key, defaultValue) as T
                is Float -> getFloat(key, defaultValue) as T
                is Double -> getDouble(key, defaultValue) as T
                is Boolean -> getBoolean(key, defaultValue) as T
                is String -> getString(key, defaultValue) as T
                else -> throw IllegalArgumentException("Unsupported type.")
            }
        }

        private fun write(key: String, value: T) {
            // Dispatches on the value being written, so assigning null through the delegate throws
            // rather than deleting the entry.
            when (value) {
                is Int -> setInt(key, value)
                is Long -> setLong(key, value)
                is Float -> setFloat(key, value)
                is Double -> setDouble(key, value)
                is Boolean -> setBoolean(key, value)
                is String -> setString(key, value)
                else -> throw IllegalArgumentException("Unsupported type.")
            }
        }

        override fun getValue(thisRef: Any?, property: KProperty<*>): T {
            return read(getKey(property))
        }

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
            write(getKey(property), value)
        }
    }

    //endregion

    //region Builtin values

    fun getBoolean(name: String, defValue: Boolean) = get(name)?.toBooleanStrictOrNull() ?: defValue

    fun setBoolean(name: String, value: Boolean) = set(name, value.toString())

    fun getDouble(name: String, defValue: Double) = get(name)?.toDoubleOrNull() ?: defValue

    fun setDouble(name: String, value: Double) = set(name, value.toString())

    fun getFloat(name: String, defValue: Float) = get(name)?.toFloatOrNull() ?: defValue

    fun setFloat(name: String, value: Float) = set(name, value.toString())

    /**
     * Example: stored "12" gives 12, while "12.0" or "abc" fails toIntOrNull and returns defValue.
     */
    fun getInt(name: String, defValue: Int) = get(name)?.toIntOrNull() ?: defValue

    fun setInt(name: String, value: Int) = set(name, value.toString())

    fun getLong(name: String, defValue: Long) = get(name)?.toLongOrNull() ?: defValue

    fun setLong(name: String, value: Long) = set(name, value.toString())

    fun getString(name: String, defValue: String?) = get(name) ?: defValue

    fun setString(name: String, value: String?) {
        // Null removes the entry, so a later getString returns its default.
        if (value == null) delete(name)
        else set(name, value)
    }

    //endregion
}
