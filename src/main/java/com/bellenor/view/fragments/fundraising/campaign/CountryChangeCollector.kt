/*
 * Schedules a delayed fragment refresh when a country change leaves the fragment's country code
 * out of step with the session's.
 */
package com.bellenor.view.fragments.fundraising.campaign

import com.bellenor.sdk.domain.eventbus.CountryChangedEvent
import com.bellenor.sdk.domain.session.Me
import com.bellenor.sdk.util.eventbus.EventBusEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal class CountryChangeCollector(private val fragment: NewCampaignListFragment) : FlowCollector<EventBusEvent> {
    override suspend fun emit(event: EventBusEvent) {
        // Other event types are ignored, as is a change that matches the fragment's code.
        if (event is CountryChangedEvent && fragment.selfCountryCode != Me.iso3CountryCode) {
            fragment.needDelayRefresh = true
            // emit suspends for two seconds, so the next event waits until this one has been
            // handled.
            delay(2000L)
            // Another refresh may have happened during the delay and cleared the flag
            if (fragment.needDelayRefresh) {
                fragment.triggerRefresh()
            }
        }
    }
}
