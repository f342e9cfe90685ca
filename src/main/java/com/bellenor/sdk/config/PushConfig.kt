/*
 * Holds host-supplied push callbacks and token retrievers as nullable properties, and exposes
 * functions that call them with fallbacks when a hook is unset: an empty list, null, false, or no
 * call at all. Available types need both isPushAvailable and getSupportedPushTypes to be set.
 * Supported types are filtered through the availability check in their given order, so the default
 * is the first supported type that passes it.
 */
package com.bellenor.sdk.config

import com.bellenor.sdk.domain.model.push.PushMessage
import com.bellenor.sdk.domain.model.push.PushType
import com.bellenor.sdk.platform.PushTokenRetriever
import com.bellenor.sdk.util.AtomicProperty

object PushConfig {
    var isPushAvailable: ((PushType) -> Boolean)? by AtomicProperty(null)
    var getSupportedPushTypes: (() -> List<PushType>)? by AtomicProperty(null)
    var pushTokenRetrievers: Map<PushType, PushTokenRetriever>? by AtomicProperty(null)
    var notifyPushMessage: ((PushType?, PushMessage) -> Unit)? by AtomicProperty(null)
    var handlePushMessage: ((PushType?, PushMessage) -> Unit)? by AtomicProperty(null)

    /**
     * Supported PushTypes that are also available.
     */
    fun getAvailablePushTypes(): List<PushType> = isPushAvailable
        ?.let { isPushAvailable -> getSupportedPushTypes?.invoke()
            ?.takeIf { it.isNotEmpty() }
            ?.filter(isPushAvailable)
        }
        .orEmpty()

    /**
     * The first supported PushType (if any) that is also available
     */
    fun getDefaultPushType(): PushType? = isPushAvailable
        ?.let { isPushAvailable -> getSupportedPushTypes?.invoke()
            ?.takeIf { it.isNotEmpty() }
            ?.find(isPushAvailable)
        }

    /**
     * Returns the PushTokenRetriever for given type (if any)
     */
    fun getPushTokenRetriever(type: PushType): PushTokenRetriever? = pushTokenRetrievers?.get(type)

    /**
     * The supported PushTypes, or an empty list if none are set
     */
    fun getSupportedPushTypes(): List<PushType> = getSupportedPushTypes?.invoke().orEmpty()

    /**
     * A function and a property share this name; the body reaches the property through ?.invoke,
     * so nothing happens until a handler is assigned.
     */
    fun handlePushMessage(type: PushType?, message: PushMessage) {
        handlePushMessage?.invoke(type, message)
    }

    /**
     * With no check assigned, every type reports false.
     */
    fun isPushAvailable(type: PushType): Boolean = isPushAvailable?.invoke(type) ?: false

    fun notifyPushMessage(type: PushType?, message: PushMessage) {
        notifyPushMessage?.invoke(type, message)
    }
}
