package com.bellenor.controller.engine

/**
 * Simple http requester base on resource url path.
 */
open class HttpRequester {
    /**
     * Creates a HttpRequest.Builder with DELETE method and given resource path.
     */
    fun httpDelete(tag: String, path: String?): HttpRequest.Builder {
        // All four methods differ only in the HTTP method. The tag and the possibly null path go
        // to the builder unchanged.
        return HttpRequest.Builder.delete(tag).path(path)
    }

    /**
     * Creates a HttpRequest.Builder with GET method and given resource path.
     */
    fun httpGet(tag: String, path: String?): HttpRequest.Builder {
        return HttpRequest.Builder.get(tag).path(path)
    }

    /**
     * Creates a HttpRequest.Builder with POST method and given resource path.
     */
    fun httpPost(tag: String, path: String?): HttpRequest.Builder {
        return HttpRequest.Builder.post(tag).path(path)
    }

    /**
     * Creates a HttpRequest.Builder with PUT method and given resource path.
     */
    fun httpPut(tag: String, path: String?): HttpRequest.Builder {
        return HttpRequest.Builder.put(tag).path(path)
    }
}
