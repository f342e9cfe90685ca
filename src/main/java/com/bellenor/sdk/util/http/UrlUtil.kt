package com.bellenor.sdk.util.http

/**
 * Exactly one slash joins them: "a/" + "/b" and "a" + "b" both give "a/b".
 */
fun concatUrl(baseUrl: String, path: String?): String =
    if (path.isNullOrEmpty()) baseUrl else
        // baseUrl and path may or may not carry the separating slash
        if (baseUrl.endsWith('/')) {
            if (path.startsWith('/')) baseUrl + path.substring(1) else baseUrl + path
        } else if (path.startsWith('/')) baseUrl + path else "$baseUrl/$path"
