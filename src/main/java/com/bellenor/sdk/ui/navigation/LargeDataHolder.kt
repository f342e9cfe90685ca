package com.bellenor.sdk.ui.navigation

/**
 * Interface for storing and retrieving large or non-parcelable objects in a holder type.
 * Hides the token key and `TempStore` token mechanism so callers use the same key for
 * put and get.
 */
interface LargeDataHolder {
    /**
     * Stores [data] under [key]. Uses the extras [putLargeData][com.bellenor.sdk.ui.navigation.putLargeData]
     * and keeps a copy in the holder's cache for the current host lifetime.
     */
    fun <T : Any> putLargeData(
        key: String,
        data: T?,
    )

    /**
     * Returns the object previously stored with [key]. Prefers a value already in this
     * host's cache; otherwise restores it from extras using the internal token mechanism.
     */
    fun <T : Any> getLargeData(key: String): T?

    /** Returns true if this holder's extras contain a token for [key] (large-data was put). */
    fun hasLargeData(key: String): Boolean

    /**
     * Stores a string list under [key] using [putStringListSmart] semantics.
     * Reads via [getStringList].
     */
    fun putStringList(
        key: String,
        list: List<String>?,
    )

    /** Returns the string list stored with [key], or null if not present. */
    fun getStringList(key: String): List<String>?

    /**
     * Returns true if either the direct key or the large-data token for [key] is present
     * in this holder's extras.
     */
    fun hasStringList(key: String): Boolean
}
