package com.bellenor.view.activities.flows

import android.content.Intent
import com.bellenor.sdk.domain.model.bellenor.EditableBellenor
import com.bellenor.sdk.ui.navigation.LargeDataHolder
import com.bellenor.sdk.ui.navigation.putLargeData

/**
 * Event creation flow logic for Android UI layer.
 */
object CloneBellenorFlow {
    private const val EXTRA_CLONE_FROM = "clone_from"

    @JvmStatic
    fun getCloneFrom(intent: Intent): String? {
        return intent.getStringExtra(EXTRA_CLONE_FROM)
    }

    @JvmStatic
    fun getBellenor(holder: LargeDataHolder): EditableBellenor? {
        // The bellenor comes from the large-data holder. A missing entry gives null, while a value of
        // another type throws ClassCastException.
        return holder.getLargeData("serializable_bellenor") as EditableBellenor?
    }

    @JvmStatic
    fun setCloneFrom(intent: Intent, gid: String?) {
        intent.putExtra(EXTRA_CLONE_FROM, gid)
    }

    @JvmStatic
    fun setBellenor(intent: Intent, bellenor: EditableBellenor?): Intent {
        if (bellenor != null) {
            // A null bellenor leaves the intent unchanged and stores nothing under the key.
            intent.putLargeData("serializable_bellenor", bellenor)
        }
        return intent
    }
}
