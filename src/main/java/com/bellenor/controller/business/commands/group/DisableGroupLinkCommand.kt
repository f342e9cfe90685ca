/*
 * Turns off a group's signup link on the server by deleting its signup code, then clears
 * signup_url on the stored group row.
 */
package com.bellenor.controller.business.commands.group

import android.content.ContentValues
import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.engine.HttpRequest
import com.bellenor.controller.engine.HttpResponse
import com.bellenor.model.dao.DaoManager
import com.bellenor.sdk.domain.eventbus.GroupChangedEvent

class DisableGroupLinkCommand(
    controller: SessionController,
    private val mGroupGid: String,
) : CoroutineCommand<Unit>(controller) {

    private fun buildHttpRequest(): HttpRequest {
        return httpDelete("DisableGroupLink", "core/v1/group/$mGroupGid/signupCode")
            .build()
    }

    private fun handleResponse(response: HttpResponse) {
        // Putting an explicit null, rather than leaving the key out, is what makes the update set
        // the column to NULL.
        val values = ContentValues(1).apply { putNull("signup_url") }
        // update returns the count of changed rows, so the event fires only when a local row for
        // this group matched.
        if (DaoManager.groupDao.update(mGroupGid, values) > 0) {
            dispatchEvent(GroupChangedEvent(mGroupGid))
        }
    }

    override suspend fun execute() {
        val request = buildHttpRequest()
        val response = send(request)
        handleResponse(response)
    }
}
