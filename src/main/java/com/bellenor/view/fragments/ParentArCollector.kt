/*
 * Passes each DataState of the parent Bellenor, except initial ones, to the fragment's
 * onParentARLoaded as getOrNull's value, possibly null.
 */
package com.bellenor.view.fragments

import com.bellenor.sdk.domain.model.bellenor.Bellenor
import com.bellenor.sdk.util.DataState

class ParentArCollector(private val fragment: BellenorPageFragment) {
    suspend operator fun invoke(it: DataState<Bellenor>) {
        if (it.isNotInitial()) {
            fragment.onParentARLoaded(it.getOrNull())
        }
    }
}
