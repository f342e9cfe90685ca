/*
 * Contract for deciding whether data needs a network fetch, and for running that fetch.
 */
package com.bellenor.model.track

interface NetworkFetcher<T> {

    fun isNetworkFetchRequired(data: T?): Boolean

    suspend fun fetchFromNetwork(callBeforeSave: () -> Unit): T?
}
