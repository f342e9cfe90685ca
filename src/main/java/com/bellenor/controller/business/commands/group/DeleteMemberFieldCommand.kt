/*
 * Deletes a custom member field from a group on the server, then drops it from the locally stored
 * field definitions. Listeners get GroupChangedEvent only when the local update reports a change.
 */
package com.bellenor.controller.business.commands.group

import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.engine.HttpRequest
import com.bellenor.controller.engine.HttpResponse
import com.bellenor.model.dao.DaoManager
import com.bellenor.sdk.domain.eventbus.GroupChangedEvent

class DeleteMemberFieldCommand(
    controller: SessionController,
    private val mGroupGid: String,
    private val mFieldGid: String,
) : CoroutineCommand<Unit>(controller) {

    private fun buildHttpRequest(): HttpRequest {
        return httpDelete("DeleteMemberField", "core/v1/group/$mGroupGid/fieldDefs/$mFieldGid")
            .build()
    }

    private fun handleResponse(response: HttpResponse) {
        // The lambda keeps each field whose id differs from mFieldGid, so every entry with that id
        // is removed; the DAO's boolean result decides whether an event follows.
        val updated = DaoManager.memberFieldsDefDao.updateCustomFields(mGroupGid) { customFields ->
            customFields.filter { it.id != mFieldGid }
        }
        if (updated) {
            dispatchEvent(GroupChangedEvent(mGroupGid))
        }
    }

    override suspend fun execute() {
        val request = buildHttpRequest()
        val response = send(request)
        handleResponse(response)
    }
}
