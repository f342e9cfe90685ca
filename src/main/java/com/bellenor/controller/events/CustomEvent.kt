/*
 * Event fixed to CUSTOM_EVENT whose kind is a CustomType value; left open so subclasses can extend
 * it.
 */
package com.bellenor.controller.events

import com.bellenor.sdk.domain.eventbus.Event

open class CustomEvent(
    val customType: CustomType,
) : Event(EventType.CUSTOM_EVENT) {
    enum class CustomType {
        JOIN_GROUP_BONUS_CAMPAIGN,
    }
}
