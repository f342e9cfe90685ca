/*
 * Base for coroutine work bound to a SessionController, adding event dispatch and logging helpers
 * on top of the HTTP sender; events go to the shared EventDispatcher unless a subclass overrides
 * dispatchEvent.
 */
package com.bellenor.controller.business

import com.bellenor.controller.engine.CoroutineHttpSender
import com.bellenor.controller.engine.CoroutineWork
import com.bellenor.sdk.util.eventbus.EventBusEvent
import com.bellenor.utils.Logger

/**
 * Base class for coroutine work that runs against a [SessionController].
 */
abstract class CoroutineSessionWork<T>(
    val controller: SessionController
) : CoroutineHttpSender(), CoroutineWork<T> {

    open fun dispatchEvent(event: EventBusEvent) {
        EventDispatcher.dispatchEvent(event)
    }

    /**
     * The lambda runs only when Logger is enabled, so messages cost nothing when logging is off;
     * the tag is the runtime subclass name.
     */
    inline fun log(level: Logger.LogLevel, lazyMessage: () -> String) {
        if (Logger.isEnabled()) Logger.log(level, javaClass.simpleName, lazyMessage())
    }

    open fun logd(lazyMessage: () -> String) = log(Logger.LogLevel.D, lazyMessage)

    open fun logi(lazyMessage: () -> String) = log(Logger.LogLevel.I, lazyMessage)

    open fun logw(lazyMessage: () -> String) = log(Logger.LogLevel.W, lazyMessage)

    open fun loge(lazyMessage: () -> String) = log(Logger.LogLevel.E, lazyMessage)

    open fun loge(message: String, e: Throwable) = Logger.loge(javaClass.simpleName, message, e)

}
