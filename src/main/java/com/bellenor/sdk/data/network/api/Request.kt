package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.domain.model.upload.StorageContext

import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import io.ktor.util.AttributeKey
import io.ktor.util.Attributes
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.buildJsonObject

/**
 * Creates a new request builder pointing to the provided [urlString] and executes it as a GET request. The request
 * automatically receives the provided [storageContext] and [tag], marking it as a storage request.
 */
suspend inline fun HttpClient.storageGet(
    tag: String,
    urlString: String,
    storageContext: StorageContext,
    block: HttpRequestBuilder.() -> Unit = {},
): HttpResponse {
    // block() runs after the tag and storage context are set, so it can override them; setting
    // storageContext to null inside block removes the storage marking.
    val builder = HttpRequestBuilder().apply {
        url(urlString)
        this.apiRequestTag = tag
        this.storageContext = storageContext
        block()
    }
    // The method is assigned after block() so a block that changes method cannot change the verb
    // of this helper.
    builder.method = HttpMethod.Get
    return HttpStatement(builder, this).execute()
}

/**
 * Executes a POST request against the given storage [urlString].
 */
suspend inline fun HttpClient.storagePost(
    tag: String,
    urlString: String,
    storageContext: StorageContext,
    block: HttpRequestBuilder.() -> Unit = {},
): HttpResponse {
    val builder = HttpRequestBuilder().apply {
        // Presetting the method lets block() see POST while it runs; the assignment after block()
        // makes it final.
        method = HttpMethod.Post
        url(urlString)
        this.apiRequestTag = tag
        this.storageContext = storageContext
        block()
    }
    // Reasserted so that any method set inside block() is discarded.
    builder.method = HttpMethod.Post
    return HttpStatement(builder, this).execute()
}

/**
 * Executes a PUT request against the given storage [urlString].
 */
suspend inline fun HttpClient.storagePut(
    tag: String,
    urlString: String,
    storageContext: StorageContext,
    block: HttpRequestBuilder.() -> Unit = {},
): HttpResponse {
    val builder = HttpRequestBuilder().apply {
        method = HttpMethod.Put
        url(urlString)
        this.apiRequestTag = tag
        this.storageContext = storageContext
        block()
    }
    builder.method = HttpMethod.Put
    return HttpStatement(builder, this).execute()
}

/**
 * Executes a DELETE request against the given storage [urlString].
 */
suspend inline fun HttpClient.storageDelete(
    tag: String,
    urlString: String,
    storageContext: StorageContext,
    block: HttpRequestBuilder.() -> Unit = {},
): HttpResponse {
    val builder = HttpRequestBuilder().apply {
        method = HttpMethod.Delete
        url(urlString)
        this.apiRequestTag = tag
        this.storageContext = storageContext
        block()
    }
    builder.method = HttpMethod.Delete
    return HttpStatement(builder, this).execute()
}

/**
 * Executes a GET request marked as a chat API request.
 */
suspend inline fun HttpClient.chatGet(
    tag: String,
    chatApiPath: String,
    block: HttpRequestBuilder.() -> Unit = {},
): HttpResponse {
    // No url() call is made here, so the path travels only as the chat-api-request-path attribute
    // unless block() sets a URL.
    val builder = HttpRequestBuilder().apply {
        this.apiRequestTag = tag
        this.chatApiPath = chatApiPath
        block()
    }
    // Reasserted after block() so the request always goes out as GET.
    builder.method = HttpMethod.Get
    return HttpStatement(builder, this).execute()
}

/**
 * Executes a POST request marked as a chat API request.
 */
suspend inline fun HttpClient.chatPost(
    tag: String,
    chatApiPath: String,
    block: HttpRequestBuilder.() -> Unit = {},
): HttpResponse {
    val builder = HttpRequestBuilder().apply {
        method = HttpMethod.Post
        this.apiRequestTag = tag
        this.chatApiPath = chatApiPath
        block()
    }
    builder.method = HttpMethod.Post
    return HttpStatement(builder, this).execute()
}

/**
 * Executes a PUT request marked as a chat API request.
 */
