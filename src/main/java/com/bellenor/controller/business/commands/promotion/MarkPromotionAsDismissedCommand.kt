/*
 * Passes promotion ids to the advert promotion storage to be marked as dismissing, and does
 * nothing when the collection is null or empty.
 */
package com.bellenor.controller.business.commands.promotion

import com.bellenor.controller.business.CompatCoroutineCommand
import com.bellenor.model.persist.AdvertPromotionStorage

class MarkPromotionAsDismissedCommand(private val ids: Collection<String>?) : CompatCoroutineCommand<Unit>() {
    override suspend fun execute() {
        if (ids != null && ids.isNotEmpty()) {
            AdvertPromotionStorage.getInstance().markAsDismissing(ids)
        }
    }
}
