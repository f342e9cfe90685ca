/*
 * Updates a custom member field definition of a group on the server and stores what the server
 * returns. execute checks the field ID, builds the PUT from the definition's name, visibility and
 * permission, and sends it. It then hands the response to SaveMemberFieldsProcess and dispatches a
 * group change.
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

class UpdateMemberFieldCommand(
    controller: SessionController,
    private val groupGid: String,
    private val fieldDef: CustomMemberFieldDef
) : CoroutineCommand<Unit>(controller) {

    private fun buildHttpRequest(): HttpRequest {
        val payload = JsonObject().apply {
            addProperty("name", fieldDef.name)
            // Visibility and permission go over the wire as their enum constant names.
            addProperty("visibility", fieldDef.visibility.name)
            addProperty("permission", fieldDef.permission.name)
        }

        return httpPut("UpdateMemberField", "core/v1/group/$groupGid/fieldDefs/${fieldDef.id}")
            .body(payload)
            .build()
    }

    private fun handleResponse(response: HttpResponse) {
        // Step 1: Save field
        SaveMemberFieldsProcess.saveFieldResponse(groupGid, response)

        // Step 2: Dispatch event
        dispatchEvent(GroupChangedEvent(groupGid))
    }

    override suspend fun execute() {
        // An empty ID would leave the URL with no field segment, so the check runs before any
        // request is built.
        require(fieldDef.id.isNotEmpty()) { "Field ID cannot be empty" }

        val req = buildHttpRequest()
        val response = send(req)
        handleResponse(response)
    }
}
