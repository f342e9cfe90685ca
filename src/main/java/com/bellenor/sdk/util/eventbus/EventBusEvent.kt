package com.bellenor.sdk.util.eventbus

/**
 * Base class for events that are sent via the [EventBus].
 *
 * @property origin Some additional info about the event.
 * @property categories Categories of that event and its results.
 */
abstract class EventBusEvent(
        val origin: Origin = Origin.ANY,
        val categories: Array<Category>? = null,
) {

    /**
     * Wraps a single category in a one-element array.
     */
    constructor(origin: Origin, category: Category) : this(origin, arrayOf(category))

    /** The origin of an event. */
    enum class Origin {
        /** A code flow initiated by the system. */
        SYSTEM,

        /** A code flow initiated by a user action. */
        USER,

        /** Unspecified (either used for any origin, or non-applicable or unknown). */
        ANY,
    }

    /**
     * Categories print as their name in logs and string templates, via toString.
     */
    abstract class Category(val name: String) {
        override fun toString(): String {
            return name
        }
    }
}
