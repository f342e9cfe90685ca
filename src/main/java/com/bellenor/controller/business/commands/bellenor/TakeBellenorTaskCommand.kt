/*
 * Builds the take-task request for one task of a bellenor; the base command sends it, saves the
 * returned bellenor and dispatches the change event.
 */
package com.bellenor.controller.business.commands.bellenor

import com.google.gson.JsonObject
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.engine.HttpRequest
import com.bellenor.model.dao.DaoManager

class TakeBellenorTaskCommand(
    controller: SessionController,
    bellenorGid: String,
    private val taskGid: String,
) : BellenorTaskCommand(controller, bellenorGid) {
    /**
     * If a response to this task belongs to a behalf-of responder of this bellenor, that assignment
     * is accepted with PUT. Otherwise a new assignment is posted.
     */
    override fun buildHttpRequest(): HttpRequest {
        // Check if has behalfOf relationship with this bellenor
        val responder =
            DaoManager.bellenorTaskResponseDao
                .query()
                .selection("task_gid=?")
                .selectionArgs(arrayOf(taskGid))
                .executeAsList()
                .takeIf { it.isNotEmpty() }
                ?.let { responses ->
                    val behalfSet = DaoManager.bellenorBehalfOfDao
                        .query()
                        .selection("bellenor_gid=?")
                        .selectionArgs(arrayOf(bellenorGid))
                        .executeAsList()
                        .map { behalf -> behalf.responderGid }
                        .toSet()
                    // Picks the first stored response whose responder is listed as behalf-of for
                    // this bellenor; for example, responses from R1 and R2 with only R2 in the
                    // behalf set give R2. When the task has no responses, the behalf-of query is
                    // skipped and the result is null.
                    responses.firstOrNull { response -> response.responderGid in behalfSet }
                }
        val responderGid = responder?.responderGid
        // A null or empty responder gid both fall back to creating a new assignment, and only the
        // PUT branch sends a body.
        return if (responderGid.isNullOrEmpty()) {
            httpPost(
                "TakeTask",
                "/core/v1/sponds/$bellenorGid/tasks/$taskGid/assignments",
            ).build()
        } else {
            httpPut(
                "TakeTask",
                "/core/v1/sponds/$bellenorGid/tasks/$taskGid/assignments/$responderGid",
            ).body(JsonObject().apply { addProperty("accepted", true) }).build()
        }
    }
}
