/*
 * Maps HTTP sentinel callbacks onto event-bus events and session teardown. The unauthorized and
 * upgrade-required paths log a warning and log out only when SessionManager.delegateRef holds a
 * delegate; with no delegate, nothing is torn down.
 */
package com.bellenor.sdk.domain.session

import com.bellenor.sdk.data.network.HttpSentinel
import com.bellenor.sdk.domain.eventbus.ServerOfflineEvent
import com.bellenor.sdk.domain.eventbus.ServerOnlineEvent
import com.bellenor.sdk.domain.eventbus.ServerUnavailableEvent
import com.bellenor.sdk.domain.eventbus.ServerUpgradeRequiredEvent
import com.bellenor.sdk.util.Logger
import com.bellenor.sdk.util.eventbus.EventBus

/**
 * A coordinating http sentinel listener.
 *
 * Forwards server status events to the [EventBus] and logs the session out on
 * unauthorized and upgrade-required responses.
 */
internal class SessionManagerHttpSentinelListener : HttpSentinel.Listener {
    override fun onServerOffline() {
        EventBus.send(ServerOfflineEvent())
    }

    override fun onServerOnline() {
        EventBus.send(ServerOnlineEvent())
    }

    override fun onServiceUnavailable(httpMethod: String, url: String) {
        // Only non-GET requests raise an unavailable event; a failing GET sends nothing.
        if (httpMethod != "GET") {
            EventBus.send(ServerUnavailableEvent())
        }
    }

    override fun onUnauthorized() {
        Logger.warn("SessionManager", "onUnauthorized")

        // This logout block only clears the tokens and makes no logout() call.
        SessionManager.delegateRef.value?.logout {
            clearTokens()
        }
    }

    override fun onUpgradeRequired() {
        Logger.warn("SessionManager", "onUpgradeRequired")

        EventBus.send(ServerUpgradeRequiredEvent())

        SessionManager.delegateRef.value?.logout {
            // A full logout is tried first; if it throws, the tokens are cleared instead.
            try {
                logout()
            } catch (e: Throwable) {
                clearTokens()
            }
        }
    }
}
