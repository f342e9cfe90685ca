/*
 * Logger is a thin wrapper over android.util.Log. Each instance forwards to the companion's static
 * methods with its own tag, and the companion caps tags at 23 characters and splits long messages
 * into chunks of at most 4000 characters. Overloads that take a lambda check isEnabled() first, so
 * the message text is built only when logging is on. Overloads that take a plain String or
 * Throwable write whatever isEnabled() says.
 */
package com.bellenor.utils

import android.util.Log
import com.bellenor.app.AppConfig
import kotlin.math.min

open class Logger(private val tag: String) {

    /**
     * The lambda is evaluated only when isEnabled() is true, so building an expensive message
     * costs nothing when logging is off.
     */
    fun log(level: LogLevel, msg: () -> String): Unit = if (isEnabled()) Companion.log(level, tag, msg()) else Unit

    fun logd(msg: () -> String): Unit = log(LogLevel.D, msg)

    fun loge(msg: () -> String): Unit = log(LogLevel.E, msg)

    fun logi(msg: () -> String): Unit = log(LogLevel.I, msg)

    fun logw(msg: () -> String): Unit = log(LogLevel.W, msg)

    fun logd(msg: String?): Unit = log(LogLevel.D, msg)

    fun logi(msg: String?): Unit = log(LogLevel.I, msg)

    fun logw(msg: String?): Unit = log(LogLevel.W, msg)

    fun loge(msg: String?): Unit = log(LogLevel.E, msg)

    /**
     * The empty message makes the companion write only the stack trace text.
     */
    fun loge(e: Throwable?): Unit = log(LogLevel.E, "", e)

    fun loge(msg: String?, e: Throwable?): Unit = log(LogLevel.E, msg, e)

    fun loge(e: Throwable?, msg: () -> String): Unit = log(LogLevel.E, e, msg)

    /**
     * Unlike the lambda overloads, this one skips the isEnabled() check, so the message is always
     * written.
     */
    fun log(level: LogLevel, msg: String?): Unit = Companion.log(level, tag, msg)

    fun log(level: LogLevel, msg: String?, e: Throwable?): Unit = Companion.log(level, tag, msg, e)

    fun log(level: LogLevel, e: Throwable?, msg: () -> String): Unit = Companion.log(level, tag, e, msg)

    enum class LogLevel {
        I, D, W, E;

        val priority: Int get() = when (this) {
            E -> Log.ERROR
            W -> Log.WARN
            D -> Log.DEBUG
            else -> Log.INFO
        }
    }

    companion object {
        private const val TAG: String = "Bellenor"
        private const val TAG_MAX_LENGTH: Int = 23
        private const val MAX_LOG_LENGTH: Int = 4000

        @JvmStatic
        val default: Logger = Logger(TAG)

        @JvmStatic
        fun isEnabled(): Boolean {
            // True when the build flag is set or the "Bellenor" tag is made loggable at VERBOSE on
            // the device.
            return AppConfig.LOGGABLE || Log.isLoggable(TAG, Log.VERBOSE)
        }

        /**
         * Kotlin property view of isEnabled(); Java callers see its getter as enabled().
         */
        val isEnabled: Boolean
            @JvmName("enabled") get() = isEnabled()

        private fun println(priority: Int, tag: String, message: String) {
            val safeTag = safeTag(tag)
            val length = message.length
            var index = 0
            // Write the message in chunks of at most MAX_LOG_LENGTH characters
            while (index < length) {
                // A 9000-character message is written as slices [0,4000), [4000,8000) and
                // [8000,9000), so three Log.println calls; an empty message makes no call.
                val newIndex = min(length, index + MAX_LOG_LENGTH)
                Log.println(priority, safeTag, message.substring(index, newIndex))
                index = newIndex
            }
        }

        @Suppress("CascadeIf")
        private fun safeTag(tag: String): String {
            // A tag of 23 characters or fewer is kept, and a 30-character tag keeps only its first
            // 23.
            return if (tag.length <= TAG_MAX_LENGTH) {
                tag
            } else {
                tag.take(TAG_MAX_LENGTH)
            }
        }

        @JvmStatic
        fun log(level: LogLevel, tag: String?, msg: String?, e: Throwable?) {
            // With neither text nor throwable there is nothing to print, so the call writes
            // nothing.
            if (msg == null && e == null) return
            @Suppress("NAME_SHADOWING")
            val tag = tag?.take(TAG_MAX_LENGTH) ?: TAG
            // A null or empty message prints just the stack trace; otherwise the message comes
            // first and the trace follows on the next line.
            println(level.priority, tag, if (msg == null || msg.isEmpty()) {
                Log.getStackTraceString(e)
            } else {
                "$msg\n${Log.getStackTraceString(e)}"
            })
        }

        @JvmStatic
        fun logd(tag: String?, msg: () -> String): Unit = if (isEnabled()) log(LogLevel.D, tag, msg()) else Unit

        @JvmStatic
        fun loge(tag: String?, msg: () -> String): Unit = if (isEnabled()) log(LogLevel.E, tag, msg()) else Unit

        @JvmStatic
        fun logi(tag: String?, msg: () -> String): Unit = if (isEnabled()) log(LogLevel.I, tag, msg()) else Unit

        @JvmStatic
        fun logw(tag: String?, msg: () -> String): Unit = if (isEnabled()) log(LogLevel.W, tag, msg()) else Unit

        @JvmStatic
        fun logd(tag: String?, msg: String?): Unit = log(LogLevel.D, tag, msg)

        @JvmStatic
        fun loge(tag: String?, msg: String?, e: Throwable?): Unit = log(LogLevel.E, tag, msg, e)

        @JvmStatic
        fun logi(tag: String?, msg: String?): Unit = log(LogLevel.I, tag, msg)

        @JvmStatic
        fun logw(tag: String?, msg: String?): Unit = log(LogLevel.W, tag, msg)

        @JvmStatic
        fun loge(tag: String?, msg: String?): Unit = log(LogLevel.E, tag, msg)

        @JvmStatic
        fun loge(tag: String?, e: Throwable?, msg: () -> String): Unit = if (isEnabled()) log(LogLevel.E, tag, msg(), e) else Unit

        /**
         * A null message writes nothing; a null tag falls back to "Bellenor".
         */
        @JvmStatic
        fun log(level: LogLevel, tag: String?, msg: String?): Unit = msg?.run { println(level.priority, safeTag(tag ?: TAG), this) } ?: Unit

        @JvmStatic
        fun log(level: LogLevel, tag: String?, msg: () -> String): Unit = if (isEnabled()) log(level, tag, msg()) else Unit

        @JvmStatic
        fun log(level: LogLevel, tag: String?, e: Throwable?, msg: () -> String): Unit = if (isEnabled()) log(level, tag, msg(), e) else Unit
    }
}
