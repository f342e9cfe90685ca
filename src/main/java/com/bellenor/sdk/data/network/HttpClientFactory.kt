/*
 * Builds Ktor HTTP clients on the OkHttp engine, with one set of defaults for every request. Each
 * request goes to the configured host and gets JSON and language headers, a user agent, timeouts
 * and JSON body conversion. The traffic monitor and sentinel plugins are always installed, while
 * authentication and logging are added only when their configs are given.
 */
package com.bellenor.sdk.data.network

import com.bellenor.sdk.config.ServerConfig
import com.bellenor.sdk.data.network.auth.AuthConfig
import com.bellenor.sdk.data.network.logging.LoggingConfig
import com.bellenor.sdk.util.getDefaultLocale
import com.bellenor.sdk.util.json.JSON
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.HttpTimeoutConfig
import io.ktor.client.plugins.UserAgent
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.contentType
import io.ktor.serialization.kotlinx.json.json

class HttpClientFactory(
    private val userAgent: String,
    private val authConfig: AuthConfig?,
    private val loggingConfig: LoggingConfig?
) {
    private companion object {
        /**
         * The base URL comes from ServerConfig.hostUrl. Content-Type and Accept-Language are
         * appended only when these default headers don't already contain them, and the language
         * tag comes from getDefaultLocale().
         */
        val defaultRequest: DefaultRequest.DefaultRequestBuilder.() -> Unit = {
            url(ServerConfig.hostUrl)
            if (!headers.contains(HttpHeaders.ContentType)) {
                contentType(ContentType.Application.Json)
            }
            if (!headers.contains(HttpHeaders.AcceptLanguage)) {
                headers.append(HttpHeaders.AcceptLanguage, getDefaultLocale().toLanguageTag())
            }
        }

        /**
         * A null request timeout puts no limit on the whole call, so long transfers are bounded
         * only by the 10 s connect limit and the 60 s socket limit.
         */
        val timeout: HttpTimeoutConfig.() -> Unit = {
            requestTimeoutMillis = null
            connectTimeoutMillis = 10 * 1000L
            socketTimeoutMillis = 60 * 1000L
        }
    }

    /**
     * Each call builds a new, separate client with its own OkHttp engine.
     */
    fun createHttpClient(): HttpClient = HttpClient(OkHttp) { configureClient(this) }

    private fun configureClient(config: HttpClientConfig<*>) {
        config.defaultRequest(block = defaultRequest)
        config.install(UserAgent) { agent = userAgent }
        config.install(HttpTimeout, timeout)
        config.install(ContentNegotiation) { json(JSON) }
        config.install(HttpTrafficMonitor.Plugin)
        config.install(HttpSentinel.Plugin)
        // The optional configs are applied last, after the fixed plugins, and a null config skips
        // its step.
        authConfig?.install(config)
        loggingConfig?.install(config)
    }
}
