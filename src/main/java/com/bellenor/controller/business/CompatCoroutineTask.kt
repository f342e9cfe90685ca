package com.bellenor.controller.business

import com.bellenor.controller.engine.CoroutineHttpSender
import com.bellenor.controller.engine.CoroutineWork
import com.bellenor.sdk.util.eventbus.EventBusEvent
import com.bellenor.utils.Logger

/**
 * Task has no return value
 */
abstract class CompatCoroutineTask : CoroutineHttpSender(), CoroutineWork<Unit> {

    /**
     * dispatch the event through the event dispatcher
     *
     * @param event event object
     */
    open fun dispatchEvent(event: EventBusEvent) {
        // Unlike the command classes, this adds no event source. It is open so subclasses can tag
        // events themselves.
        EventDispatcher.dispatchEvent(event)
    }

    /**
     * output log at the given level if logging is enabled
     *
     * @param level log level
     * @param lazyMessage log message producer
     */
    fun log(level: Logger.LogLevel, lazyMessage: () -> String) {
        // The tag is the simple name of the concrete subclass, not of this base class.
        val tag = this::class.java.simpleName
        // The lambda runs only when logging is enabled, so building the message costs nothing
        // otherwise.
        if (Logger.isEnabled()) {
            Logger.log(level, tag, lazyMessage())
        }
    }

    /**
     * output log if "d" level is enable
     *
     * @param lazyMessage log message supplier
     */
    open fun logd(lazyMessage: () -> String) {
        // The lambda overloads are open so subclasses can redirect them. The String overloads are
        // final.
        val tag = this::class.java.simpleName
        if (Logger.isEnabled()) {
            Logger.log(Logger.LogLevel.D, tag, lazyMessage())
        }
    }

    /**
     * output log if "e" level is enable
     *
     * @param lazyMessage log message supplier
     */
    open fun loge(lazyMessage: () -> String) {
        val tag = this::class.java.simpleName
        if (Logger.isEnabled()) {
            Logger.log(Logger.LogLevel.E, tag, lazyMessage())
        }
    }

    /**
     * output log if "i" level is enable
     *
     * @param lazyMessage log message supplier
     */
    open fun logi(lazyMessage: () -> String) {
        val tag = this::class.java.simpleName
        if (Logger.isEnabled()) {
            Logger.log(Logger.LogLevel.I, tag, lazyMessage())
        }
    }

    /**
     * output log if "w" level is enable
     *
     * @param lazyMessage log message supplier
     */
    open fun logw(lazyMessage: () -> String) {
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
    open fun loge(message: String, e: Throwable) {
        val tag = this::class.java.simpleName
        Logger.loge(tag, message, e)
    }


}
