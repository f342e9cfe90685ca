/*
 * Keeps two creation counters and a rating timestamp in a preferences DataStore. The record
 * methods change a value inside one edit and return the new count from the preferences that edit
 * returns. The getters read the first emitted snapshot, and a missing count reads as 0.
 */
package com.bellenor.sdk.data.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.datetime.Clock

object AppReviewStore : BasePreferencesDataStore() {
  override val dataStore: DataStore<Preferences> by lazy { preferencesDataStore("app_review") }

  private val eventCreatedCount = intPreferencesKey("event_created")
  private val postPollCreatedCount = intPreferencesKey("post_poll_created")
  /**
   * Stored as epoch milliseconds from the system clock.
   */
  private val ratingTimestamp = longPreferencesKey("rating_time")

  suspend fun recordRatingTimestamp() {
    edit { settings -> settings[ratingTimestamp] = Clock.System.now().toEpochMilliseconds() }
  }

  /**
   * Returns null until recordRatingTimestamp has run at least once.
   */
  suspend fun getRatingTimestamp(): Long? = dataStore.data.map { it[ratingTimestamp] }.firstOrNull()

  suspend fun recordEventCreated(): Int {
    // A missing count starts from 0, so the first call stores and returns 1.
    val preferences = edit { settings ->
      settings[eventCreatedCount] = (settings[eventCreatedCount] ?: 0) + 1
    }
    return preferences[eventCreatedCount] ?: 0
  }

  suspend fun getEventCreatedCount(): Int = dataStore.data.map { it[eventCreatedCount] }.firstOrNull() ?: 0

  suspend fun recordPostOrPollCreated(): Int {
    val preferences = edit { settings ->
      settings[postPollCreatedCount] = (settings[postPollCreatedCount] ?: 0) + 1
    }
    return preferences[postPollCreatedCount] ?: 0
  }

  suspend fun getPostOrPollCreatedCount(): Int = dataStore.data.map { it[postPollCreatedCount] }.firstOrNull() ?: 0

  suspend fun clear() {
    // Only the timestamp is removed, so both counters keep their values.
    dataStore.edit { preferences -> preferences.remove(ratingTimestamp) }
  }
}
