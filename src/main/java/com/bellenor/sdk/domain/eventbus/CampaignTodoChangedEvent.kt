/*
 * Data-free system event filed under both UserTodo and Campaign categories.
 */
package com.bellenor.sdk.domain.eventbus

import com.bellenor.sdk.util.eventbus.EventBusEvent

class CampaignTodoChangedEvent : EventBusEvent(
    Origin.SYSTEM,
    arrayOf(EventCategories.UserTodo, EventCategories.Campaign)
)
