@file:OptIn(InternalAPI::class)

package com.bellenor.sdk.data.network.logging.plugin

import com.bellenor.sdk.data.network.logging.requestBodyLog
import io.ktor.client.HttpClient
import io.ktor.client.call.replaceResponse
import io.ktor.client.plugins.api.ClientHook
import io.ktor.client.plugins.api.ClientPlugin
import io.ktor.client.plugins.api.createClientPlugin
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.HttpSendPipeline
import io.ktor.client.statement.HttpReceivePipeline
import io.ktor.client.statement.HttpResponse
import io.ktor.http.content.OutgoingContent
import io.ktor.util.AttributeKey
import io.ktor.util.split
import io.ktor.utils.io.InternalAPI
import io.ktor.utils.io.discard
import io.ktor.utils.io.KtorDsl
import io.ktor.utils.io.charsets.Charsets
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.launch

/**
 * A header whose value is logged as [placeholder] instead of its value.
 */
internal class SanitizedHeader(val placeholder: String, val predicate: (String) -> Boolean)

/**
 * Logs every message with "HttpClient: " in front of it to the standard output.
 */
internal class SimpleLogger : Logger {
    override fun log(level: Logger.Level, message: String) {
        println("HttpClient: $message")
    }
}

/**
 * Configuration of the [logging] plugin.
 */
@KtorDsl
class HttpLoggingConfig {
    internal val sanitizedHeaders = mutableListOf<SanitizedHeader>()
    internal val ignoredRequestHeaders = mutableListOf<(String) -> Boolean>()
    internal val ignoredResponseHeaders = mutableListOf<(String) -> Boolean>()

    internal var logger: Logger = Logger.SIMPLE

    var level: LogLevel = LogLevel.HEADERS

    /** Logs the headers whose name matches [predicate] as [placeholder]. */
    fun sanitizeHeader(placeholder: String = "***", predicate: (String) -> Boolean) {
        sanitizedHeaders.add(SanitizedHeader(placeholder, predicate))
    }

    /** Leaves the request headers whose name matches [predicate] out of the log. */
    fun ignoreRequestHeader(predicate: (String) -> Boolean) {
        ignoredRequestHeaders.add(predicate)
    }

    /** Leaves the response headers whose name matches [predicate] out of the log. */
    fun ignoreResponseHeader(predicate: (String) -> Boolean) {
        ignoredResponseHeaders.add(predicate)
    }
}

private val ClientCallLogger = AttributeKey<HttpClientCallLogger>("CallLogger")

private val requestCounter = AtomicLong()

/**
 * Logs each request with its id and tag, and its response, at the configured [LogLevel]. Request
 * bodies are logged when they are bytes of a loggable type, or as the summary a request carries in
 * its body log (uploads).
 */
val logging: ClientPlugin<HttpLoggingConfig> = createClientPlugin("Logging", ::HttpLoggingConfig) {
    val logger = pluginConfig.logger
    val level = pluginConfig.level
    val sanitizedHeaders = pluginConfig.sanitizedHeaders
    val ignoredRequestHeaders = pluginConfig.ignoredRequestHeaders
    val ignoredResponseHeaders = pluginConfig.ignoredResponseHeaders

    fun logRequest(request: HttpRequestBuilder) {
        val callLogger = HttpClientCallLogger(logger)
        request.attributes.put(ClientCallLogger, callLogger)
        request.attributes.put(RequestId, requestCounter.incrementAndGet())
        val log = StringBuilder()
        if (level.info) logRequestInfo(log, request)
        if (level.headers) {
            log.logHeaders("-> ", request.headers.entries(), sanitizedHeaders, ignoredRequestHeaders)
        }
        if (level.body) {
            val content = request.body as? OutgoingContent
            val bodyLog = request.attributes.requestBodyLog
            val message = when {
                bodyLog != null -> bodyLog()
                content is OutgoingContent.ByteArrayContent -> {
                    val bytes = content.bytes()
                    when {
                        bytes.isEmpty() -> ""
                        content.contentType.isNotLoggable() -> "[request body omitted - not loggable]"
                        isTooLarge(bytes.size.toLong()) -> "[request body omitted - too large]"
                        else -> String(bytes, Charsets.UTF_8)
                    }
                }
                content == null || content is OutgoingContent.NoContent -> ""
                else -> "[request body omitted]"
            }
            if (message.isNotEmpty()) log.append(">: ").append(message).append('\n')
        }
        callLogger.logRequest(log.toString())
        callLogger.closeRequestLog()
    }

    on(SendHook) { request ->
        if (level != LogLevel.NONE) {
            try {
                logRequest(request)
            } catch (_: Throwable) {
            }
        }
    }

    on(ResponseHook) { response ->
        val callLogger = response.call.attributes.getOrNull(ClientCallLogger) ?: return@on response
        val log = StringBuilder()
        logResponseBasic(log, response, level, sanitizedHeaders, ignoredResponseHeaders)
        callLogger.logResponseBasic(log.toString())
        if (!level.body) {
            callLogger.closeResponseLog(response.status.logLevel)
            return@on response
        }
        // The body is split, so the log reads one copy while the caller reads the other.
        val (logContent, callContent) = response.rawContent.split(response)
        val loggedResponse = response.call.replaceResponse { logContent }.response
        response.launch {
            callLogger.logResponseBody(loggedResponse)
            logContent.discard()
            callLogger.closeResponseLog(response.status.logLevel)
        }
        response.call.replaceResponse { callContent }.response
    }
}

/** Runs before a request is sent, with its final headers and body. */
private object SendHook : ClientHook<suspend (HttpRequestBuilder) -> Unit> {
    override fun install(client: HttpClient, handler: suspend (HttpRequestBuilder) -> Unit) {
        client.sendPipeline.intercept(HttpSendPipeline.Monitoring) {
            handler(context)
        }
    }
}

/** Runs when a response arrives, before its body is read; the handler returns the response to go on with. */
private object ResponseHook : ClientHook<suspend (HttpResponse) -> HttpResponse> {
    override fun install(client: HttpClient, handler: suspend (HttpResponse) -> HttpResponse) {
        client.receivePipeline.intercept(HttpReceivePipeline.After) { response ->
            proceedWith(handler(response))
        }
    }
}
