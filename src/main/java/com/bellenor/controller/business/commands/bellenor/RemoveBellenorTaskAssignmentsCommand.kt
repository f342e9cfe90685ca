/*
 * Asks the server to remove the given assignments from one task. It sends a PUT to the task's
 * assignments/remove path with the assignment gids as a JSON array body; the rest of the request
 * handling comes from BellenorTaskCommand.
 */
package com.bellenor.controller.business.commands.bellenor

import com.bellenor.controller.business.SessionController
import com.bellenor.controller.engine.HttpRequest
import com.bellenor.utils.asJsonArray

/**
 * 请求删除任务分配
 */
class RemoveBellenorTaskAssignmentsCommand(
    controller: SessionController,
    bellenorGid: String,
    private val taskGid: String,
    private val assignmentGids: Set<String>
) : BellenorTaskCommand(controller, bellenorGid) {

    override fun buildHttpRequest(): HttpRequest =
        httpPut("RemoveBellenorTaskAssignments",
            "/core/v1/sponds/$bellenorGid/tasks/$taskGid/assignments/remove"
        ).body(assignmentGids.asJsonArray()).build()
}
