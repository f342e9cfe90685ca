/*
 * Passes a collection of promotion ids to the shared AdvertPromotionStorage to be marked as
 * dismissing, and returns no value.
 */
package com.bellenor.controller.business.commands.utility

import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.model.persist.AdvertPromotionStorage

class MarkPromotionAsDismissedCommand(
    controller: SessionController,
    private val ids: Collection<String>?
) : CoroutineCommand<Unit?>(controller) {

    override suspend fun execute() {
        // A null or empty collection skips the storage call entirely.
        if (!ids.isNullOrEmpty()) {
            AdvertPromotionStorage.getInstance().markAsDismissing(ids)
        }
    }

}
