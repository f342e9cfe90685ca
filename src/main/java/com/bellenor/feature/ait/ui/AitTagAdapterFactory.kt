/*
 * Creates an AitPeopleAdapter of element type T wired to the given callback.
 */
package com.bellenor.feature.ait.ui

import com.bellenor.feature.ait.ui.adapters.AitPeopleAdapter

/**
 * Produces [AitPeopleAdapter]s.
 */
interface AitTagAdapterFactory<T> {
    fun createAitPeopleAdapter(callback: AitPeopleAdapter.Callback): AitPeopleAdapter<T>
}
