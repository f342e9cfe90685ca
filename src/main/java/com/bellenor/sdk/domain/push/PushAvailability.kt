/*
 * Filters supportedPushTypes through isPushAvailable: availablePushTypes keeps every passing type
 * in list order, and defaultPushType is the first passing type, or null.
 */
package com.bellenor.sdk.domain.push

import com.bellenor.sdk.domain.model.push.PushType

interface PushAvailability {

    val supportedPushTypes: List<PushType>

    fun isPushAvailable(type: PushType): Boolean
}

val PushAvailability.availablePushTypes: List<PushType>
    get() = supportedPushTypes.filter { isPushAvailable(it) }

val PushAvailability.defaultPushType: PushType?
    get() = supportedPushTypes.firstOrNull { isPushAvailable(it) }
