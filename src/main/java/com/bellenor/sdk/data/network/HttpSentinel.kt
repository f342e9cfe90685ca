/*
 * Watches every response sent through an HttpClient that installs Plugin, and turns 503, 401 and
 * 426 statuses, plus recovery after an outage, into callbacks on registered Listeners.
 * Plugin.install hooks HttpSend, so each request runs first and its status is inspected
 * afterwards; the call is handed back unchanged. Offline state lives in an AtomicBoolean mirrored
 * into a StateFlow, and compareAndSet lets only one request announce each offline or online
 * transition. Listener callbacks are launched on MainScope, so they run asynchronously after the
 * response is returned.
 */
package com.bellenor.sdk.data.network

import com.bellenor.sdk.config.ServerConfig
import com.bellenor.sdk.util.Logger
import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpClientPlugin
import io.ktor.client.plugins.HttpSend
import io.ktor.client.plugins.plugin
import io.ktor.client.request.HttpRequest
import io.ktor.http.isSuccess
import io.ktor.util.AttributeKey
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * This [Plugin] provides a central place where we can watch for any auth results or service state
 * issues, and then take [Listener] action for all HTTP requests.
 */
object HttpSentinel {
    // Observe this API to be notified if our backend is offline or not. You can query this
    // information synchronously or asynchronously.

    val serverOfflineState: StateFlow<Boolean> by lazy { offlineStateFlow.asStateFlow() }
    /**
     * Reads the atomic flag directly; it flips just before the StateFlow value is updated in the
     * notify methods.
     */
    fun isServerOffline(): Boolean = serverOffline.get()


    /**
     * The CopyOnWriteArrayList lets listeners be added or removed while a notify coroutine
     * iterates, without throwing; a running loop keeps the snapshot it started with.
     */
    fun addListener(listener: Listener) {
        listeners.add(listener)
    }

    fun removeListener(listener: Listener) {
        listeners.remove(listener)
    }

    /**
     * Every callback has an empty default body, so implementers override only the events they
     * need.
     */
    interface Listener {

        /**
         * Called when a core API request outside the login endpoints gets a 401 response.
         */
        fun onUnauthorized() {
        }

        /**
         * Called when an API request gets a 426 response.
         */
        fun onUpgradeRequired() {
        }

        /**
         * Called when an API request gets a 503 response while the server was considered online.
         */
        fun onServerOffline() {
        }

        /**
         * Called when a core API request succeeds while the server was considered offline.
         */
        fun onServerOnline() {
        }

        /**
         * Called for every API request that gets a 503 response.
         */
        fun onServiceUnavailable(httpMethod: String, url: String) {
        }
    }

    object Plugin : HttpClientPlugin<Unit, Unit> {
        override val key: AttributeKey<Unit> = AttributeKey("HttpSentinel")
        override fun prepare(block: Unit.() -> Unit) {
        }

        /**
         * Ktor calls install once per client; the Unit configuration from prepare carries nothing.
         */
        override fun install(plugin: Unit, scope: HttpClient) {
            scope.intercept()
        }
    }

    private val logger = Logger("http-sentinel")
    private val mainScope = MainScope()
    internal val listeners = CopyOnWriteArrayList<Listener>()
    internal val serverOffline = AtomicBoolean(false)
    private val offlineStateFlow = MutableStateFlow(false)
    /**
     * Matched with endsWith against the full URL string, so the path must be the last part of it.
     */
    private val allowedUnauthorizedPaths = listOf(
        "login",
        "login/create",
        "login/update",
        "login/reset",
        "login/verify",
        "login/refresh",
        "login/exchangeToken",
    )

    private fun HttpClient.intercept() {
        // execute(context) performs the real send, and returning the call lets the caller see the
        // same response, so this interceptor only observes.
        plugin(HttpSend).intercept { context ->
            val call = execute(context)
            val response = call.response
            // isSuccess covers 200 to 299; failures other than 503, 401 and 426 pass through with
            // no callback.
            if (!response.status.isSuccess()) {
                // Intercept 401, 426 or 503
                if (response.status.value == 503) {
                    handleServiceUnavailable(call.request)
                } else if (response.status.value == 401) {
                    handleUnauthorized(call.request)
                } else if (response.status.value == 426) {
                    handleUpgradeRequired(call.request)
                }
            } else {
                // Only a success from coreBaseUrl clears the outage. Example: flag true, two
                // concurrent core successes; the first compareAndSet(true, false) wins and
                // notifies once, the second fails and stays silent.
                if (serverOffline.get() && call.request.isCoreApi()) {
                    if (serverOffline.compareAndSet(true, false)) {
                        notifyServerOnline()
                    }
                }
            }
            call
        }
    }

    private fun HttpRequest.isApi(): Boolean = this.url.toString().startsWith(ServerConfig.hostUrl)

    private fun HttpRequest.isCoreApi(): Boolean = this.url.toString().startsWith(ServerConfig.coreBaseUrl)

    private fun HttpRequest.isCoreAuthRequired(): Boolean {
        val url = this.url.toString()
        return url.startsWith(ServerConfig.coreBaseUrl) && !allowedUnauthorizedPaths.any { url.endsWith(it) }
    }

    /**
     * A 503 counts only for URLs under hostUrl. onServerOffline fires once per transition, while
     * onServiceUnavailable fires for every such 503.
     */
    private fun handleServiceUnavailable(request: HttpRequest) {
        val url = request.url.toString()
        if (url.startsWith(ServerConfig.hostUrl)) {
            if (serverOffline.compareAndSet(false, true)) {
                notifyServerOffline()
            }
            notifyServiceUnavailable(request.method.value, url)
        }
    }

    private fun handleUnauthorized(request: HttpRequest) {
        val url = request.url.toString()
        // Example: a 401 from coreBaseUrl followed by "login/refresh" is skipped, so failed
        // sign-in or token refresh calls don't trigger onUnauthorized.
        if (url.startsWith(ServerConfig.coreBaseUrl) && !allowedUnauthorizedPaths.any { url.endsWith(it) }) {
            notifyUnauthorized()
        }
    }

    private fun handleUpgradeRequired(request: HttpRequest) {
        val url = request.url.toString()
        // Unlike 401 handling, any URL under hostUrl qualifies, not just the core base.
        if (url.startsWith(ServerConfig.hostUrl)) {
            notifyUpgradeRequired()
        }
    }


    private fun notifyServerOffline() {
        logger.info("Server offline")
        // The StateFlow is set before callbacks are launched, so collectors may see the change
        // before listeners run.
        offlineStateFlow.value = true
        mainScope.launch {
            listeners.forEach { it.onServerOffline() }
        }
    }

    /**
     * Sets only the StateFlow, not serverOffline; the interceptor clears the flag before calling
     * it.
     */
    internal fun notifyServerOnline() {
        logger.info("Server online")
        offlineStateFlow.value = false
        mainScope.launch {
            listeners.forEach { it.onServerOnline() }
        }
    }

    private fun notifyServiceUnavailable(httpMethod: String, url: String) {
        logger.info("Service unavailable: $httpMethod $url")
        mainScope.launch {
            listeners.forEach { it.onServiceUnavailable(httpMethod, url) }
        }
    }

    private fun notifyUnauthorized() {
        logger.info("Unauthorized")
        mainScope.launch {
            listeners.forEach { it.onUnauthorized() }
        }
    }

    private fun notifyUpgradeRequired() {
        logger.info("Upgrade required")
        mainScope.launch {
            listeners.forEach { it.onUpgradeRequired() }
        }
    }

    private fun isCoreApi(url: String) = url.startsWith(ServerConfig.coreBaseUrl)
}
