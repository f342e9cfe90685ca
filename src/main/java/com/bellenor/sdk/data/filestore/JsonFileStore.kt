/*
 * Stores values as JSON by implementing the readFrom and writeTo hooks of BaseFileStore. It
 * decodes from and encodes to okio buffers using the given kotlinx serializer. The Json instance
 * defaults to the SDK-wide JSON configuration but can be passed in.
 */
package com.bellenor.sdk.data.filestore

import com.bellenor.sdk.util.json.JSON

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.okio.decodeFromBufferedSource
import kotlinx.serialization.json.okio.encodeToBufferedSink

import okio.BufferedSink
import okio.BufferedSource

internal open class JsonFileStore<T : Any>(
    val path: String,
    private val serializer: KSerializer<T>,
    private val json: Json = JSON,
) : BaseFileStore<T>(path = path) {

    /**
     * Malformed JSON, or JSON that does not match the serializer, makes decoding throw, and
     * nothing here catches it.
     */
    override suspend fun readFrom(source: BufferedSource): T =
        json.decodeFromBufferedSource(
            deserializer = serializer,
            source = source,
        )

    override suspend fun writeTo(data: T, sink: BufferedSink) {
        json.encodeToBufferedSink(
            serializer = serializer,
            value = data,
            sink = sink,
        )
    }
}
