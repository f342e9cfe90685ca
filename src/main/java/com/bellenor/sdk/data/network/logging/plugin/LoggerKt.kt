/*
 * Provides a no-op logger and a simple logger on the Logger companion, and maps HTTP status codes
 * to log levels.
 */
@file:JvmName("LoggerKt")

package com.bellenor.sdk.data.network.logging.plugin

import io.ktor.http.HttpStatusCode

internal val Logger.Companion.EMPTY: Logger
    get() = object : Logger {
        override fun log(level: Logger.Level, message: String) {
            // Do nothing
        }
    }

internal val Logger.Companion.SIMPLE: Logger
    get() = SimpleLogger()

internal val HttpStatusCode.logLevel: Logger.Level
    get() {
        return when {
            // For example, 404 gives ERROR, 302 gives WARN, and 200 or 101 give INFO.
            value >= 400 -> Logger.Level.ERROR
            value >= 300 -> Logger.Level.WARN
            else -> Logger.Level.INFO
        }
    }
