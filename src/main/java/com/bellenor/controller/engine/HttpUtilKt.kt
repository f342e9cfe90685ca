@file:JvmName("HttpUtilKt")

package com.bellenor.controller.engine

import okhttp3.Request

/**
 * Sets charset of content the client web sent to server.
 */
fun Request.Builder.setAcceptCharset(charset: String = HttpUtil.CHARSET)
        : Request.Builder {
    // Without an argument, the charset is "UTF-8" from HttpUtil.CHARSET.
    return HttpUtil.setAcceptCharset(this, charset)
}

/**
 * Sets authorization bearer token.
 */
fun Request.Builder.setAuthorization(token: String): Request.Builder {
    // Pass only the raw token, because HttpUtil adds the "Bearer " prefix.
    return HttpUtil.setAuthorization(this, token)
}

/**
 * Sets user agent for the request.
 *
 * User-Agent: <product> / <product-version> <comment>
 */
fun Request.Builder.setUserAgent(userAgent: String): Request.Builder {
    return HttpUtil.setUserAgent(this, userAgent)
}
