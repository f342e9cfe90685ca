package com.bellenor.controller.business

import com.bellenor.controller.engine.CoroutineHttpSender
import com.bellenor.controller.engine.CoroutineWork
import com.bellenor.sdk.domain.eventbus.Event
import com.bellenor.sdk.util.eventbus.EventBusEvent
import com.bellenor.utils.Logger

/**
 * @param T type of the result
 */
abstract class CompatCoroutineCommand<T>(
    private val eventSource: Any? = null
) : CoroutineHttpSender(), CoroutineWork<T> {

    /**
     * outbound or incoming
     */
    open val isOutbound: Boolean = false


    /**
     * dispatch the event through the event dispatcher,
     * tagging it with the event source if it has none
     *
     * @param event event object
     */
    fun dispatchEvent(event: EventBusEvent) {
        // Only Event instances carry a source. Other events are dispatched unchanged.
        if (event is Event) {
            // An existing source is never overwritten. The fallback is fixed at construction,
            // unlike the mutable eventSource in CompatAsyncCommand.
            if (event.source == null && this.eventSource != null) {
                event.source = this.eventSource
            }
        }
        EventDispatcher.dispatchEvent(event)
    }

    /**
     * output log at the given level if logging is enabled
     *
     * @param level log level
     * @param lazyMessage log message lambda
     */
    fun log(level: Logger.LogLevel, lazyMessage: () -> String) {
        // The tag is the simple name of the concrete subclass, not of this base class.
        val tag = this::class.java.simpleName
        // The lambda runs only when logging is enabled, so the message is never built otherwise.
        if (Logger.isEnabled()) {
            Logger.log(level, tag, lazyMessage())
        }
    }

    /**
     * output log if "d" level is enable
     *
     * @param lazyMessage log message lambda
     */
    fun logd(lazyMessage: () -> String) {
        val tag = this::class.java.simpleName
        if (Logger.isEnabled()) {
            Logger.log(Logger.LogLevel.D, tag, lazyMessage())
        }
    }

    /**
     * output log if "e" level is enable
     *
     * @param lazyMessage log message lambda
     */
    fun loge(lazyMessage: () -> String) {
        val tag = this::class.java.simpleName
        if (Logger.isEnabled()) {
            Logger.log(Logger.LogLevel.E, tag, lazyMessage())
        }
    }

    /**
     * output log if "i" level is enable
     *
     * @param lazyMessage log message lambda
     */
    fun logi(lazyMessage: () -> String) {
        val tag = this::class.java.simpleName
        if (Logger.isEnabled()) {
            Logger.log(Logger.LogLevel.I, tag, lazyMessage())
        }
    }

    /**
     * output log if "w" level is enable
     *
     * @param lazyMessage log message lambda
     */
    fun logw(lazyMessage: () -> String) {
        val tag = this::class.java.simpleName
        if (Logger.isEnabled()) {
            Logger.log(Logger.LogLevel.W, tag, lazyMessage())
        }
    }

    /**
     * output log if "d" level is enable
     *
     * @param message log message
     */
    fun logd(message: String?) {
        val tag = this::class.java.simpleName
        // The message is built by the caller every time. Level filtering is left to Logger.
        Logger.logd(tag, message)
    }

    /**
     * output log if "e" level is enable
     *
     * @param message log message
     */
    fun loge(message: String?) {
        val tag = this::class.java.simpleName
        Logger.loge(tag, message)
    }

    /**
     * output log if "i" level is enable
     *
     * @param message log message
     */
    fun logi(message: String?) {
        val tag = this::class.java.simpleName
        Logger.logi(tag, message)
    }

    /**
     * output log if "w" level is enable
     *
     * @param message log message
     */
    fun logw(message: String?) {
        val tag = this::class.java.simpleName
        Logger.logw(tag, message)
    }

    /**
     * output log if "e" level is enable
     *
     * @param message log message
     * @param e error
     */
    fun loge(message: String, e: Throwable) {
        val tag = this::class.java.simpleName
        // Unlike the single-argument overloads, this one takes a non-null message.
        Logger.loge(tag, message, e)
    }
}
