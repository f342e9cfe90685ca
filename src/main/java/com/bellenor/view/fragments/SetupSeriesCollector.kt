/*
 * Collects the series view model's series flow and feeds each state to one
 * SetupSeriesStateObserver for this fragment.
 */
package com.bellenor.view.fragments

import com.bellenor.sdk.ui.viewmodel.series.SeriesViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class SetupSeriesCollector(private val vm: SeriesViewModel, private val fragment: BellenorPageFragment) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // collectLatest cancels an unfinished observer call when a newer state arrives.
        vm.series.collectLatest(SetupSeriesStateObserver(fragment)::invoke)
    }
}
