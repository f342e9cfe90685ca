/*
 * Collects the log text for one call and writes the request and the response each as a single
 * block, with the request block ahead of the response block and of errors. The Jobs act as
 * one-shot latches. closeRequestLog completes the request latch, which closeResponseLog and
 * logResponseException wait on. logResponseBasic completes the response latch, which
 * logResponseBody waits on, so body text follows the status text. Atomic flags make each close
 * write at most once.
 */
package com.bellenor.sdk.data.network.logging.plugin

import kotlinx.atomicfu.atomic
import kotlinx.coroutines.Job

internal class HttpClientCallLogger(
    private val logger: Logger,
) {
    private val requestLog = StringBuilder()
    private val responseLog = StringBuilder()

    private val requestLoggedMonitor = Job()
    private val responseBasicMonitor = Job()

    private val requestLogged = atomic(false)
    private val responseLogged = atomic(false)

    fun closeRequestLog() {
        if (requestLogged.compareAndSet(expect = false, update = true).not()) {
            return // Has been completed already.
        }

        try {
            val requestText = requestLog.trim().toString()
            if (requestText.isNotEmpty()) {
                logger.log(Logger.Level.INFO, requestText)
            }
        } finally {
            // Completed in finally so that waiters in closeResponseLog and logResponseException
            // are released even when the logger throws.
            requestLoggedMonitor.complete()
        }
    }

    suspend fun closeResponseLog(level: Logger.Level) {
        if (responseLogged.compareAndSet(expect = false, update = true).not()) {
            return // Has been completed already.
        }

        // Wait until the request log has been written.
        requestLoggedMonitor.join()

        val responseText = responseLog.trim().toString()
        if (responseText.isNotEmpty()) {
            logger.log(level, responseText)
        }
    }

    fun logRequest(message: String) {
        requestLog.append(message.trim()).append('\n')
    }

    fun logResponseBasic(message: String) {
        responseLog.append(message.trim()).append('\n')
        responseBasicMonitor.complete()
    }

    suspend fun logResponseBody(message: String) {
        // Wait until the response basic has been written.
        responseBasicMonitor.join()
        responseLog.append(message)
    }

    suspend fun logResponseException(message: String) {
        requestLoggedMonitor.join()
        logger.log(Logger.Level.ERROR, message.trim())
    }
}
