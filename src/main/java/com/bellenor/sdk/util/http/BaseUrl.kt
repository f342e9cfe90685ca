/*
 * Parses a base URL string once with Ktor's URLBuilder and keeps its host, protocol, port and path
 * without the leading slash. Equality, hashing and toString use the raw string, so two spellings
 * of one address are not equal. The matches methods test whether a request URL falls under this
 * base: same protocol and host, and a path that starts with the stored path.
 */
package com.bellenor.sdk.util.http

import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol
import io.ktor.http.encodedPath

class BaseUrl(private val urlString: String) {
    private val host: String

    private val protocol: URLProtocol

    val port: Int

    /**
     * The encoded path with no leading slash.
     */
    val encodedPath: String

    init {
        val builder = URLBuilder(urlString)
        host = builder.host
        protocol = builder.protocol
        port = builder.port
        encodedPath = builder.encodedPath.let { if (it.startsWith('/')) it.substring(1) else it }
    }

    override fun equals(other: Any?): Boolean =
        if (other is BaseUrl) urlString == other.urlString else false

    fun getHost() = host

    fun getProtocol() = protocol

    override fun hashCode(): Int = urlString.hashCode()

    fun matches(protocol: URLProtocol, host: String, path: String): Boolean =
        if (this.protocol != protocol || this.host != host) {
            false
        } else if (path.startsWith('/')) {
            // The start index 1 skips the request's leading slash, so the base path api/v1 matches
            // /api/v1/items.
            path.startsWith(encodedPath, 1)
        } else {
            path.startsWith(encodedPath)
        }

    override fun toString(): String = urlString

    fun matches(url: URLBuilder): Boolean = matches(url.protocol, url.host, url.encodedPath)
}
