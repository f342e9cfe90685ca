/*
 * Sends a new order for a group's custom member field definitions and returns the stored result.
 * buildRequest puts the field gids, in the given order, into a JSON array body for a PUT. execute
 * sends the request and lets SaveMemberFieldsProcess.saveFieldsResponse handle the response.
 */
package com.bellenor.controller.business.commands.group

import com.google.gson.JsonArray
import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.business.processes.SaveMemberFieldsProcess
import com.bellenor.controller.engine.HttpRequest
import com.bellenor.sdk.domain.eventbus.GroupChangedEvent
import com.bellenor.sdk.domain.model.group.CustomMemberFieldDef

class ReorderMemberFieldsCommand(
    controller: SessionController,
    private val mGroupGid: String,
    private val fieldGids: List<String>
) : CoroutineCommand<List<CustomMemberFieldDef>>(controller) {

    private fun buildRequest(): HttpRequest {
        val builder = httpPut(
            "ReorderMemberFields",
            "core/v1/group/" + mGroupGid + "/fieldDefs/reorder"
        )
        val array = JsonArray()
        // The array keeps list order, so ["f2", "f1"] asks the server for f2 first.
        for (gid in fieldGids) {
            array.add(gid)
        }

        builder.body(array)

        return builder.build()
    }

    @Throws(Throwable::class)
    override suspend fun execute(): List<CustomMemberFieldDef> {
        val request = buildRequest()
        val response = send(request)
        val fields =
            SaveMemberFieldsProcess.saveFieldsResponse(mGroupGid, response)
        // The event is only dispatched when the response produced fields. A null result returns an
        // empty list with no event.
        if (fields != null) {
            dispatchEvent(GroupChangedEvent(mGroupGid))
        }
        return fields ?: emptyList()
    }
}
