/*
 * Builds DataStore instances whose files live under the app's filesDir/datastore directory, which
 * is located through the Context held by SdkKoin. Typed stores use OkioStorage with a serializer
 * supplied by the caller, while preferencesDataStore builds a Preferences store. Both kinds
 * replace a corrupt file with an empty value.
 */
package com.bellenor.sdk.data.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.core.okio.OkioSerializer
import androidx.datastore.core.okio.OkioStorage
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import com.bellenor.sdk.di.SdkKoin
import okio.FileSystem
import okio.Path
import okio.Path.Companion.toOkioPath

/**
 * The path lambda defers the Koin lookup until OkioStorage first needs the file.
 */
internal fun <T> dataStore(
    name: String,
    serializer: OkioSerializer<T>,
    emptyValue: T
): DataStore<T> = DataStoreFactory.create(
    storage = OkioStorage(
        fileSystem = FileSystem.SYSTEM,
        serializer = serializer,
        producePath = { getPathByName(name) }
    ),
    corruptionHandler = ReplaceFileCorruptionHandler(produceNewData = { emptyValue })
)

private fun getPathByName(name: String): Path {
    val context = SdkKoin.getKoin().get<Context>()
    // For example, name badge_counts resolves to filesDir/datastore/badge_counts; a Context must
    // already be registered in SdkKoin.
    val file = context.filesDir.resolve("datastore/$name")
    return file.absoluteFile.toOkioPath()
}

/**
 * The .preferences_pb suffix is added here, so callers pass only the bare name.
 */
fun preferencesDataStore(name: String): DataStore<Preferences> =
    PreferenceDataStoreFactory.createWithPath(
        corruptionHandler = ReplaceFileCorruptionHandler {
            emptyPreferences()
        },
        migrations = emptyList(),
        produceFile = { getPathByName("$name.preferences_pb") }
    )
