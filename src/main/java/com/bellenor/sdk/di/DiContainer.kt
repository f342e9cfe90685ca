/*
 * Gives code a shared DiContainer that resolves dependencies through SdkKoin and keeps no graph of
 * its own. getInstance throws IllegalStateException until setInstance has stored a container, and
 * again after it is set back to null.
 */
package com.bellenor.sdk.di

import com.bellenor.sdk.data.network.auth.CoreAuthInfoManager
import io.ktor.client.HttpClient
import java.util.concurrent.atomic.AtomicReference
import org.koin.core.component.get
import org.koin.core.component.inject

class DiContainer {

    /**
     * For modern DI use:
     *
     * private val api: Api by inject()
     */
    inline fun <reified T : Any> get(): T {
        return SdkKoin.get()
    }

    /**
     * For modern DI use:
     *
     * private val api: Api by inject()
     */
    inline fun <reified T : Any> inject(): Lazy<T> =
        SdkKoin.inject()

    /**
     * Both properties use lazy inject, so nothing is looked up when the container is built, only
     * on first read.
     */
    val httpClient: HttpClient by SdkKoin.inject()

    val coreTokenManager: CoreAuthInfoManager by SdkKoin.inject()

    companion object {
        private val diContainerHolder = AtomicReference<DiContainer>(null)

        fun getInstance(): DiContainer {
            val instance = diContainerHolder.get()
            checkNotNull(instance) { "not initialized" }
            return instance
        }

        internal fun setInstance(instance: DiContainer?) {
            this.diContainerHolder.set(instance)
        }
    }
}
