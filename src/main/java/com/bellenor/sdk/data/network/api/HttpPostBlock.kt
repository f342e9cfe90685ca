/*
 * Holds a file-private Ktor request builder block whose body changes nothing.
 */
package com.bellenor.sdk.data.network.api

import io.ktor.client.request.HttpRequestBuilder

private val httpPostBlock: HttpRequestBuilder.() -> Unit = { }
