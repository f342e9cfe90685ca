/*
 * Turns Ktor HTTP calls into readable log text. Request lines show an optional request id, tag,
 * method, URL and storage-context id. Response lines add the status, protocol and headers, with
 * some headers dropped or masked. A response body is logged only if its content type and size pass
 * the checks, and then only up to a byte limit. The request id is kept in call attributes under
 * the `RequestId` key, and the same id and tag appear on request and response lines so the two can
 * be matched.
 */
package com.bellenor.sdk.data.network.logging.plugin

import com.bellenor.sdk.data.network.api.apiRequestTag
import com.bellenor.sdk.data.network.api.storageContext
import com.bellenor.sdk.domain.model.upload.StorageContext
import io.ktor.client.request.HttpRequest
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.HttpProtocolVersion
import io.ktor.http.HttpStatusCode
import io.ktor.http.Url
import io.ktor.http.charset
import io.ktor.http.contentLength
import io.ktor.http.contentType
import io.ktor.util.AttributeKey
import io.ktor.util.Attributes
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.InternalAPI
import io.ktor.utils.io.readRemaining
import io.ktor.utils.io.core.readText

/**
 * Holds a Long per call; both `requestId` getters return null when the key was never set.
 */
internal val RequestId = AttributeKey<Long>("RequestId")

internal val Attributes.requestId: Long?
    get() = getOrNull(RequestId)

internal val HttpRequestBuilder.requestId: Long?
    get() = attributes.requestId

internal fun ContentType?.isNotLoggable(): Boolean =
    this == null || (!this.match(ContentType.Application.Json) && !this.match(ContentType.Text.Any))

private const val MAX_BODY_SIZE = 500_000L
private const val MAX_LOG_SIZE = 10_000L

/**
 * An unknown (null) length is never counted as too large; 500_000 passes, while 500_001 is too
 * large.
 */
internal fun isTooLarge(contentLength: Long?) = contentLength != null && contentLength > MAX_BODY_SIZE

internal fun Appendable.logHeader(
    prefix: String,
    key: String,
    value: String,
) {
    append(prefix).append("$key: $value").append('\n')
}

internal fun Appendable.logHeaders(
    prefix: String,
    headers: Set<Map.Entry<String, List<String>>>,
    sanitizedHeaders: List<SanitizedHeader>,
    ignoredHeaders: List<(String) -> Boolean>,
) {
    // Sorting by name keeps the header order stable. An ignored header is skipped entirely.
    // Otherwise the first matching sanitized entry replaces all of the header's values with its
    // placeholder, and unmasked values are joined, so ["a", "b"] becomes "a; b".
    headers.sortedBy { it.key }.forEach { (name, values) ->
        if (!ignoredHeaders.any { it(name) }) {
            val content =
                sanitizedHeaders.firstOrNull { it.predicate(name) }?.placeholder ?: values.joinToString("; ")
            logHeader(prefix, name, content)
        }
    }
}

internal fun logRequestInfo(
    log: StringBuilder,
    requestId: Long?,
    tag: String?,
    method: HttpMethod,
    url: Url,
    attributes: Attributes,
) {
    requestId?.let { log.append(it).append(". ") }
    if (!tag.isNullOrEmpty()) {
        log.append(tag).append(": ")
    }
    log.append(method.value).append(" ").append(url).append('\n')

    // Contextual ID
    attributes.storageContext?.let { ctx ->
        when (ctx) {
            is StorageContext.Group -> {
                log.append(">$ groupId: ").append(ctx.id).append('\n')
            }
            is StorageContext.CoachesCorner -> {
                log.append(">$ cornerId: ").append(ctx.id).append('\n')
            }
            else -> Unit
        }
    }
}

internal fun logRequestInfo(log: StringBuilder, request: HttpRequest) {
    logRequestInfo(
        log,
        request.attributes.requestId,
        request.attributes.apiRequestTag,
        request.method,
        request.url,
        request.attributes,
    )
}

internal fun logRequestInfo(log: StringBuilder, request: HttpRequestBuilder) {
    // The builder holds a mutable URL builder, so it is turned into a `Url` here to share the
    // common formatter.
    logRequestInfo(
        log,
        request.requestId,
        request.apiRequestTag,
        request.method,
        Url(request.url),
        request.attributes,
    )
}

internal fun logResponseBasic(
    log: StringBuilder,
    response: HttpResponse,
    level: LogLevel,
    sanitizedHeaders: List<SanitizedHeader>,
    ignoredHeaders: List<(String) -> Boolean>,
) {
    if (level.info) {
        log.append("<< ")

        val requestId = response.call.attributes.requestId
        requestId?.let { log.append(it).append(". ") }
        val tag = response.call.attributes.apiRequestTag
        if (!tag.isNullOrEmpty()) {
            log.append(tag).append(": ")
        }
        val status = response.status
        log.append("[${status.value}")
        // An empty status description falls back to the standard one for the code, so a 404 with
        // "" logs as "[404 Not Found]".
        var descr = status.description
        if (descr.isEmpty()) {
            descr = HttpStatusCode.fromValue(status.value).description
        }
        if (descr.isNotEmpty()) {
            log.append(" ").append(descr)
        }
        log.append("] ")
        log.append(response.call.request.method.value)
        // For example, HTTP/1.1 prints "(H1.1)" and HTTP/2.0 prints "(H2)".
        log.append("(").append(response.version.toShortString()).append(") ")
        log.append(response.call.request.url)
        log.append('\n')
    }
    if (level.headers) {
        log.logHeaders("<- ", response.headers.entries(), sanitizedHeaders, ignoredHeaders)
    }
}

private suspend fun logResponseBody(
    log: StringBuilder,
    contentType: ContentType?,
    contentLength: Long?,
    content: ByteReadChannel,
) {
    // The checks run in order: zero length first, then content type, then size, so a large image
    // is reported as not loggable rather than too large. The empty message for a zero-length body
    // means no line is appended.
    val message = when {
        contentLength == 0L -> ""
        contentType.isNotLoggable() -> "[response body omitted - not loggable]"
        isTooLarge(contentLength) -> "[response body omitted - too large]"
        else -> content.tryReadText(contentType) ?: "[response body omitted]"
    }
    if (message.isNotEmpty()) {
        log.append("<: ").append(message).append('\n')
    }
}

fun HttpProtocolVersion.toShortString(): String {
    // Uses the first letter of the protocol name, or '?' if the name is empty; a minor version of
    // 0 is left out.
    val text = name.getOrElse(0) { '?' }
    return when {
        minor > 0 -> "$text$major.$minor"
        else -> "$text$major"
    }
}

internal suspend fun ByteReadChannel.tryReadText(contentType: ContentType?): String? = try {
    // Reads at most 10,000 bytes for JSON and 1,000 for other types, cutting off anything longer.
    // Any failure returns null, which the caller turns into "[response body omitted]".
    val limit = if (contentType != null && contentType.match(ContentType.Application.Json)) MAX_LOG_SIZE else 1000L
    val charset = contentType?.charset() ?: Charsets.UTF_8
    this.readRemaining(limit).readText(charset = charset)
} catch (_: Throwable) {
    null
}

@OptIn(InternalAPI::class)
internal suspend fun HttpClientCallLogger.logResponseBody(
    response: HttpResponse,
) {
    val sb = StringBuilder()
    // Errors are swallowed so that body logging cannot fail the call; whatever text was appended
    // is still passed on, trimmed of its trailing newline.
    try {
        logResponseBody(sb, response.contentType(), response.contentLength(), response.rawContent)
    } catch (_: Throwable) {
    }
    logResponseBody(sb.toString().trim())
}
