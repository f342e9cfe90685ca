/*
 * Removes several task templates from a group by sending their ids as a JSON array in a PUT to the
 * group's remove path. It then dispatches GroupTaskTemplatesDeletedEvent without reading the
 * response body.
 */
package com.bellenor.controller.business.commands.group

import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.engine.HttpResponse
import com.bellenor.controller.events.groups.GroupTaskTemplatesDeletedEvent
import com.bellenor.utils.asJsonArray

class DeleteGroupTaskTemplatesCommand(
    controller: SessionController,
    private val groupGid: String,
    private val templateIds: Set<String>,
) : CoroutineCommand<Unit>(controller) {

    /**
     * The ids come from a Set, so none repeats in the array; an empty set still sends a request
     * with an empty array.
     */
    private fun buildHttpRequest() = httpPut(
        "DeleteBellenorTasksTemplate",
        "/core/v1/tasks/templates/$groupGid/remove",
    ).body(templateIds.asJsonArray()).build()

    private fun handleResponse(response: HttpResponse) {
        dispatchEvent(GroupTaskTemplatesDeletedEvent(groupGid))
    }

    override suspend fun execute() {
        val request = buildHttpRequest()
        val response = send(request)
        handleResponse(response)
    }
}
