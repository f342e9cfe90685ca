package com.bellenor.sdk.data.network.logging.plugin

import io.ktor.http.ContentType
import io.ktor.http.Headers
import io.ktor.http.HttpStatusCode
import io.ktor.http.content.OutgoingContent
import io.ktor.util.AttributeKey
import io.ktor.utils.io.ByteReadChannel

/**
 * Wraps outgoing content so that its bytes come from the given channel. Content type, length,
 * status, headers and properties are copied from the wrapped content or forwarded to it.
 */
internal class LoggedContent(
    private val originalContent: OutgoingContent,
    private val channel: ByteReadChannel,
) : OutgoingContent.ReadChannelContent() {
    override val contentType: ContentType? = originalContent.contentType
    override val contentLength: Long? = originalContent.contentLength
    override val status: HttpStatusCode? = originalContent.status
    override val headers: Headers = originalContent.headers

    override fun <T : Any> getProperty(key: AttributeKey<T>): T? {
        return originalContent.getProperty(key)
    }

    /**
     * Returns the same channel on each call instead of a fresh one, so the body can be consumed
     * only once.
     */
    override fun readFrom(): ByteReadChannel {
        return channel
    }

    override fun <T : Any> setProperty(key: AttributeKey<T>, value: T?) {
        originalContent.setProperty(key, value)
    }
}
