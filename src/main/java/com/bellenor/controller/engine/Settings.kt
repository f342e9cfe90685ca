/*
 * Builds one server's network setup: the host pattern gives an api host and a storage host, and an
 * Endpoint maps route prefixes to those hosts and optional base paths. createRetrofit plugs that
 * Endpoint into a Retrofit client through a UrlInterceptor, and hosts and endpoint are computed
 * lazily on first use.
 */
package com.bellenor.controller.engine

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

open class Settings(
        val serverName: String,
        val hostPattern: String,
        val pollingInterval: Int,
        val coreApiBasePath: String? = null,
        val frcApiBasePath: String? = null,
        val storageApiBasePath: String? = null,
        val imagesApiBasePath: String? = null
) {
    /**
     * Every "{}" in hostPattern is replaced, so a pattern without "{}" yields the same host for
     * both api and storage.
     */
    private val apiHost: String by lazy {
        hostPattern.replace("{}", "api")
    }

    private val storageHost: String by lazy {
        hostPattern.replace("{}", "storage")
    }

    /**
     * The core and frc routes share the api host, while storage and images share the storage host.
     */
    val endpoint: Endpoint by lazy {
        Endpoint.Builder()
                .route("core/v1", apiHost, coreApiBasePath)
                .route("frc/v1", apiHost, frcApiBasePath)
                .route("storage", storageHost, storageApiBasePath)
                .route("images", storageHost, imagesApiBasePath)
                .build()
    }

    /**
     * newBuilder derives a client from the shared one, so the interceptor is added only here, and
     * Retrofit tries the scalars converter before Gson.
     */
    fun createRetrofit(): Retrofit = HttpClient.instance.okHttpClient
            .newBuilder()
            .addInterceptor(UrlInterceptor(endpoint))
            .let {
                Retrofit.Builder()
                        .baseUrl(apiHost)
                        .client(it.build())
                        .addConverterFactory(ScalarsConverterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create())
                        .build()
            }
}
