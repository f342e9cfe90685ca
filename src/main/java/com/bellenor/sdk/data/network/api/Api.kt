/*
 * Wraps a Ktor HttpClient with helpers that send one tagged request and turn the response into
 * either a decoded value or an ApiFailureException. Each GET, POST, PUT and DELETE helper comes in
 * two forms: a plain one that returns the decoded body, and a "2" form that returns the status
 * code paired with it. All of them follow the same path: set the request tag, run the caller's
 * block, then branch on the status code. A 2xx response is decoded, or skipped when Unit is
 * wanted. A 4xx body is parsed into an ApiError, and any other status fails with an empty
 * ApiError. download instead hands the open response to saveBodyTo, together with a temporary file
 * and the final file.
 */
package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import com.bellenor.sdk.platform.sentry
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.content.ProgressListener
import io.ktor.client.plugins.onDownload
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess
import io.ktor.serialization.JsonConvertException
import java.io.File
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive

/**
 * Subclasses get the helpers below and pass in a configured client. The helpers are public inline
 * functions whose bodies are copied into callers, so httpClient must stay visible enough for
 * inlined code to read it, or compilation fails.
 */
abstract class Api(
    val httpClient: HttpClient,
) {

    /**
     * Downloads [sourceUrl] through a temporary file placed next to [destFile].
     */
    suspend fun download(
        method: HttpMethod,
        sourceUrl: String,
        destFile: File,
        listener: ProgressListener? = null,
        buildRequest: HttpRequestBuilder.() -> Unit = {}
    ) {
        // parentFile is null when destFile is a bare name. mkdirs is then skipped, and File(null,
        // name) resolves the temporary file against the working directory. The result of mkdirs is
        // ignored, so a directory that cannot be made only shows up as a failure when the body is
        // written.
        val parentDir = destFile.parentFile
        parentDir?.mkdirs()

        // For a destination named "clip.mp4", the temporary file is "clip.mp4.tmp" in the same
        // directory.
        val tempFile = File(parentDir, "${destFile.name}.tmp")

        // The response stays open only while the handler runs, so the body has to be consumed
        // inside the handler passed to execute.
        HttpStatement(
            builder = HttpRequestBuilder().apply {
                // buildRequest runs last, so the caller's block can still replace the method, URL,
                // tag or download listener set here.
                this.method = method
                this.setApiRequestTag("DownloadFile")
                this.url(sourceUrl)
                // A null listener is accepted, so a download without progress reporting needs no
                // special case.
                this.onDownload(listener)
                this.buildRequest()
            },
            client = httpClient,
        ).execute { response -> response.saveBodyTo(tempFile = tempFile, destFile = destFile) }
    }

    /**
     * The block is crossinline because it is invoked inside the lambda given to delete, not
     * directly in this function's body. T is reified, so the decoder and the Unit check can see
     * the real type at each call site.
     */
    suspend inline fun <reified T> httpDelete(
        tag: String,
        urlString: String,
        crossinline block: HttpRequestBuilder.() -> Unit = {},
    ): T {
        val response = httpClient.delete(urlString) {
            this.setApiRequestTag(tag)
            block()
        }

        // isSuccess covers 200 through 299, so a 204 with an empty body still lands here.
        return if (response.status.isSuccess()) {
            // A Unit result needs no body decoding
            (Unit as? T)?.let { return it }
            // The cast succeeds when T is Unit, and also when T is Any or Any?. In those cases
            // Unit is returned and the body is never read.
            try {
                return response.body()
            } catch (ex: JsonConvertException) {
                // Only JSON conversion failures are reported before being rethrown. Other decoding
                // exceptions reach the caller without being captured.
                sentry.capture(ex)
                throw ex
            }
        } else if (response.status.value < 400 || response.status.value >= 500) {
            // This branch takes any non-2xx status outside 400..499. For example, 302 or 503
            // throws here with a default ApiError, and the body is left unread.
            throw ApiFailureException(response.status, ApiError())
        } else {
            // Client errors carry a JSON error description
            val apiError = try {
                // A 4xx body that is not a JSON object makes body throw. A field of the wrong
                // shape does too: "errorCode":"E1" fails in int, and an object-valued "message"
                // fails in jsonPrimitive. Either way the catch below replaces the whole ApiError
                // with the default.
                val json = response.body<JsonObject>()
                // When "info" is absent, the whole JSON object is kept as info. A missing "usages"
                // becomes 0, while missing errorCode, errorKey or message stay null.
                ApiError(
                    errorCode = json["errorCode"]?.jsonPrimitive?.int,
                    errorKey = json["errorKey"]?.jsonPrimitive?.content,
                    message = json["message"]?.jsonPrimitive?.content,
                    info = json["info"] ?: json,
                    usages = json["usages"]?.jsonPrimitive?.int ?: 0,
                )
            } catch (e: Throwable) {
                // Parsing failures never escape, so a 4xx always ends in ApiFailureException
                // carrying the original status.
                ApiError()
            }
            throw ApiFailureException(response.status, apiError)
        }
    }

    /**
     * Same contract as httpDelete, but the status is returned as well, so callers can tell, for
     * example, 200 from 204 after a successful delete.
     */
    suspend inline fun <reified T> httpDelete2(
        tag: String,
        urlString: String,
        crossinline block: HttpRequestBuilder.() -> Unit = {},
    ): Pair<HttpStatusCode, T> {
        val response = httpClient.delete(urlString) {
            this.setApiRequestTag(tag)
            block()
        }

        return if (response.status.isSuccess()) {
            // The elvis decodes the body only when the Unit cast yields null. A T that accepts
            // Unit therefore gets Unit paired with the status.
            val result = (Unit as? T) ?: try {
                response.body<T>()
            } catch (ex: JsonConvertException) {
                sentry.capture(ex)
                throw ex
            }
            Pair(response.status, result)
        } else if (response.status.value < 400 || response.status.value >= 500) {
            // Non-2xx codes outside 400..499 are handled exactly as in httpDelete.
            throw ApiFailureException(response.status, ApiError())
        } else {
            val apiError = try {
                val json = response.body<JsonObject>()
                ApiError(
                    errorCode = json["errorCode"]?.jsonPrimitive?.int,
                    errorKey = json["errorKey"]?.jsonPrimitive?.content,
                    message = json["message"]?.jsonPrimitive?.content,
                    info = json["info"] ?: json,
                    usages = json["usages"]?.jsonPrimitive?.int ?: 0,
                )
            } catch (e: Throwable) {
                ApiError()
            }
            throw ApiFailureException(response.status, apiError)
        }
    }

    /**
     * GET counterpart of httpDelete, with identical status handling and error parsing.
     */
    suspend inline fun <reified T> httpGet(
        tag: String,
        urlString: String,
        crossinline block: HttpRequestBuilder.() -> Unit = {},
    ): T {
        val response = httpClient.get(urlString) {
            this.setApiRequestTag(tag)
            block()
        }

        return if (response.status.isSuccess()) {
            (Unit as? T)?.let { return it }
            try {
                return response.body()
            } catch (ex: JsonConvertException) {
                sentry.capture(ex)
                throw ex
            }
        } else if (response.status.value < 400 || response.status.value >= 500) {
            // Non-4xx failures carry an empty ApiError, so callers must rely on the status for
            // these.
            throw ApiFailureException(response.status, ApiError())
        } else {
            val apiError = try {
                val json = response.body<JsonObject>()
                ApiError(
                    errorCode = json["errorCode"]?.jsonPrimitive?.int,
                    errorKey = json["errorKey"]?.jsonPrimitive?.content,
                    message = json["message"]?.jsonPrimitive?.content,
                    info = json["info"] ?: json,
                    usages = json["usages"]?.jsonPrimitive?.int ?: 0,
                )
            } catch (e: Throwable) {
                ApiError()
            }
            throw ApiFailureException(response.status, apiError)
        }
    }

    /**
     * GET counterpart of httpDelete2, returning the status alongside the decoded body.
     */
    suspend inline fun <reified T> httpGet2(
        tag: String,
        urlString: String,
        crossinline block: HttpRequestBuilder.() -> Unit = {},
    ): Pair<HttpStatusCode, T> {
        val response = httpClient.get(urlString) {
            this.setApiRequestTag(tag)
            block()
        }

        return if (response.status.isSuccess()) {
            val result = (Unit as? T) ?: try {
                response.body<T>()
            } catch (ex: JsonConvertException) {
                sentry.capture(ex)
                throw ex
            }
            Pair(response.status, result)
        } else if (response.status.value < 400 || response.status.value >= 500) {
            // Non-success codes outside 400..499 are rejected here, as in the other helpers.
            throw ApiFailureException(response.status, ApiError())
        } else {
            val apiError = try {
                val json = response.body<JsonObject>()
                ApiError(
                    errorCode = json["errorCode"]?.jsonPrimitive?.int,
                    errorKey = json["errorKey"]?.jsonPrimitive?.content,
                    message = json["message"]?.jsonPrimitive?.content,
                    info = json["info"] ?: json,
                    usages = json["usages"]?.jsonPrimitive?.int ?: 0,
                )
            } catch (e: Throwable) {
                ApiError()
            }
            throw ApiFailureException(response.status, apiError)
        }
    }

    /**
     * POST counterpart of httpDelete. Request bodies and headers come only from the caller's
     * block.
     */
    suspend inline fun <reified T> httpPost(
        tag: String,
        urlString: String,
        crossinline block: HttpRequestBuilder.() -> Unit = {},
    ): T {
        val response = httpClient.post(urlString) {
            this.setApiRequestTag(tag)
            block()
        }

        return if (response.status.isSuccess()) {
            (Unit as? T)?.let { return it }
            try {
                // Decoding happens on the open response here. A JsonConvertException is reported
                // and then rethrown unchanged.
                return response.body()
            } catch (ex: JsonConvertException) {
                sentry.capture(ex)
                throw ex
            }
        } else if (response.status.value < 400 || response.status.value >= 500) {
            throw ApiFailureException(response.status, ApiError())
        } else {
            val apiError = try {
                val json = response.body<JsonObject>()
                ApiError(
                    errorCode = json["errorCode"]?.jsonPrimitive?.int,
                    errorKey = json["errorKey"]?.jsonPrimitive?.content,
                    message = json["message"]?.jsonPrimitive?.content,
                    info = json["info"] ?: json,
                    usages = json["usages"]?.jsonPrimitive?.int ?: 0,
                )
            } catch (e: Throwable) {
                ApiError()
            }
            throw ApiFailureException(response.status, apiError)
        }
    }

    /**
     * POST counterpart of httpDelete2. It suits endpoints whose callers need to tell, for example,
     * 200 from 201.
     */
    suspend inline fun <reified T> httpPost2(
        tag: String,
        urlString: String,
        crossinline block: HttpRequestBuilder.() -> Unit = {},
    ): Pair<HttpStatusCode, T> {
        val response = httpClient.post(urlString) {
            this.setApiRequestTag(tag)
            block()
        }

        return if (response.status.isSuccess()) {
            val result = (Unit as? T) ?: try {
                response.body<T>()
            } catch (ex: JsonConvertException) {
                sentry.capture(ex)
                throw ex
            }
            Pair(response.status, result)
        } else if (response.status.value < 400 || response.status.value >= 500) {
            // Non-4xx failures throw with a default ApiError, and the response body is not
            // inspected.
            throw ApiFailureException(response.status, ApiError())
        } else {
            val apiError = try {
                val json = response.body<JsonObject>()
                ApiError(
                    errorCode = json["errorCode"]?.jsonPrimitive?.int,
                    errorKey = json["errorKey"]?.jsonPrimitive?.content,
                    message = json["message"]?.jsonPrimitive?.content,
                    info = json["info"] ?: json,
                    usages = json["usages"]?.jsonPrimitive?.int ?: 0,
                )
            } catch (e: Throwable) {
                ApiError()
            }
            throw ApiFailureException(response.status, apiError)
        }
    }

    /**
     * PUT counterpart of httpDelete, with the same Unit shortcut and 4xx parsing.
     */
    suspend inline fun <reified T> httpPut(
        tag: String,
        urlString: String,
        crossinline block: HttpRequestBuilder.() -> Unit = {},
    ): T {
        val response = httpClient.put(urlString) {
            this.setApiRequestTag(tag)
            block()
        }

        return if (response.status.isSuccess()) {
            (Unit as? T)?.let { return it }
            try {
                return response.body()
            } catch (ex: JsonConvertException) {
                sentry.capture(ex)
                throw ex
            }
        } else if (response.status.value < 400 || response.status.value >= 500) {
            // Non-success codes outside 400..499 throw here with an empty ApiError.
            throw ApiFailureException(response.status, ApiError())
        } else {
            val apiError = try {
                val json = response.body<JsonObject>()
                ApiError(
                    errorCode = json["errorCode"]?.jsonPrimitive?.int,
                    errorKey = json["errorKey"]?.jsonPrimitive?.content,
                    message = json["message"]?.jsonPrimitive?.content,
                    info = json["info"] ?: json,
                    usages = json["usages"]?.jsonPrimitive?.int ?: 0,
                )
            } catch (e: Throwable) {
                ApiError()
            }
            throw ApiFailureException(response.status, apiError)
        }
    }

    /**
     * PUT counterpart of httpDelete2, returning the status paired with the decoded result.
     */
    suspend inline fun <reified T> httpPut2(
        tag: String,
        urlString: String,
        crossinline block: HttpRequestBuilder.() -> Unit = {},
    ): Pair<HttpStatusCode, T> {
        val response = httpClient.put(urlString) {
            this.setApiRequestTag(tag)
            block()
        }

        return if (response.status.isSuccess()) {
            val result = (Unit as? T) ?: try {
                response.body<T>()
            } catch (ex: JsonConvertException) {
                sentry.capture(ex)
                throw ex
            }
            Pair(response.status, result)
        } else if (response.status.value < 400 || response.status.value >= 500) {
            // Statuses such as 301 or 500 reach this branch and throw without parsing the body.
            throw ApiFailureException(response.status, ApiError())
        } else {
            val apiError = try {
                val json = response.body<JsonObject>()
                ApiError(
                    errorCode = json["errorCode"]?.jsonPrimitive?.int,
                    errorKey = json["errorKey"]?.jsonPrimitive?.content,
                    message = json["message"]?.jsonPrimitive?.content,
                    info = json["info"] ?: json,
                    usages = json["usages"]?.jsonPrimitive?.int ?: 0,
                )
            } catch (e: Throwable) {
                ApiError()
            }
            throw ApiFailureException(response.status, apiError)
        }
    }
}

/**
 * Setter form of [apiRequestTag] that the API clients call.
 */
fun HttpRequestBuilder.setApiRequestTag(tag: String?) {
    // Every helper above calls this before running the caller's block, so a block that sets the
    // tag itself overrides the tag passed in. A null tag is stored as null.
    apiRequestTag = tag
}
