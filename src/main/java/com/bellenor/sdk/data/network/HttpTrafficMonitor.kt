/*
 * Tracks whether any HTTP request is in flight across all clients that install Plugin, and exposes
 * this as an IDLE or BUSY StateFlow. Plugin hooks an interceptor into each client's HttpSend
 * chain. That interceptor updates one process-wide counter and changes the state only when the
 * count goes from 0 to 1 or from 1 to 0.
 */
package com.bellenor.sdk.data.network

import com.bellenor.sdk.util.Logger
import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpClientPlugin
import io.ktor.client.plugins.HttpSend
import io.ktor.client.plugins.plugin
import io.ktor.util.AttributeKey
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

object HttpTrafficMonitor {
    private const val TAG = "HttpTrafficMonitor"
    /**
     * Shared by every client, since the monitor is a singleton, and atomic because sends can run
     * concurrently.
     */
    private val requestCount = AtomicInteger(0)
    private val stateFlow = MutableStateFlow(TrafficState.IDLE)
    val trafficState: StateFlow<TrafficState> by lazy { stateFlow.asStateFlow() }

    // Counts in-flight requests; BUSY while at least one is running, IDLE once all have finished.
    private fun intercept(client: HttpClient) {
        client.plugin(HttpSend).intercept { request ->
            if (requestCount.incrementAndGet() == 1) {
                Logger.debug(TAG, "Traffic state changed to BUSY")
                stateFlow.value = TrafficState.BUSY
            }

            // Decrementing in finally keeps the count correct when execute throws or is cancelled.
            // For example, with two overlapping requests the count goes 1 (BUSY), 2, 1, then 0
            // (IDLE).
            try {
                execute(request)
            } finally {
                if (requestCount.decrementAndGet() == 0) {
                    Logger.debug(TAG, "Traffic state changed to IDLE")
                    stateFlow.value = TrafficState.IDLE
                }
            }
        }
    }

    /**
     * Takes no configuration, so prepare ignores its block and install only registers the
     * interceptor.
     */
    object Plugin : HttpClientPlugin<Unit, Unit> {
        override val key = AttributeKey<Unit>("HttpTrafficMonitor")

        override fun prepare(block: Unit.() -> Unit) {}

        override fun install(plugin: Unit, scope: HttpClient) {
            intercept(scope)
        }
    }

    enum class TrafficState {
        IDLE, BUSY
    }
}
