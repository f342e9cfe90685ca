/*
 * Adapts a FileRequestBody into Ktor outgoing content, reading its type and length once at
 * construction and streaming the file's bytes into the channel on the IO dispatcher.
 */
package com.bellenor.controller.engine

import io.ktor.http.ContentType
import io.ktor.http.content.OutgoingContent
import io.ktor.util.cio.readChannel
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.copyTo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FileContent(private val fileBody: FileRequestBody) :
    OutgoingContent.WriteChannelContent() {
    /**
     * A null type string from the body leaves contentType null instead of being parsed.
     */
    override val contentType: ContentType? = fileBody.contentType()?.let {
        ContentType.parse(it)
    }

    override val contentLength: Long = fileBody.contentLength()

    override suspend fun writeTo(channel: ByteWriteChannel) {
        withContext(Dispatchers.IO) {
            fileBody.file.readChannel().copyTo(channel)
        }
    }
}
