/*
 * Adds a custom member field definition to a group. execute posts a JSON object built from the
 * definition, passes the response to SaveMemberFieldsProcess, and then dispatches
 * GroupChangedEvent for the group, so the event is sent only after the save call returns.
 */
package com.bellenor.controller.business.commands.group

import com.google.gson.JsonObject
import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.business.processes.SaveMemberFieldsProcess
import com.bellenor.controller.engine.HttpRequest
import com.bellenor.controller.engine.HttpResponse
import com.bellenor.sdk.domain.eventbus.GroupChangedEvent
import com.bellenor.sdk.domain.model.group.CustomMemberFieldDef

class CreateMemberFieldCommand(
    controller: SessionController,
    private val groupGid: String,
    private val fieldDef: CustomMemberFieldDef,
) : CoroutineCommand<Unit>(controller) {

    private fun buildHttpRequest(): HttpRequest {
        val jsonBody = JsonObject().apply {
            addProperty("name", fieldDef.name)
            // Enum values are sent by their constant names, so renaming a constant of type,
            // visibility or permission changes what the server receives.
            addProperty("type", fieldDef.type.name)
            addProperty("visibility", fieldDef.visibility.name)
            addProperty("permission", fieldDef.permission.name)
        }
        return httpPost("CreateMemberField", "core/v1/group/$groupGid/fieldDefs")
            .body(jsonBody)
            .build()
    }

    private fun handleResponse(response: HttpResponse) {
        SaveMemberFieldsProcess.saveFieldResponse(groupGid, response)
        dispatchEvent(GroupChangedEvent(groupGid))
    }

    override suspend fun execute() {
        val request = buildHttpRequest()
        val response = send(request)
        handleResponse(response)
    }
}
