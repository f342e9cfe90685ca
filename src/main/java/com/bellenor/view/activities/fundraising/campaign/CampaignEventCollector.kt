/*
 * Forwards each event-bus event collected from a flow straight to the campaign page activity's
 * onEvent handler.
 */
package com.bellenor.view.activities.fundraising.campaign

import com.bellenor.sdk.util.eventbus.EventBusEvent
import kotlinx.coroutines.flow.FlowCollector

private class CampaignEventCollector(
    private val activity: CampaignPageActivity,
) : FlowCollector<EventBusEvent> {
    override suspend fun emit(value: EventBusEvent) = activity.onEvent(value)
}
