/*
 * Refreshes the cached video upload limits from the server configuration, skipping the request
 * while the last sync is under a day old.
 */
package com.bellenor.controller.business.tasks

import com.bellenor.controller.business.CoroutineTask
import com.bellenor.controller.business.SessionController
import com.bellenor.model.persist.RemoteConfig

class RetrieveRemoteConfigTask(controller: SessionController) : CoroutineTask(controller) {

    override suspend fun execute() {
        // refresh at most once a day
        if (RemoteConfig.syncTimestamp >= System.currentTimeMillis() - 86400000L) {
            return
        }
        val response = send(httpGet("GetRemoteConfig", "core/v1/config"))
        val config = RemoteConfig
        // Set before parsing, so a bad response still prevents another request for a day.
        config.syncTimestamp = System.currentTimeMillis()
        val json = response.json().asJsonObject
        // Each limit is updated only when its key is present, so an older value stays when one is
        // missing.
        json.get("maxVideoUploadSize")?.let { config.maxVideoUploadSize = it.asLong }
        // The server's "maxVideoUploadLength" is stored as maxVideoUploadSeconds.
        json.get("maxVideoUploadLength")?.let { config.maxVideoUploadSeconds = it.asInt }
    }
}
