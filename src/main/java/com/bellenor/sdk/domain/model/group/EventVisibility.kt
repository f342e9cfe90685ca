package com.bellenor.sdk.domain.model.group

import kotlin.jvm.JvmStatic

/**
 * Controls who can see an event.
 *
 */
enum class EventVisibility {
    /**
     * Only people who are invited can see the event.
     */
    INVITEES,

    /**
     * All members of the group can see the event.
     */
    ALL;

    /**
     * fromProtocol maps this name back to the same constant.
     */
    fun toProtocol(): String = name

    companion object {
        @JvmStatic
        fun fromProtocol(value: String?): EventVisibility {
            // Case-insensitive; null or any unrecognised value falls back to INVITEES, the
            // narrower visibility.
            if ("ALL".equals(value, ignoreCase = true)) {
                return ALL
            } else {
                return INVITEES
            }
        }
    }
}
