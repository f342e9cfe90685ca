package com.bellenor.sdk.data.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

/**
 * Preference store for Splash advertisement state.
 *
 * Persists the first launch time, the last display time and whether Splash ads are enabled.
 */
object SplashPreferenceStore : BasePreferencesDataStore() {
    // DataStore instance for splash ad preferences
    override val dataStore: DataStore<Preferences> by lazy {
        // Renaming this store or the key names below leaves previously saved values unread.
        preferencesDataStore("splash_advert_v2")
    }

    // Preference keys for splash ad management
    private val firstLaunchTimeKey = longPreferencesKey("firstLaunchTimeAfterInstalled")
    private val lastDisplayedTimeKey = longPreferencesKey("lastDisplayedTime")
    private val isSplashAdEnabledKey = booleanPreferencesKey("isSplashAdEnabled")

    /**
     * Flow emitting the first recorded launch timestamp in milliseconds.
     * Emits 0 when no value has been stored yet.
     */
    val firstLaunchTimeFlow: Flow<Long>
        get() = dataStore.data.map { prefs ->
            prefs[firstLaunchTimeKey] ?: 0L
        }

    /**
     * Falls back to 0 if the flow completes without emitting.
     */
    suspend fun getFirstLaunchTime(): Long = firstLaunchTimeFlow.firstOrNull() ?: 0L

    fun getIsSplashAdEnabledFlow(): Flow<Boolean> = dataStore.data.map { prefs ->
        prefs[isSplashAdEnabledKey] ?: false
    }

    /**
     * Falls back to false, so ads stay off until setIsSplashAdEnabled(true) has been stored.
     */
    suspend fun getIsSplashAdEnabled(): Boolean = getIsSplashAdEnabledFlow().firstOrNull() ?: false

    /**
     * Flow emitting the timestamp (epoch ms) when a splash ad was last displayed.
     * Emits 0 when no value has been stored yet.
     */
    val lastDisplayedTimeFlow: Flow<Long>
        get() = dataStore.data.map { prefs ->
            prefs[lastDisplayedTimeKey] ?: 0L
        }

    suspend fun getLastDisplayedTime(): Long = lastDisplayedTimeFlow.firstOrNull() ?: 0L

    /**
     * Persist the current time as the first launch timestamp if not already set.
     */
    suspend fun recordFirstLaunchTimeIfNeeded(): Boolean {
        val existing = getFirstLaunchTime()
        // Zero doubles as "never recorded", so a stored zero or negative value also counts as
        // unset and gets overwritten. Returns true only when this call wrote the timestamp.
        if (existing > 0L) return false
        setFirstLaunchTime(System.currentTimeMillis())
        return true
    }

    /**
     * Persist the current time as the latest splash ad display timestamp.
     */
    suspend fun recordSplashDisplayed() {
        setLastDisplayedTime(System.currentTimeMillis())
    }

    /**
     * Clears all splash ad preferences
     */
    suspend fun clear() {
        // Afterwards the flows emit 0, 0 and false again, so the next
        // recordFirstLaunchTimeIfNeeded records a new first launch.
        edit { prefs ->
            prefs.remove(firstLaunchTimeKey)
            prefs.remove(lastDisplayedTimeKey)
            prefs.remove(isSplashAdEnabledKey)
        }
    }

    suspend fun setFirstLaunchTime(time: Long) {
        edit { prefs -> prefs[firstLaunchTimeKey] = time }
    }

    suspend fun setLastDisplayedTime(time: Long) {
        edit { prefs -> prefs[lastDisplayedTimeKey] = time }
    }

    suspend fun setIsSplashAdEnabled(enabled: Boolean) {
        edit { prefs -> prefs[isSplashAdEnabledKey] = enabled }
    }
}
