/*
 * Forwards each emitted list of BellenorOverview items, unchanged, to the fragment's
 * onChildEventsLoaded handler.
 */
package com.bellenor.view.fragments

import com.bellenor.sdk.domain.model.bellenor.BellenorOverview

class OverviewsCollector(private val fragment: BellenorPageFragment) {
    suspend operator fun invoke(value: List<BellenorOverview>) {
        fragment.onChildEventsLoaded(value)
    }
}
