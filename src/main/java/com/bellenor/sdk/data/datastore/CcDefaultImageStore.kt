/*
 * Stores one image index per corner id in a Preferences DataStore, using the id itself as the key.
 * reinitImageIndex first drops entries for ids that are no longer listed. It then gives each new
 * id an index from 0 to 4, preferring one that is not yet taken.
 */
package com.bellenor.sdk.data.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal object CcDefaultImageStore : BasePreferencesDataStore() {
    private const val IMAGE_COUNT = 5
    override val dataStore: DataStore<Preferences> by lazy { preferencesDataStore("cc_default_image") }

    /**
     * Every stored key is a corner id, and non-Int values read as 0.
     */
    fun getAllImageIndexes(): Flow<Map<String, Int>> = dataStore.data.map { preferences ->
        preferences.asMap().map { entry -> entry.key.name to (entry.value as? Int ?: 0) }.toMap()
    }

    /**
     * A missing id reads as 0.
     */
    fun getImageIndex(cornerId: String): Flow<Int> = dataStore.data.map { preferences ->
        preferences[getKey(cornerId)] ?: 0
    }

    suspend fun reinitImageIndex(cornerIds: Collection<String>) = edit { preferences ->
        val validCornerIds = cornerIds.toSet()
        // Stale ids are removed first so that their indexes count as free.
        val usedIndexes = clearInvalidIds(preferences, validCornerIds).toMutableSet()
        val unusedIndexes = (0..<IMAGE_COUNT)
        cornerIds.forEach { cornerId ->
            val key = getKey(cornerId)
            val prefValue = preferences[key]
            // An id that already has an index keeps it.
            if (prefValue == null) {
                // Prefer an index not yet taken; fall back to a hash-based one when all are used
                val nextIndex = unusedIndexes.firstOrNull { it !in usedIndexes }
                    ?: (cornerId.hashCode() and 0x7FFFFFFF) % IMAGE_COUNT
                // Recording the pick makes the next new id skip it, so with 0 and 1 stored, two
                // new ids get 2 and 3. Once all five are taken, masking the sign bit turns a
                // hashCode of -7 into 2147483641 % 5 = 1.
                usedIndexes += nextIndex
                preferences[key] = nextIndex
            }
        }
    }

    private fun clearInvalidIds(
        preferences: MutablePreferences,
        validIds: Set<String>
    ): Set<Int> {
        return buildSet {
            preferences.asMap().forEach { (key, value) ->
                if (key.name !in validIds) {
                    preferences.remove(key)
                } else {
                    // A non-Int value counts as index 0 and marks 0 as used.
                    add(value as? Int ?: 0)
                }
            }
        }
    }

    private fun getKey(cornerId: String): Preferences.Key<Int> = intPreferencesKey(cornerId)
}
