/*
 * Creates requests per HTTP method, each with a tag and optional path. The Builder extension
 * builds the request, then delegates to HttpRequest.send.
 */
package com.bellenor.controller.engine

interface HttpSender {

    fun httpGet(tag: String, path: String? = null): HttpRequest.Builder

    fun httpPost(tag: String, path: String? = null): HttpRequest.Builder

    fun httpPut(tag: String, path: String? = null): HttpRequest.Builder

    fun httpDelete(tag: String, path: String? = null): HttpRequest.Builder

    suspend fun HttpRequest.Builder.send(): HttpResponse = build().send()

    suspend fun HttpRequest.send(): HttpResponse

}
