/*
 * Fixed singleton categories for bus events; each object is an EventBusEvent.Category named by its
 * own string, and an event lists one or more of them.
 */
package com.bellenor.sdk.domain.eventbus

import com.bellenor.sdk.util.eventbus.EventBusEvent

object EventCategories {
    /**
     * CampaignTodoChangedEvent lists this together with Campaign.
     */
    object UserTodo : EventBusEvent.Category("UserTodo")

    object Campaign : EventBusEvent.Category("Campaign")

    object Group : EventBusEvent.Category("Group")

    object Payment : EventBusEvent.Category("Payment")

    object Post : EventBusEvent.Category("Post")

    object Series : EventBusEvent.Category("Series")

    object Chat : EventBusEvent.Category("Chat")

    object Server : EventBusEvent.Category("Server")

    object Session : EventBusEvent.Category("Session")

    object Profile : EventBusEvent.Category("Profile")

    object Settings : EventBusEvent.Category("Settings")

    object Bellenor : EventBusEvent.Category("Bellenor")

    object AppReview : EventBusEvent.Category("AppReview")

    object Other : EventBusEvent.Category("Other")
}
