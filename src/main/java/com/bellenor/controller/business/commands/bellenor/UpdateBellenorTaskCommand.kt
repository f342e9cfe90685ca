/*
 * Builds the PUT request that updates one task of a bellenor, as a BellenorTaskCommand. The body
 * always carries name, description, adultsOnly and limit. An assignments object, built from the
 * gids to remove, the assigned member gids and the assigned profiles, is added only for ASSIGNED
 * tasks.
 */
package com.bellenor.controller.business.commands.bellenor

import com.google.gson.JsonObject
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.business.json.JsonBellenorTask
import com.bellenor.controller.engine.HttpRequest
import com.bellenor.model.entities.BellenorTask
import com.bellenor.sdk.domain.model.bellenor.task.BellenorTaskType

class UpdateBellenorTaskCommand(
    controller: SessionController,
    bellenorGid: String,
    private val task: BellenorTask
) : BellenorTaskCommand(controller, bellenorGid) {

    override fun buildHttpRequest(): HttpRequest {
        val jsonBody = JsonObject()
        jsonBody.addProperty("name", task.name)
        jsonBody.addProperty("description", task.description)
        jsonBody.addProperty("adultsOnly", task.isAdultsOnly)
        jsonBody.addProperty("limit", task.limitCount)
        // Other task types send no assignments key at all, rather than an empty one.
        if (task.taskType == BellenorTaskType.ASSIGNED) {
            jsonBody.add("assignments", JsonBellenorTask.toAssignmentsJsonObject(
                task.removeResponderGids,
                task.assignedMemberGids,
                task.assignedProfiles
            ))
        }
        // The path names both the bellenor and the task being updated.
        return httpPut("UpdateBellenorTask", "/core/v1/sponds/$bellenorGid/tasks/${task.gid}")
            .body(jsonBody)
            .build()
    }

}
