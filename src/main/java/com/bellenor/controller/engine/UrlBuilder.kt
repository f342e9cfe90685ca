/*
 * Collects a host, a path and query parameters, then turns them into a URL string for the
 * HttpRequest.Builder factories at the bottom. Every setter changes this one instance and returns
 * it for chaining, and build reads the current fields on each call without clearing them.
 */
package com.bellenor.controller.engine

import android.net.Uri

/**
 * Used to build a valid URL String, given various parts as separate arguments - makes edge cases
 * like URL-encoded parameters, and double-slashes in the URL much easier to handle. Wraps a
 * Uri.Builder, to take advantage of those edge case handling techniques.
 */
class UrlBuilder {
    private var host: String? = null
    private var path: String? = null

    /**
     * Created on first use; each key keeps its values in insertion order, but HashMap leaves the
     * order of keys in the query unspecified.
     */
    private var parameters: MutableMap<String, MutableList<String>>? = null

    fun singleParam(key: String, value: Any): UrlBuilder {
        return singleParam(key, value.toString())
    }

    fun singleParam(key: String, value: String): UrlBuilder {
        return params(key, listOf(value))
    }

    /**
     * Replaces all values for key with a copy of values; null or empty removes the key, so
     * params("a", emptyList()) drops an earlier a=1.
     */
    fun params(key: String, values: List<String>?): UrlBuilder {
        if (values.isNullOrEmpty()) {
            parameters?.remove(key)
        } else {
            val params = parameters ?: HashMap<String, MutableList<String>>().also {
                parameters = it
            }

            @Suppress("MapPutResult")
            params.put(key, ArrayList(values))
        }
        return this
    }

    private fun createList(key: String): MutableList<String> {
        return ArrayList()
    }

    fun param(key: String, value: String): UrlBuilder {
        if (parameters == null)
            parameters = HashMap()
        // Appends rather than replaces: param("a","1") followed by param("a","2") yields a=1&a=2.
        parameters?.computeIfAbsent(key) { createList(it) }?.add(value)
        return this
    }

    fun param(key: String, value: Any): UrlBuilder {
        return param(key, value.toString())
    }

    fun host(host: String?): UrlBuilder {
        this.host = host
        return this
    }

    fun path(path: String?): UrlBuilder {
        this.path = path
        return this
    }

    fun build(): String {
        val localHost = host
        val localPath = path
        val localParameters = parameters

        var uri =
            if (localHost.isNullOrEmpty())
                // Without a host, the path is parsed on its own as the whole URL.
                Uri.parse(localPath.orEmpty())
            else {
                Uri.parse(localHost).run {
                    if (localPath.isNullOrEmpty()) this
                    else if (localHost.endsWith("/") && localPath.startsWith("/"))
                        Uri.withAppendedPath(
                            this,
                            localPath.substring(1)
                        )
                    else
                        Uri.withAppendedPath(this, localPath)
                }
            }
        if (!localParameters.isNullOrEmpty()) {
            uri = uri.buildUpon().run {
                localParameters.forEach { (key, values) ->
                    values.forEach { value -> appendQueryParameter(key, value) }
                }
                build()
            }
        }
        return uri.toString()
    }

    fun get(tag: String?): HttpRequest.Builder = HttpRequest.Builder.get(tag).url(build())
    fun post(tag: String?): HttpRequest.Builder = HttpRequest.Builder.post(tag).url(build())
    fun put(tag: String?): HttpRequest.Builder = HttpRequest.Builder.put(tag).url(build())
    fun delete(tag: String?): HttpRequest.Builder = HttpRequest.Builder.delete(tag).url(build())
}
