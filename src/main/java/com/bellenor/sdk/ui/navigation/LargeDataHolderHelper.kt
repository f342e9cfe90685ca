package com.bellenor.sdk.ui.navigation

import android.content.Intent
import android.os.Bundle
import kotlin.jvm.JvmStatic

/**
 * Shared implementation of [LargeDataHolder] for both bundle- and intent-backed extras.
 * Maintains an in-memory cache per instance so that large-data getters can return
 * cached objects during the current host lifetime.
 */
class LargeDataHolderHelper internal constructor(
    private val access: LargeDataExtrasAccess,
) : LargeDataHolder {
    /** Per-instance cache: maps key -> object (large-data) or List<String> (string list). */
    private val cache: MutableMap<String, Any> = mutableMapOf()

    override fun <T : Any> putLargeData(
        key: String,
        data: T?,
    ) {
        // Extras are written first and the cache mirrors them; a null drops the cached entry so
        // reads fall back to extras.
        access.putLargeData(key, data)
        if (data == null) {
            cache.remove(key)
        } else {
            cache[key] = data
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : Any> getLargeData(key: String): T? {
        // The cast is unchecked, so a wrong T surfaces only where the caller uses the value.
        cache[key]?.let { return it as T }
        val token = access.getString(largeDataTokenKey(key)) ?: return null
        // A value found through its token is cached, so later calls skip the token lookup.
        return TempStore.peek<Any>(token)?.also { cache[key] = it } as? T
    }

    override fun hasLargeData(key: String): Boolean = access.containsKey(largeDataTokenKey(key))

    override fun putStringList(
        key: String,
        list: List<String>?,
    ) {
        access.putStringListSmart(key, list)
        if (list == null) {
            cache.remove(key)
        } else {
            cache[key] = list
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun getStringList(key: String): List<String>? {
        cache[key]?.let { return it as List<String> }
        // A list stored directly in extras wins over the token path and is not cached.
        access.getStringArrayList(key)?.let { return it }
        val token = access.getString(largeDataTokenKey(key)) ?: return null
        // Anything under the token that is not a List throws ClassCastException here.
        return (TempStore.peek(token) as List<String>?)?.also { cache[key] = it }
    }

    /**
     * True for either storage form that putStringListSmart may have used.
     */
    override fun hasStringList(key: String): Boolean = access.containsKey(key) || hasLargeData(key)

    /**
     * Removes all token-backed entries for keys previously stored via this instance
     * and clears the in-memory cache.
     */
    fun clearCacheAndRemoveTokens() {
        // Only keys still in the cache get their tokens removed, so this must run before the cache
        // is cleared.
        cache.keys.forEach { key ->
            access.getString(largeDataTokenKey(key))?.let { TempStore.remove(it) }
        }
        cache.clear()
    }

    companion object {
        /** Builds a [LargeDataHolderHelper] backed by [Bundle] extras. */
        @JvmStatic
        fun forBundle(getBundle: () -> Bundle?): LargeDataHolderHelper =
            LargeDataHolderHelper(BundleExtrasAccess(getBundle))

        /** Builds a [LargeDataHolderHelper] backed by [Intent] extras. */
        @JvmStatic
        fun forIntent(getIntent: () -> Intent?): LargeDataHolderHelper =
            LargeDataHolderHelper(IntentExtrasAccess(getIntent))
    }
}
