/*
 * Reports each promotion stored as reported but not yet synced to the server as dismissed, and
 * marks each one dismissed once the server accepts it.
 */
package com.bellenor.controller.business.tasks

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.JsonObject
import com.bellenor.controller.business.CompatCoroutineTask
import com.bellenor.controller.engine.BellenorException
import com.bellenor.db.schema.type.ReportStatus
import com.bellenor.model.persist.AdvertPromotionStorage

@StabilityInferred(parameters = 1)
class ReportAdvertPromotionsDismissedTask : CompatCoroutineTask() {
    override suspend fun execute() {
        val promotionStorage = AdvertPromotionStorage.getInstance()
        val ids = promotionStorage.getDismissingIds(ReportStatus.REPORTED_NOT_SYNC)
        for (id in ids) {
            try {
                val builder = httpPut("ReportPromotionDismissed", "core/v1/promos/dismiss/$id")
                    .body(JsonObject())
                builder.send()
                promotionStorage.markAsDismissed(setOf(id))
            } catch (e: BellenorException) {
                val bellenorError = e.bellenorError
                val code = bellenorError.code
                // A 403 or 404 is treated as final, so the id is marked dismissed rather than
                // retried. Any other error aborts the loop and leaves this id and any later ids
                // unsynced.
                if (code == 403 || code == 404) {
                    promotionStorage.markAsDismissed(setOf(id))
                } else {
                    throw e
                }
            }
        }
    }
}
