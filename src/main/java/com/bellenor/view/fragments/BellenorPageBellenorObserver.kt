package com.bellenor.view.fragments

import com.bellenor.sdk.domain.model.bellenor.Bellenor
import com.bellenor.sdk.util.DataState

internal class BellenorPageBellenorObserver(private val fragment: BellenorPageFragment) {
    suspend operator fun invoke(state: DataState<Bellenor?>) {
        if (state.isNotInitial()) {
            // Any non-initial state reaches onBellenorLoaded, possibly with a null bellenor.
            fragment.onBellenorLoaded(state.getOrNull())
        }
    }
}
