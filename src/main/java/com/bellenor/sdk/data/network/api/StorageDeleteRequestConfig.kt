/*
 * Implements the HttpRequestBuilder-to-Unit function type; invoking it leaves the builder exactly
 * as given.
 */
package com.bellenor.sdk.data.network.api

import io.ktor.client.request.HttpRequestBuilder

private object StorageDeleteRequestConfig : (HttpRequestBuilder) -> Unit {

    override operator fun invoke(builder: HttpRequestBuilder) = Unit
}
