/*
 * Fetches the upload size limit from the server and caches it in FileUploadRestrictions, skipping
 * the request when the last sync was within 86,400,000 ms (24 hours).
 */
package com.bellenor.controller.business.tasks

import com.bellenor.controller.business.CoroutineTask
import com.bellenor.controller.business.SessionController
import com.bellenor.model.persist.FileUploadRestrictions

class RetrieveFileUploadRestrictionsTask(controller: SessionController) : CoroutineTask(controller) {

    override suspend fun execute() {
        // refresh at most once a day
        if (FileUploadRestrictions.syncTimestamp >= System.currentTimeMillis() - 86400000L) {
            return
        }
        val response = send(httpGet("GetFileUploadRestrictions", "storage/upload/restrictions"))
        // Stamped before the body is parsed, so a malformed response still delays the next try by
        // a day.
        FileUploadRestrictions.syncTimestamp = System.currentTimeMillis()
        val json = response.json().asJsonObject
        // When "maxSize" is absent, the cached limit stays as it was.
        json.get("maxSize")?.let { FileUploadRestrictions.maxSize = it.asLong }
    }
}
