/*
 * Rewrites each outgoing request's URL through the Endpoint, building a new request only when
 * urlOf returns a different object; otherwise the original request proceeds unchanged.
 */
package com.bellenor.controller.engine

import okhttp3.Interceptor
import okhttp3.Response

class UrlInterceptor(private val endpoint: Endpoint) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        request.url.let {
            val newUrl = endpoint.urlOf(it)
            if (newUrl !== it) {
                request = request.newBuilder().url(newUrl).build()
            }
        }

        return chain.proceed(request)
    }
}
