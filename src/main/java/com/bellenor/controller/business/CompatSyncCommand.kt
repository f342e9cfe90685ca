package com.bellenor.controller.business

import com.bellenor.sdk.domain.eventbus.Event
import com.bellenor.sdk.util.eventbus.EventBusEvent
import com.bellenor.utils.Logger

/**
 * Runs synchronously through execute(). It has no result or callback, and reports only through
 * events and logs.
 */
abstract class CompatSyncCommand {

    /**
     * Volatile so a source assigned on one thread is seen when events are dispatched on another.
     */
    @Volatile
    var eventSource: Any? = null

    /**
     * dispatch the event through the event dispatcher,
     * tagging it with the event source if it has none
     *
     * @param event event object
     */
    fun dispatchEvent(event: EventBusEvent) {
        if (event is Event) {
            // Only a missing source is filled in. An event's existing source is kept.
            if (event.source == null && this.eventSource != null) {
                event.source = this.eventSource
            }
        }
        EventDispatcher.dispatchEvent(event)
    }

    /**
     * output log if "d" level is enable
     *
     * @param message log message
     */
    fun logd(message: String?) {
        val tag = this::class.java.simpleName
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
    fun loge(message: String?, e: Throwable?) {
        val tag = this::class.java.simpleName
        // Both the message and the throwable may be null here, and are passed to Logger as they
        // are.
        Logger.loge(tag, message, e)
    }

    /**
     * execute command
     */
    abstract fun execute()
}
