/*
 * Chooses the backend server the SDK talks to and derives its URLs. activeServer is recomputed on
 * every read, so each derived getter reflects the latest savedServer or defaultServer assignment.
 */
package com.bellenor.sdk.config

import com.bellenor.sdk.domain.model.Server
import com.bellenor.sdk.util.AtomicProperty
import io.ktor.http.URLBuilder
import io.ktor.http.path

@Suppress("BooleanMethodIsAlwaysInverted")
object ServerConfig {
    val productServer: Server = Server(
        name = "product",
        hostUrl = "https://api.product.example/",
    )
    internal var defaultServer by AtomicProperty<Server?>(null)
    internal var savedServer by AtomicProperty<Server?>(null)

    val activeServer: Server
        get() = savedServer ?: defaultServer ?: productServer
    val coreBaseUrl
        get() = activeServer.coreBaseUrl.toString()
    val frcBaseUrl
        get() = activeServer.frcBaseUrl.toString()
    val hostUrl
        get() = activeServer.hostUrl
    val imagesBaseUrl
        get() = activeServer.imagesBaseUrl.toString()
    val serverName
        get() = activeServer.name
    val storageBaseUrl
        get() = activeServer.storageBaseUrl.toString()

    const val TOS_VERSION = 4
    const val SERVER_API_VERSION = "2.7.11"

    /**
     * A getter, so every read gives a fresh builder and changes made in one urlOfPath call never
     * carry into the next.
     */
    val urlBuilder: URLBuilder get() = URLBuilder(hostUrl)

    /**
     * Builds from hostUrl of the active server at call time, applying the given segments through
     * Ktor's path().
     */
    fun urlOfPath(vararg path: String): String = urlBuilder.apply { path(*path) }.buildString()
}
