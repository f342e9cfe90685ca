/*
 * Factory that wraps a nullable Bellenor or Post in a private SyncAction, so callers never see the
 * concrete type.
 */
package com.bellenor.view.actions

import com.bellenor.model.entities.Post
import com.bellenor.model.entities.Bellenor

object TriggerGroupBonusCampaignAction {

    fun from(bellenor: Bellenor?): SyncAction {
        return BellenorAction(bellenor)
    }

    /**
     * Only this overload is static for Java; Java reaches the Bellenor one through INSTANCE.
     */
    @JvmStatic
    fun from(post: Post?): SyncAction {
        return PostAction(post)
    }

    private class BellenorAction(private val bellenor: Bellenor?) : SyncAction {
        override fun execute() {}
    }

    private class PostAction(private val post: Post?) : SyncAction {
        override fun execute() {}
    }
}
