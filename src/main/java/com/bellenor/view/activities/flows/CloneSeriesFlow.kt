/*
 * Passes a series to clone through the large-data holder under serializable_series, and the source
 * gid as a clone_from string extra on the Intent.
 */
package com.bellenor.view.activities.flows

import android.content.Intent
import com.bellenor.sdk.domain.model.series.EditableSeries
import com.bellenor.sdk.ui.navigation.LargeDataHolder
import com.bellenor.sdk.ui.navigation.putLargeData

/**
 * Series creation flow logic for Android UI layer.
 */
object CloneSeriesFlow {
    private const val EXTRA_CLONE_FROM = "clone_from"

    @JvmStatic
    fun getCloneFrom(intent: Intent): String? {
        return intent.getStringExtra(EXTRA_CLONE_FROM)
    }

    @JvmStatic
    fun getSeries(holder: LargeDataHolder): EditableSeries? {
        return holder.getLargeData("serializable_series") as EditableSeries?
    }

    @JvmStatic
    fun setCloneFrom(intent: Intent, gid: String?) {
        intent.putExtra(EXTRA_CLONE_FROM, gid)
    }

    @JvmStatic
    fun setSeries(intent: Intent, series: EditableSeries?): Intent {
        // A null series stores nothing, so getSeries returns null unless an entry was put earlier.
        if (series != null) {
            intent.putLargeData("serializable_series", series)
        }
        return intent
    }
}
