/*
 * Turns an HttpRequest into a Ktor request, runs it, and turns the reply into an HttpResponse or a
 * BellenorException. The suspend call runs a request and throws to its caller, while newCall wraps
 * the request in a CallImpl whose enqueue runs it on a coroutine and reports through a Callback.
 * Both paths go through the private call, which builds the Ktor request using config and
 * applyTimeout, and then through adapt, which maps the status and reads the body in the form the
 * request expects.
 */
package com.bellenor.controller.engine

import com.google.gson.JsonParser
import com.google.gson.JsonSyntaxException
import com.bellenor.sdk.SpondroidSdk
import com.bellenor.sdk.data.network.api.apiRequestTag
import com.bellenor.sdk.data.network.api.chatApiPath
import com.bellenor.sdk.data.network.api.storageContext
import com.bellenor.sdk.data.network.auth.plugin.avoidRefreshCoreToken
import com.bellenor.sdk.domain.model.upload.StorageContext
import com.bellenor.sdk.util.json.JSON
import com.bellenor.utils.Logger
import io.ktor.client.plugins.HttpTimeoutConfig
import io.ktor.client.plugins.onUpload
import io.ktor.client.plugins.timeout
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsChannel
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.readRawBytes
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.contentLength
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import io.ktor.utils.io.jvm.javaio.toInputStream
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

object HttpClient {
    /**
     * SupervisorJob keeps one failed call from cancelling the others launched here; the scope is
     * made on the first enqueue that gives no scope of its own.
     */
    private val defaultScope by lazy { CoroutineScope(SupervisorJob() + Dispatchers.IO) }

    @JvmStatic
    fun getInstance(): HttpClient = this

    interface Callback {
        fun onFailure(call: Call, e: BellenorException)
        fun onResponse(call: Call, response: HttpResponse)
    }

    interface Call {
        fun cancel()

        fun enqueue(callback: Callback)
        fun enqueue(scope: CoroutineScope, callback: Callback)
        fun isCanceled(): Boolean
        fun isExecuted(): Boolean
        fun request(): HttpRequest

        companion object {
            /**
             * A null call is ignored.
             */
            fun cancel(call: Call?) {
                call?.cancel()
            }
        }
    }

    class CallImpl(private val request: HttpRequest, private val ktor: io.ktor.client.HttpClient) : Call {
        /**
         * Volatile because enqueue writes the job and cancel or the status checks may read it from
         * other threads.
         */
        @Volatile
        private var job: Job? = null

        override fun enqueue(callback: Callback) {
            enqueue(defaultScope, callback)
        }

        override fun enqueue(scope: CoroutineScope, callback: Callback) {
            // Enqueueing again cancels the run already started before launching a new one.
            job?.cancel()

            job = scope.launch(Dispatchers.IO) {
                val response: io.ktor.client.statement.HttpResponse = try {
                    call(ktor, request)
                } catch (_: CancellationException) {
                    return@launch
                } catch (e: Throwable) {
                    withoutThrowing {
                        callback.onFailure(this@CallImpl, BellenorException(3, e.message))
                    }
                    return@launch
                }

                val adapted: HttpResponse = try {
                    HttpClient.adapt(request, response)
                } catch (e: Throwable) {
                    withoutThrowing {
                        callback.onFailure(
                            this@CallImpl,
                            (e as? BellenorException) ?: BellenorException(8)
                        )
                    }
                    return@launch
                }

                // Callback code runs inside withoutThrowing, so an exception it throws is only
                // logged and does not escape into the scope.
                withoutThrowing {
                    callback.onResponse(this@CallImpl, adapted)
                }
            }
        }

        override fun cancel() {
            // Cancels both the coroutine and the request object, so cancel works even before
            // enqueue has created a job.
            job?.cancel()
            request.cancel()
        }

        override fun isExecuted(): Boolean {
            // Job.isCompleted is also true for a cancelled job once it has finished; before
            // enqueue there is no job and this returns false.
            return job?.isCompleted == true
        }

        override fun isCanceled(): Boolean {
            return job?.isCancelled == true
        }

        override fun request(): HttpRequest {
            return request
        }
    }

    /**
     * Logs and swallows every Throwable the block throws.
     */
    private fun withoutThrowing(block: () -> Unit) {
        try {
            block()
        } catch (e: Throwable) {
            Logger.loge("HttpClient", "unexpected exception", e)
        }

    }

    fun newCall(request: HttpRequest): Call {
        return CallImpl(
            request,
            SpondroidSdk.diContainer.httpClient
        )
    }

    /**
     * Unlike enqueue, failures here are thrown to the caller, not turned into callbacks.
     */
    suspend fun call(request: HttpRequest): HttpResponse {
        val httpResponse = call(SpondroidSdk.diContainer.httpClient, request)
        return adapt(request    , httpResponse)
    }


    private suspend fun call(
        client: io.ktor.client.HttpClient,
        request: HttpRequest
    ): io.ktor.client.statement.HttpResponse {
        val urlString = request.url

        val requestBuilder = HttpRequestBuilder()

        // Only these four method strings are accepted; any other throws before a request is sent.
        val httpMethod = when (request.method) {
            "GET" -> HttpMethod.Get
            "PUT" -> HttpMethod.Put
            "POST" -> HttpMethod.Post
            "DELETE" -> HttpMethod.Delete
            else -> throw IllegalArgumentException("unknown http method: ${request.method}")
        }

        requestBuilder.method = httpMethod

        config(requestBuilder, urlString, request)

        // config may change the method, so it is set again
        requestBuilder.method = httpMethod

        return HttpStatement(requestBuilder, client).execute()
    }

