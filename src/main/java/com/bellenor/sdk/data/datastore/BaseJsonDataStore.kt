/*
 * Base for stores that persist one serializable value as a JSON file through an Okio-backed
 * DataStore. Subclasses supply a file name, an empty value and a KSerializer, and the shared JSON
 * configuration is used unless another is passed. The DataStore is built on first access and reads
 * and writes through JsonSerializer.
 */
package com.bellenor.sdk.data.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.core.okio.OkioSerializer
import com.bellenor.sdk.util.json.JSON
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.okio.decodeFromBufferedSource
import kotlinx.serialization.json.okio.encodeToBufferedSink
import okio.BufferedSink
import okio.BufferedSource

abstract class BaseJsonDataStore<T>(
    private val name: String,
    private val emptyValue: T,
    private val serializer: KSerializer<T>,
    private val json: Json = JSON,
) : BaseDataStore<T>() {

    /**
     * Adapts a KSerializer to DataStore's Okio serializer; DataStore also returns defaultValue
     * when no file exists yet.
     */
    class JsonSerializer<T>(
        override val defaultValue: T,
        private val serializer: KSerializer<T>,
        private val json: Json,
    ) : OkioSerializer<T> {
        // Unreadable content falls back to the default value.
        @Suppress("TooGenericExceptionCaught")
        override suspend fun readFrom(source: BufferedSource): T = try {
            json.decodeFromBufferedSource(serializer, source)
        } catch (e: Throwable) {
            defaultValue
        }

        override suspend fun writeTo(t: T, sink: BufferedSink) {
            json.encodeToBufferedSink(serializer, t, sink)
        }
    }

    /**
     * Lazy, so the path and Context lookup wait until the first read or write.
     */
    override val dataStore: DataStore<T> by lazy {
        dataStore(
            name = name,
            serializer = JsonSerializer(
                defaultValue = emptyValue,
                serializer = serializer,
                json = json
            ),
            emptyValue = emptyValue
        )
    }

    /**
     * Writes the empty value instead of deleting the file.
     */
    suspend fun clear() {
        updateData { emptyValue }
    }
}