suspend inline fun HttpClient.chatPut(
    tag: String,
    chatApiPath: String,
    block: HttpRequestBuilder.() -> Unit = {},
): HttpResponse {
    val builder = HttpRequestBuilder().apply {
        method = HttpMethod.Put
        this.apiRequestTag = tag
        this.chatApiPath = chatApiPath
        block()
    }
    builder.method = HttpMethod.Put
    return HttpStatement(builder, this).execute()
}

/**
 * Executes a DELETE request marked as a chat API request.
 */
suspend inline fun HttpClient.chatDelete(
    tag: String,
    chatApiPath: String,
    block: HttpRequestBuilder.() -> Unit = {},
): HttpResponse {
    val builder = HttpRequestBuilder().apply {
        method = HttpMethod.Delete
        this.apiRequestTag = tag
        this.chatApiPath = chatApiPath
        block()
    }
    builder.method = HttpMethod.Delete
    return HttpStatement(builder, this).execute()
}

/**
 * Creates a request builder pointing to [path] and labelled with the request tag [name]; its method stays GET
 * unless the caller sets another.
 */
fun newTaggedRequest(path: String, name: String): HttpRequestBuilder = HttpRequestBuilder().apply {
    url(path)
    apiRequestTag = name
}

/**
 * Labels the request with the request tag [tag] and sends the JSON object that [block] builds as its body.
 */
inline fun HttpRequestBuilder.jsonBody(tag: String, block: JsonObjectBuilder.() -> Unit) {
    apiRequestTag = tag
    setBody(buildJsonObject(block))
}

/**
 * Labels the request with the request tag [tag] and sends [body] as its body.
 */
inline fun <reified T> HttpRequestBuilder.bodyTagged(body: T, tag: String) {
    apiRequestTag = tag
    setBody(body)
}

/**
 * These keys are private, so the accessors in this file are the only way to read or write the
 * values.
 */
private val ApiRequestTag = AttributeKey<String>("api-request-tag")
private val StorageContextKey = AttributeKey<StorageContext>("storage-context")
private val ChatApiRequestPath = AttributeKey<String>("chat-api-request-path")

/**
 * Returns `true` when the request builder carries the chat API request path metadata that identifies a chat
 * endpoint.
 */
val HttpRequestBuilder.isChatApiRequest: Boolean
    get() = attributes.contains(ChatApiRequestPath)

/**
 * Stores the chat API request path in the request builder's attributes, marking it as a chat API request.
 */
var HttpRequestBuilder.chatApiPath: String
    get() = attributes[ChatApiRequestPath]
    set(value) {
        // Putting the path is what makes isChatApiRequest true; the getter throws if read before
        // any set, because it uses attributes[] rather than getOrNull.
        attributes.put(ChatApiRequestPath, value)
    }

/**
 * Returns `true` when the request builder carries storage metadata that identifies the StorageApi endpoint.
 */
val HttpRequestBuilder.isStorageApiRequest: Boolean
    get() = attributes.contains(StorageContextKey)

/**
 * Stores a [StorageContext] inside the [HttpRequestBuilder] attributes.
 */
var HttpRequestBuilder.storageContext: StorageContext?
    get() = attributes.storageContext
    set(value) {
        attributes.storageContext = value
    }

/**
 * Stores a diagnostic tag inside the [HttpRequestBuilder] attributes.
 */
var HttpRequestBuilder.apiRequestTag: String?
    get() = attributes.apiRequestTag
    set(value) {
        attributes.apiRequestTag = value
    }

/**
 * Reads or stores the [StorageContext] inside the attribute bag; `null` removes it.
 */
var Attributes.storageContext: StorageContext?
    get() = getOrNull(StorageContextKey)
    set(value) {
        // Removing the key on null also makes isStorageApiRequest false, so clearing the context
        // unmarks the request.
        value?.let { put(StorageContextKey, it) } ?: remove(StorageContextKey)
    }

/**
 * Reads or stores the diagnostic tag inside the attribute bag; a null or empty value removes it.
 */
var Attributes.apiRequestTag: String?
    get() = getOrNull(ApiRequestTag)
    set(value) {
        // An empty tag counts as absent, so the getter never returns an empty string.
        if (value.isNullOrEmpty()) {
            remove(ApiRequestTag)
        } else {
            put(ApiRequestTag, value)
        }
    }
