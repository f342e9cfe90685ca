/*
 * Holds a value tagged by origin. An initial placeholder is wrapped in Initial, an error value in
 * Error with an optional throwable, and a delivered update is stored bare. The untyped value field
 * carries the tag, and get and getOrNull unwrap it, so both return the payload whatever the tag.
 */
package com.bellenor.sdk.util

class DataState<T : Any?>(internal val value: Any?) {
    fun isInitial(): Boolean = value is Initial<*>

    fun isNotInitial(): Boolean = value !is Initial<*>

    fun isError(): Boolean = value is Error<*>

    /** Neither the initial value nor an error: a value the source delivered. */
    val isUpdate: Boolean get() = value !is Initial<*> && value !is Error<*>

    @Suppress("UNCHECKED_CAST")
    fun get(): T = when {
        isInitial() -> (value as Initial<*>).value as T
        isError() -> ((value as Error<*>).value as T)
        else -> value as T
    }

    @Suppress("UNCHECKED_CAST")
    fun getOrNull(): T? = when {
        isInitial() -> (value as Initial<*>).value as T?
        isError() -> (value as Error<*>).value as T?
        else -> value as T?
    }

    override fun toString(): String =
        when {
            value is Initial<*> -> value.toString()
            value is Error<*> -> value.toString()
            else -> "Update($value)"
        }

    /**
     * Keeps a value alongside the throwable, so callers can still read a payload after a failure.
     */
    class Error<T : Any?>(@JvmField val value: T, @JvmField val throwable: Throwable?) {
        override fun equals(other: Any?): Boolean =
            other is Error<*> && value == other.value && throwable == other.throwable

        /**
         * Combines both fields, counting null as 0, to stay consistent with equals.
         */
        override fun hashCode(): Int = (throwable?.hashCode() ?: 0) * 31 + (value?.hashCode() ?: 0)

        override fun toString(): String = "Error($value, $throwable)"
    }

    class Initial<T : Any?>(@JvmField val value: T) {
        override fun equals(other: Any?): Boolean = other is Initial<*> && value == other.value

        override fun hashCode(): Int = value?.hashCode() ?: 0

        override fun toString(): String = "Initial($value)"
    }

    companion object {
        @JvmName("initial")
        fun <T : Any?> initial(value: T? = null): DataState<T> = DataState(Initial(value))

        @JvmName("update")
        fun <T : Any?> update(value: T): DataState<T> = DataState(value)

        @JvmName("error")
        fun <T : Any?> error(value: T, throwable: Throwable? = null): DataState<T> =
            DataState(Error(value, throwable))
    }
}
