/*
 * Stores the value of each non-initial series state on the fragment and invalidates its options
 * menu.
 */
package com.bellenor.view.fragments

import com.bellenor.sdk.domain.model.series.Series
import com.bellenor.sdk.util.DataState

internal class SetupSeriesStateObserver(private val fragment: BellenorPageFragment) {
    suspend operator fun invoke(state: DataState<Series?>) {
        if (state.isNotInitial()) {
            // The series is assigned before invalidation, so a menu rebuild can read the new
            // series.
            fragment.series = state.get()
            fragment.invalidateOptionsMenu()
        }
    }
}
