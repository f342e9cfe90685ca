/*
 * Sends a GET for one bellenor's seen list, reads it as a JSON array of strings, and wraps it with
 * the current clock time in a SeenDetail that saves itself before it is returned.
 */
package com.bellenor.controller.business.commands.bellenor

import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.model.pojo.SeenDetail

/**
 * Fetches which users have seen a bellenor and saves the list with the fetch time.
 */
class RetrieveBellenorSeenDetailCommand(
    controller: SessionController,
    private val gid: String,
    private val callBeforeSave: (() -> Unit)? = null,
) : CoroutineCommand<SeenDetail>(controller) {
    override suspend fun execute(): SeenDetail {
        val request = httpGet("GetBellenorSeen", "core/v1/seen/bellenor/" + gid)
        val response = send(request)

        val array = response.json().asJsonArray
        val ss = array.map { it.asString }.toTypedArray()

        // Runs only after the array is read; with Gson, a body that is not an array of strings
        // throws before this point.
        callBeforeSave?.invoke()

        val seenDetail =
            SeenDetail(
                gid,
                System.currentTimeMillis(),
                ss,
            )
        seenDetail.saveForBellenor()
        return seenDetail
    }
}
