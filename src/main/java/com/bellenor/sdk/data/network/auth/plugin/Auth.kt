package com.bellenor.sdk.data.network.auth.plugin

import com.bellenor.sdk.util.Logger
import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpClientPlugin
import io.ktor.client.plugins.HttpSend
import io.ktor.client.plugins.plugin
import io.ktor.http.HttpStatusCode
import io.ktor.util.AttributeKey

/**
 * Top-level value, so one logger instance is shared process-wide.
 */
val LOGGER = Logger("http-auth-plugin")

/**
 * Client plugin that lets each of its [providers] that a request needs prepare and add its token,
 * and that refreshes those tokens and sends the request once more when the server answers 401.
 */
class Auth(val providers: MutableList<AuthProvider> = mutableListOf()) {

    companion object Plugin : HttpClientPlugin<Auth, Auth> {
        override val key: AttributeKey<Auth> = AttributeKey("Auth")

        override fun prepare(block: Auth.() -> Unit): Auth = Auth().apply(block)

        override fun install(plugin: Auth, scope: HttpClient) {
            LOGGER.debug { "Installing auth plugin with ${plugin.providers.size} providers" }
            scope.plugin(HttpSend).intercept { request ->
                val providers = plugin.providers.filter { it.isAuthRequired(request) }
                for (provider in providers) {
                    if (provider.prepareToken(scope, request)) provider.fillRequest(request)
                }
                val call = execute(request)
                if (call.response.status != HttpStatusCode.Unauthorized) return@intercept call

                // The request is sent again only when a provider got a new token; the circuit
                // breaker keeps that provider from adding a token to it a third time.
                val refreshed = providers.filter { it.refreshToken(call.response) }
                if (refreshed.isEmpty()) return@intercept call
                LOGGER.debug { "Sending ${request.url} again with refreshed tokens" }
                for (provider in refreshed) {
                    provider.fillRequest(request)
                    request.attributes.put(provider.circuitBreaker, Unit)
                }
                execute(request)
            }
        }
    }
}
