/*
 * Holds shared HTTP constants and static helpers that join URL paths, set Accept-Charset,
 * Authorization and User-Agent on an OkHttp Request.Builder, and log requests, responses and
 * failures under the http-client tag only while Logger is enabled.
 */
package com.bellenor.controller.engine

import com.bellenor.utils.Logger
import okhttp3.Request
import okhttp3.Response

/**
 * Static class for HTTP utility functions.
 */
object HttpUtil {
    @JvmStatic
    val JSON = "application/json; charset=utf-8"
    const val CHARSET = "UTF-8"
    const val TAG = "http-client"

    /**
     * Concats url and path.
     * Java version for simpler use.
     */
    @JvmStatic
    fun concatUrl(baseUrl: String, path: String): String {
        // Adds a slash only when the base lacks one: "api" + "v1" and "api/" + "v1" both give
        // "api/v1", while a path beginning with "/" after "api/" gives "api//v1".
        return when {
            baseUrl.endsWith('/') -> baseUrl + path
            else -> baseUrl + "/" + path
        }
    }

    /**
     * For Java version.
     */
    @JvmStatic
    fun log(request: Request) {
        if (Logger.isEnabled()) {
            Logger.logi(TAG, ">>> $request")
        }
    }

    /**
     * For Java version.
     */
    @JvmStatic
    fun setAcceptCharset(
        requestBuilder: Request.Builder, charset: String,
    ): Request.Builder {
        // header replaces any existing value of that name rather than adding a second one.
        return requestBuilder.header("Accept-Charset", charset)
    }

    /**
     * For Java version.
     */
    @JvmStatic
    fun setAuthorization(
        requestBuilder: Request.Builder, token: String,
    ): Request.Builder {
        // Sent as "Bearer <token>"; HttpLogInterceptor redacts this header in its output.
        return requestBuilder.header("Authorization", "Bearer $token")
    }

    /**
     * For Java version.
     */
    @JvmStatic
    fun setUserAgent(
        requestBuilder: Request.Builder, userAgent: String,
    ): Request.Builder {
        return requestBuilder.header("User-Agent", userAgent)
    }

    /**
     * For Java version.
     */
    @JvmStatic
    fun log(response: Response) {
        if (Logger.isEnabled()) {
            Logger.logi(TAG, "<<< $response")
        }
    }

    /**
     * For Java version.
     */
    @JvmStatic
    fun log(request: Request, e: Throwable) {
        if (Logger.isEnabled()) {
            // Logs at error level with the request's string form and the throwable.
            Logger.loge(TAG, request.toString(), e)
        }
    }
}
