/*
 * Sealed base giving every chat event system origin and Chat category.
 */
package com.bellenor.sdk.domain.eventbus

import com.bellenor.sdk.util.eventbus.EventBusEvent

sealed class ChatEvent : EventBusEvent(Origin.SYSTEM, EventCategories.Chat)
