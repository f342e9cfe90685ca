/*
 * OkHttp interceptor that builds one info log entry for each request before it is sent and one for
 * each response after it returns. intercept takes an identity from the request's HttpRequest tag;
 * when present, entries are prefixed with it so a request and its response can be paired,
 * otherwise arrows and the URL are used. Header and body output follow the constructor flags, and
 * bodies print as text only for plain, json or xml types. Failures from proceed go to Log.e and
 * are rethrown. Both entry builders return at once when Logger reports logging disabled.
 */
package com.bellenor.controller.engine

import android.util.Log
import com.bellenor.utils.Logger
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import okhttp3.Connection
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.http.promisesBody
import okio.Buffer
import okio.GzipSource

/**
 * Logs HTTP request and response.
 */
class HttpLogInterceptor(
    private val logTag: String,
    private val logHeaders: Boolean = true,
    private val logBody: Boolean = true
) : Interceptor {
    /**
     * Separates the start line, each header and the body within a single log entry.
     */
    private val lineSeparator: String = System.lineSeparator()

    /**
     * True for any Content-Encoding other than identity or gzip, ignoring case; a missing header
     * counts as known, so "br" gives true and "GZIP" gives false.
     */
    private fun bodyHasUnknownEncoding(headers: Headers): Boolean {
        val contentEncoding = headers["Content-Encoding"]
        return (contentEncoding != null &&
                !contentEncoding.equals("identity", ignoreCase = true) &&
                !contentEncoding.equals("gzip", ignoreCase = true))
    }

    /**
     * Uses the media type's charset parameter, falling back to UTF-8 when the type is null or
     * names none.
     */
    private fun getCharset(contentType: MediaType?): Charset {
        return contentType?.charset(StandardCharsets.UTF_8) ?: StandardCharsets.UTF_8
    }

    /**
     * Needs type text or application with subtype plain, json or xml, so text/html,
     * application/octet-stream and a null type are all false.
     */
    private fun isText(contentType: MediaType?): Boolean {
        val type = contentType?.type
        val subtype = contentType?.subtype
        return ((type == "text" || type == "application") &&
                (subtype == "plain" || subtype == "json" || subtype == "xml"))
    }

    /**
     * Appends the header at index i on its own line as "name: value".
     */
    private fun logHeader(text: StringBuilder, headers: Headers, i: Int) {
        val name = headers.name(i)
        text.append(lineSeparator)
        text.append(name)
        text.append(": ")
        // Bearer tokens are kept out of the log
        text.append(if (name.equals("Authorization", ignoreCase = true)) "<redacted>" else headers.value(i))
    }

    private fun logRequest(id: String?, request: Request, connection: Connection?) {
        if (!Logger.isEnabled()) {
            return
        }

        val text = StringBuilder()
        val requestBody = request.body

        // A tagged request starts with ">>> id-", an untagged one with "--> ".
        if (!id.isNullOrEmpty()) {
            text.append(">>> ").append(id).append("-")
        } else {
            text.append("--> ")
        }

        text.append(request.method)
            .append(" ")
            .append(request.url)

        if (connection != null) {
            text.append(" ").append(connection.protocol())
        }

        if (logHeaders) {
            val headers = request.headers
            // Content-Type and Content-Length come from the body and are shown only when not
            // already set as headers; a length of -1 means unknown and is skipped.
            if (requestBody != null) {
                val contentType = requestBody.contentType()
                if (contentType != null && headers["Content-Type"] == null) {
                    text.append(lineSeparator)
                    text.append("Content-Type: $contentType")
                }
                if (requestBody.contentLength() != -1L && headers["Content-Length"] == null) {
                    text.append(lineSeparator)
                    text.append("Content-Length: ${requestBody.contentLength()}")
                }
            }
            for (i in 0 until headers.size) {
                logHeader(text, headers, i)
            }
        }

        if (logBody && requestBody != null) {
            text.append(lineSeparator)

            val contentType = requestBody.contentType()
            if (isText(contentType)) {
                val buffer = Buffer()
                // The body is serialized into a separate buffer, so writeTo runs once for the log
                // in addition to the real send.
                requestBody.writeTo(buffer)
                val charset = getCharset(contentType)
                text.append(buffer.readString(charset))
            } else {
                // Non-text bodies show only their declared length, which reads -1 when unknown.
                text.append("(binary ${requestBody.contentLength()}-byte body)")
            }
        }

        Logger.logi(logTag, text.toString())
    }

    /**
     * startNs is the nanoTime taken just before proceed, so the elapsed time covers the whole
     * downstream chain.
     */
    private fun logResponse(id: String?, startNs: Long, response: Response) {
        if (!Logger.isEnabled()) {
            return
        }

        // Integer division truncates, so 2,499,999 ns gives 2 ms.
        val tookMs = (System.nanoTime() - startNs) / 1000000L
        val text = StringBuilder()
        val responseBody = response.body!!
        val headers = response.headers
        val contentLength = responseBody.contentLength()

        if (!id.isNullOrEmpty()) {
            text.append("<<< ").append(id).append(": ")
        } else {
            text.append("<-- ")
        }

        text.append(response.code)
        if (response.message.isNotEmpty()) {
            text.append(" ").append(response.message)
        }

        // The URL is repeated only for untagged responses; tagged ones are matched to their
        // request by id.
        if (id.isNullOrEmpty()) {
            text.append(" ").append(response.request.url)
        }

        text.append(" (").append(tookMs).append("ms)")

        if (logHeaders) {
            for (i in 0 until headers.size) {
                logHeader(text, headers, i)
            }
        }

        // A body is printed only when the response promises one and its length is not zero; an
        // unknown length of -1 still goes through.
        if (logBody && response.promisesBody() && contentLength != 0L) {
            text.append(lineSeparator)
            if (bodyHasUnknownEncoding(response.headers)) {
                text.append("(encoded body omitted)")
            } else {
                val contentType = responseBody.contentType()
                if (isText(contentType)) {
                    val source = responseBody.source()
                    // Buffers the whole body without consuming it, so the caller can still read
                    // the response afterwards.
                    source.request(Long.MAX_VALUE)
                    var buffer = source.buffer

                    // For gzip, a clone of the buffered bytes is inflated into a fresh buffer,
                    // leaving the source's own buffer untouched.
                    if ("gzip".equals(headers["Content-Encoding"], ignoreCase = true)) {
                        GzipSource(buffer.clone()).use { gzippedResponseBody ->
                            buffer = Buffer()
                            buffer.writeAll(gzippedResponseBody)
                        }
                    }

                    // Reads from yet another clone, so the buffer itself stays unread.
                    text.append(buffer.clone().readString(getCharset(contentType)))
                } else {
                    text.append("(bytes...)")
                }
            }
        }

        Logger.logi(logTag, text.toString())
    }

    /**
     * Logs the request, starts the clock, proceeds, then logs the response; an exception from
     * proceed skips the response entry.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Without an HttpRequest tag, id is null and the arrow forms are used.
        val id = request.tag(HttpRequest::class.java)?.getIdentity()
        logRequest(id, request, chain.connection())
        val startNs = System.nanoTime()
        val response: Response
        try {
            response = chain.proceed(request)
        } catch (e: Exception) {
            if (!id.isNullOrEmpty()) {
                Log.e(logTag, "<<< $id HTTP FAILED: $e")
            } else {
                Log.e(logTag, "<-- HTTP FAILED: $e")
            }
            // Rethrows the same exception so callers still see the failure.
            throw e
        }
        logResponse(id, startNs, response)
        return response
    }
}
