/*
 * Installs the custom logging plugin on a Ktor client and routes each plugin log line to the app
 * logger under the "http-client" tag, at the matching severity. The level is set to ALL, so
 * request and response lines, headers and bodies are all passed on. Outside debug builds, the
 * Authorization and "auth" headers are sanitized. Fixed lists of noisy request and response
 * headers are left out of the output.
 */
package com.bellenor.sdk.data.network.logging

import com.bellenor.sdk.config.BuildConfig
import com.bellenor.sdk.data.network.logging.plugin.LogLevel
import com.bellenor.sdk.data.network.logging.plugin.Logger
import com.bellenor.sdk.data.network.logging.plugin.logging
import io.ktor.client.HttpClientConfig
import io.ktor.http.HttpHeaders
import com.bellenor.sdk.util.Logger as AppLogger

class LoggingConfig {

    fun install(config: HttpClientConfig<*>) {
        config.install(logging) {
            logger = object : Logger {
                override fun log(
                    level: Logger.Level,
                    message: String,
                ) {
                    // Every Logger.Level value has its own branch, so the when needs no else.
                    when (level) {
                        Logger.Level.ERROR -> AppLogger.error("http-client", message)
                        Logger.Level.WARN -> AppLogger.warn("http-client", message)
                        Logger.Level.INFO -> AppLogger.info("http-client", message)
                    }
                }
            }

            level = LogLevel.ALL

            // Hide credentials from the log outside of debug builds.
            if (BuildConfig.isDebug.not()) {
                sanitizeHeader { value ->
                    value == HttpHeaders.Authorization
                }
                sanitizeHeader { value ->
                    value == "auth"
                }
            }

            ignoreRequestHeader { name ->
                name == "Accept-Charset"
            }
            // Headers with these exact names are dropped, along with every header whose name
            // starts with "cf-".
            ignoreResponseHeader { name ->
                name == "alt-svc" ||
                    name == "server" ||
                    name == "cache-control" ||
                    name == "date" ||
                    name == "x-bellenor-release" ||
                    name == "report-to" ||
                    name == "x-envoy-upstream-service-time" ||
                    name == "x-bellenor-requestcountrycode" ||
                    name == "x-bellenor-requestgeoipcountrycode" ||
                    name == "content-security-policy-report-only" ||
                    name.startsWith("cf-")
            }
        }
    }
}
