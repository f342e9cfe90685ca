package com.bellenor.view.fragments

import com.bellenor.sdk.domain.model.lineup.Lineup

class LineupCollector(private val fragment: BellenorPageFragment) {
    suspend operator fun invoke(value: List<Lineup>) {
        fragment.lineups = value
        // Lineups are stored first; the load callback is skipped while bellenor is null.
        fragment.bellenor?.let { fragment.onLineupLoaded(it, value) }
    }
}
