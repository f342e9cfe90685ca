/*
 * Describes a backend host together with the path segment for each of four services, and builds
 * each service's BaseUrl by joining the host and that segment. Every segment defaults to a fixed
 * name and can be overridden per instance.
 */
package com.bellenor.sdk.domain.model

import com.bellenor.sdk.util.http.BaseUrl
import kotlinx.serialization.Serializable

@Serializable
public data class Server(
    val name: String,
    val hostUrl: String,
    val corePath: String = "core",
    val frcPath: String = "frc",
    val storagePath: String = "storage",
    val imagesPath: String = "images",
) {
    // Appends the path, adding a '/' separator only if the host does not already end with one.
    private infix fun String.withPath(path: String): String =
        if (endsWith('/')) "$this$path" else "$this/$path"

    /**
     * Each URL is built on first access and then cached; since every property is a val, the cached
     * value stays valid. For example, hostUrl "h" and "h/" both give "h/core".
     */
    public val coreBaseUrl: BaseUrl by lazy { BaseUrl(hostUrl withPath corePath) }
    public val frcBaseUrl: BaseUrl by lazy { BaseUrl(hostUrl withPath frcPath) }
    public val storageBaseUrl: BaseUrl by lazy { BaseUrl(hostUrl withPath storagePath) }
    public val imagesBaseUrl: BaseUrl by lazy { BaseUrl(hostUrl withPath imagesPath) }
}
