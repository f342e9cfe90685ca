package com.bellenor.sdk.util

import kotlin.jvm.JvmField
import kotlin.jvm.JvmInline
import kotlin.jvm.JvmName

/**
 * Instances of this class represent a state of any type [T]. This can either be of type [Initial]
 * (which indicates the initial state, that is, before there are any updates) or an update,
 * which indicates that the state has been updated to the contained value.
 *
 * There are different ways to interact with instances of this class. Each instance can either be
 * "queried", by checking [isUpdate] or [isInitial], or by basic Kotlin constructs such as
 * inline `if` and `when` statements. Alternatively, values of this class can be unwrapped to
 * retrieve its contained value.
 *
 * To avoid the use of `runtime` sub-types, these two cases are implemented by a common wrapper
 * [State]. Instances can be obtained using the factory methods [initial] and [update].
 */
public class State<out T> private constructor(
    private val value: Any?,
) {
    /**
     * Check whether this state is an update.
     * @return `true` if it is, `false` otherwise.
     */
    public val isUpdate: Boolean
        get() = value !is Initial<*>

    /**
     * Check whether this state is [Initial].
     * @return `true` if it is, `false` otherwise.
     */
    public val isInitial: Boolean
        get() = value is Initial<*>

    /**
     * Return the current value.
     *
     * **Important:** won't throw if this state is [Initial], but return the initial value!
     *
     * @return the current value.
     */
    public fun get(): T = if (isInitial) {
        // Only initial() creates an Initial, and it always wraps a T, so this cast holds.
        @Suppress("UNCHECKED_CAST")
        (value as Initial<T>).value
    } else {
        // Initial is private, so a value passed to update can never look like an Initial here.
        @Suppress("UNCHECKED_CAST")
        value as T
    }

    /**
     * Return the current value as a nullable value; if this state is [Initial], the initial value
     * is returned.
     *
     * @return the current value.
     */
    public fun getOrNull(): T? = if (isInitial) {
        @Suppress("UNCHECKED_CAST")
        (value as Initial<T?>).value
    } else {
        @Suppress("UNCHECKED_CAST")
        value as T?
    }

    /**
     * An initial state prints via Initial.toString, as "Initial(x)". An update prints as
     * "Update(x)".
     */
    override fun toString(): String = if (value is Initial<*>) value.toString() else "Update($value)"

    override fun equals(other: Any?): Boolean {
        if (other !is State<*>) return false
        // initial(1) and update(1) differ because one stores Initial(1) and the other stores 1.
        // Two updates or two initials with equal values are equal.
        if (value != other.value) return false
        return true
    }

    /**
     * The Any? hashCode extension returns 0 for null, so update(null) hashes to 0.
     */
    override fun hashCode(): Int = value.hashCode()

    /**
     * The constructor is private, so these factories are the only way to build a State.
     */
    public companion object {
        /**
         * Create a new instance of [State] with the specified initial [value].
         *
         * @param T the type of state.
         * @param value the initial value.
         * @return the created initial state.
         */
        @JvmName("initial")
        public fun <T> initial(value: T): State<T> = State(Initial(value))

        /**
         * Create a new instance of [State] with [value] as current value for this state.
         *
         * @param T the type of state.
         * @param value the current value.
         * @return the created current value.
         */
        @JvmName("update")
        public fun <T> update(value: T): State<T> = State(value)
    }

    /**
     * Wrapper class for an initial value.
     * @property value the value.
     */
    private class Initial<T>(@JvmField val value: T) {
        /**
         * Compares by value, so each call to initial(1) allocates a new Initial, yet the results
         * are equal.
         */
        override fun equals(other: Any?): Boolean = other is Initial<*> && value == other.value

        override fun hashCode(): Int = value.hashCode()

        override fun toString(): String = "Initial($value)"
    }
}
