package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.util.http.content.FileContent
import io.ktor.http.ContentType
import io.ktor.http.content.OutgoingContent
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.copyTo

/**
 * Streams the file's bytes into the request body, using the file's MIME type and size as headers.
 */
private class VideoUploadContent(private val file: FileContent) : OutgoingContent.WriteChannelContent() {
    /**
     * A null MIME type sends no Content-Type; a malformed string makes ContentType.parse throw
     * during construction.
     */
    override val contentType: ContentType? = file.fileInfo.mimeType?.let { ContentType.parse(it) }

    override val contentLength: Long? = file.fileInfo.fileSize

    override suspend fun writeTo(channel: ByteWriteChannel) {
        // Copies until the source channel closes.
        file.byteReadChannel.copyTo(channel)
    }
}