    /**
     * Copies the tag, the token-refresh opt-out, the routing, the timeouts, the headers, the body
     * and the upload progress from the HttpRequest onto the Ktor builder.
     */
    private fun config(requestBuilder: HttpRequestBuilder, urlString: String, request: HttpRequest) {
        request.tag?.let {
            requestBuilder.apiRequestTag = it
        }

        if (request.isAvoidRefreshToken) {
            requestBuilder.avoidRefreshCoreToken()
        }

        val api = request.attributes?.get("api")
        // Chat requests pass the request URL as chatApiPath and never call url(); all other
        // requests set the URL directly.
        if ("chat" == api) {
            requestBuilder.chatApiPath = request.url
        } else {
            requestBuilder.url(urlString)
            if ("storage" == api) {
                val storageContext = request.attributes?.get("storage_context")
                if (!storageContext.isNullOrEmpty()) {
                    // The storage context arrives as a JSON string attribute, and a decode failure
                    // throws out of call.
                    requestBuilder.storageContext = JSON.decodeFromString<StorageContext?>(storageContext)
                }
            }

        }

        // The timeout is set only when the request has one; otherwise the client's own settings
        // apply.
        request.timeout?.let {
            requestBuilder.timeout {
                applyTimeout(it, this)
            }
        }

        request.body?.contentType()?.let {
            requestBuilder.header(HttpHeaders.ContentType, it)
        }

        // Custom headers are added after the body's Content-Type header.
        request.headers?.forEach { (key, value) ->
            requestBuilder.header(key, value)
        }

        requestBuilder.setRequestBody(request.body)

        // Upload progress is forwarded to the listener only when the body supplies one.
        request.body?.progressListener()?.let { listener ->
            requestBuilder.onUpload { bytesSentTotal, contentLength ->
                listener.onProgress(bytesSentTotal, contentLength)
            }
        }
    }

    private suspend fun adapt(
        request: HttpRequest,
        response: io.ktor.client.statement.HttpResponse
    ): HttpResponse {
        val status = response.status

        // A failed status always ends in a thrown BellenorException.
        if (!status.isSuccess()) {
            // A status with no BellenorError mapping is thrown as the unknown error, and its body is
            // not read.
            val error = BellenorError.fromHttpStatusCode(status.value, status.description)
                ?: throw BellenorException(BellenorError.unknown())

            // the error body is optional; failures reading or parsing it are ignored
            runCatching {
                // The body is parsed into the error only when the reply is declared as JSON.
                val contentType = response.contentType()

                if (contentType != null && contentType.match(ContentType.Application.Json)) {
                    val responseBodyText = response.bodyAsText()

                    error.contentElement = JsonParser.parseString(responseBodyText)
                }
            }

            throw BellenorException(error)
        }

        val contentType: String? = response.contentType()?.toString()
        // When the reply has no Content-Length header, the length is reported as 0.
        val contentLength: Long = response.contentLength() ?: 0L

        val responseBody = try {
            when (request.expectedResponseType) {
                // Not caught below, so a request with no expected type fails with code 8.
                null -> throw BellenorException(8, "unknown response type")

                HttpRequest.ExpectedResponseType.TEXT -> {
                    val text = response.bodyAsText()

                    HttpResponse.TextBody(
                        contentType ?: "text/plain",
                        contentLength,
                        text
                    )
                }

                HttpRequest.ExpectedResponseType.JSON -> {
                    val text = response.bodyAsText()
                    val element = JsonParser.parseString(text)

                    HttpResponse.JsonBody(
                        contentType ?: "application/json",
                        contentLength,
                        text,
                        element
                    )
                }

                HttpRequest.ExpectedResponseType.BYTES -> {
                    HttpResponse.BytesBody(
                        contentType ?: "application/octet-stream",
                        contentLength,
                        response.readRawBytes()
                    )
                }

                HttpRequest.ExpectedResponseType.BYTE_STREAM -> {
                    // The stream reads from the live response channel after adapt has returned, so
                    // the caller consumes the body later.
                    HttpResponse.ByteStreamBody(
                        contentType ?: "application/octet-stream",
                        contentLength,
                        response.bodyAsChannel().toInputStream()
                    )
                }
            }
        } catch (e: IOException) {
            throw BellenorException(3, e.message)
        } catch (e: JsonSyntaxException) {
            throw BellenorException(4, e.message)
        }

        val keys = request.expectedResponseHeaderKeys
        // Only the requested headers are copied, and requested headers the reply lacks are left
        // out, so the map can be empty; with no keys requested the result is null.
        val headers: Map<String, String>? = if (!keys.isNullOrEmpty()) {
            val map = HashMap<String, String>(keys.size)
            for (key in keys) {
                val value = response.headers[key]
                if (value != null) {
                    map[key] = value
                }
            }
            map
        } else {
            null
        }

        return HttpResponse(
            request,
            status.value,
            status.description,
            headers,
            responseBody
        )
    }

    /**
     * Example: connect 10, read 30 and write 20 seconds give a whole-request limit of 60000 ms, a
     * connect limit of 10000 ms and a socket limit of 30000 ms, since the socket limit takes the
     * larger of read and write.
     */
    private fun applyTimeout(timeout: HttpTimeout, config: HttpTimeoutConfig) {
        with(config) {
            requestTimeoutMillis = (
                        timeout.connectTimeoutSeconds +
                                timeout.readTimeoutSeconds +
                                timeout.writeTimeoutSeconds
                    ) * 1000L

            connectTimeoutMillis = timeout.connectTimeoutSeconds * 1000L

            val socketTimeoutSeconds = maxOf(timeout.readTimeoutSeconds, timeout.writeTimeoutSeconds)
            socketTimeoutMillis = socketTimeoutSeconds * 1000L
        }
    }
}
