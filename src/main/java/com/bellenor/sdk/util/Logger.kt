/*
 * Writes tagged messages to the Android log at debug, info, warn and error levels. Callers can use
 * a Logger instance bound to one tag, or the static companion calls that take the tag on each
 * call. The lambda overloads check isEnabled first, so the message text is only built when logging
 * is on. The String overloads skip that check and print directly. Every path ends in println,
 * which trims the tag and splits long messages before passing them to printLog.
 */
package com.bellenor.sdk.util

import android.util.Log
import com.bellenor.sdk.config.BuildConfig
import kotlin.jvm.JvmStatic

/**
 * Binds one tag so callers pass only the level and message. The tag is handed unchanged to the
 * companion methods and is trimmed only at check and print time.
 */
open class Logger(private val tag: String) {

    fun debug(msg: () -> String) {
        log(LogLevel.D, msg)
    }

    fun error(msg: () -> String) {
        log(LogLevel.E, msg)
    }

    fun info(msg: () -> String) {
        log(LogLevel.I, msg)
    }

    /**
     * The lambda runs only after isEnabled passes for this instance's tag, so costly message
     * building is skipped when logging is off.
     */
    fun log(level: LogLevel, msg: () -> String) {
        if (isEnabled(tag, level)) {
            log(level, tag, msg())
        }
    }

    fun warn(msg: () -> String) {
        log(LogLevel.W, msg)
    }

    fun debug(msg: String?) {
        log(LogLevel.D, msg)
    }

    fun info(msg: String?) {
        log(LogLevel.I, msg)
    }

    fun warn(msg: String?) {
        log(LogLevel.W, msg)
    }

    fun error(msg: String?) {
        log(LogLevel.E, msg)
    }

    /**
     * Passes an empty message, so the companion log prints only the stack trace.
     */
    fun error(e: Throwable?) {
        log(LogLevel.E, "", e)
    }

    fun error(msg: String?, e: Throwable?) {
        log(LogLevel.E, msg, e)
    }

    fun error(e: Throwable?, msg: () -> String) {
        log(LogLevel.E, e, msg)
    }

    fun log(level: LogLevel, msg: String?) {
        log(level, tag, msg)
    }

    fun log(level: LogLevel, msg: String?, e: Throwable?) {
        log(level, tag, msg, e)
    }

    fun log(level: LogLevel, e: Throwable?, msg: () -> String) {
        if (isEnabled(tag, level)) {
            log(level, tag, msg(), e)
        }
    }

    companion object {
        private const val TAG = "Bellenor"
        private const val TAG_MAX_LENGTH = 23
        private const val MAX_LOG_LENGTH = 4000

        /**
         * Shared instance tagged with TAG, for callers that have no tag of their own.
         */
        @JvmStatic
        val default: Logger = Logger(TAG)

        @JvmStatic
        fun debug(tag: String?, msg: () -> String) {
            if (isEnabled(tag, LogLevel.D)) {
                log(LogLevel.D, tag, msg())
            }
        }

        @JvmStatic
        fun error(tag: String?, msg: () -> String) {
            if (isEnabled(tag, LogLevel.E)) {
                log(LogLevel.E, tag, msg())
            }
        }

        @JvmStatic
        fun info(tag: String?, msg: () -> String) {
            if (isEnabled(tag, LogLevel.I)) {
                log(LogLevel.I, tag, msg())
            }
        }

        /**
         * Returns true at every level when BuildConfig.isLoggable is set. Otherwise it asks
         * Android about the trimmed tag, falling back to TAG when tag is null, at the level's
         * priority.
         */
        @JvmStatic
        fun isEnabled(tag: String?, level: LogLevel): Boolean =
            BuildConfig.isLoggable || Log.isLoggable(
                safeTag(tag ?: TAG),
                level.priority
            )

        @JvmStatic
        fun log(level: LogLevel, tag: String?, msg: String?, e: Throwable?) {
            // Nothing is printed when there is neither text nor a throwable. An empty message with
            // a throwable still prints the trace.
            if (msg.isNullOrEmpty() && e == null) {
                return
            }

            // When both are present, the message comes first, then a newline, then the full stack
            // trace, all in one entry before any splitting.
            val fullMsg = if (e == null) {
                msg ?: ""
            } else if (msg.isNullOrEmpty()) {
                e.stackTraceToString()
            } else {
                "$msg\n${e.stackTraceToString()}"
            }

            val fullTag = tag ?: TAG
            println(level, fullTag, fullMsg)
        }

        @JvmStatic
        fun warn(tag: String?, msg: () -> String) {
            if (isEnabled(tag, LogLevel.W)) {
                log(LogLevel.W, tag, msg())
            }
        }

        @JvmStatic
        fun debug(tag: String?, msg: String?) {
            log(LogLevel.D, tag, msg)
        }

        @JvmStatic
        fun error(tag: String?, msg: String?, e: Throwable?) {
            log(LogLevel.E, tag, msg, e)
        }

        @JvmStatic
        fun info(tag: String?, msg: String?) {
            log(LogLevel.I, tag, msg)
        }

        @JvmStatic
        fun warn(tag: String?, msg: String?) {
            log(LogLevel.W, tag, msg)
        }

        @JvmStatic
        fun error(tag: String?, msg: String?) {
            log(LogLevel.E, tag, msg)
        }

        @JvmStatic
        fun error(tag: String?, e: Throwable?, msg: () -> String) {
            if (isEnabled(tag, LogLevel.E)) {
                log(LogLevel.E, tag, msg(), e)
            }
        }

        @JvmStatic
        fun log(level: LogLevel, tag: String?, msg: String?) {
            // Only null is dropped here, so an empty string is still printed. The throwable
            // overload drops it instead.
            if (msg == null) {
                return
            }

            println(level, tag ?: TAG, msg)
        }

        @JvmStatic
        fun log(level: LogLevel, tag: String?, msg: () -> String) {
            if (isEnabled(tag, level)) {
                log(level, tag, msg())
            }
        }

        @JvmStatic
        fun log(level: LogLevel, tag: String?, e: Throwable?, msg: () -> String) {
            if (isEnabled(tag, level)) {
                log(level, tag, msg(), e)
            }
        }

        // Splits long messages into chunks that fit into a single log entry
        private fun println(level: LogLevel, tag: String, msg: String) {
            val length = msg.length
            val safeTag = safeTag(tag)

            if (length <= MAX_LOG_LENGTH) {
                printLog(level, safeTag, msg)
                return
            }

            // A 9000-char message gives the chunks [0,4000), [4000,8000) and [8000,9000), so three
            // entries share the same level and tag. Because j is capped at length, the last chunk
            // can be shorter.
            var i = 0
            while (i < length) {
                val j = minOf(length, i + MAX_LOG_LENGTH)
                val m = msg.substring(i, j)
                printLog(level, safeTag, m)

                i = j
            }
        }

        /**
         * A 30-char tag keeps its first 23 chars, and shorter tags pass unchanged. Both isEnabled
         * and println trim, so the tag that is checked matches the tag that is printed.
         */
        private fun safeTag(tag: String): String {
            return if (tag.length <= TAG_MAX_LENGTH) {
                tag
            } else {
                tag.take(TAG_MAX_LENGTH)
            }
        }
    }
}
