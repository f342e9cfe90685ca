/*
 * Streams the data behind a UriRequestBody's Uri as a Ktor outgoing body. It opens the Uri through
 * the app content resolver on the IO dispatcher and copies the stream into the write channel.
 */
package com.bellenor.controller.engine

import com.bellenor.Runtime
import io.ktor.http.ContentType
import io.ktor.http.content.OutgoingContent
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.copyTo
import io.ktor.utils.io.jvm.javaio.toByteReadChannel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.FileNotFoundException

class UriContent(private val uriBody: UriRequestBody) : OutgoingContent.WriteChannelContent() {

    /**
     * Parsed once, when the content object is constructed; a null type from the body stays null.
     */
    override val contentType: ContentType? = uriBody.contentType()?.let(ContentType::parse)
    override val contentLength: Long = uriBody.contentLength()

    override suspend fun writeTo(channel: ByteWriteChannel) {
        // The resolver and stream reads block, so they run on Dispatchers.IO rather than the
        // caller's dispatcher.
        withContext(Dispatchers.IO) {
            // A null stream from the resolver throws FileNotFoundException instead of sending an
            // empty body.
            Runtime.getContentResolver().openInputStream(uriBody.uri)?.toByteReadChannel()?.copyTo(channel)
                ?: throw FileNotFoundException("null input stream")
        }
    }
}
