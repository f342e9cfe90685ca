/*
 * Sends a member's nationality as a country code to the server and then stores the same code in
 * the local membership row. execute builds the PUT request, sends it, and only then updates the
 * DAO, in that fixed order. Listeners get a GroupChangedEvent only when the local update touched
 * at least one row.
 */
package com.bellenor.controller.business.commands.group

import android.content.ContentValues
import com.google.gson.JsonObject
import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.engine.HttpRequest
import com.bellenor.controller.engine.HttpResponse
import com.bellenor.model.dao.DaoManager
import com.bellenor.sdk.domain.eventbus.GroupChangedEvent

class UpdateMemberNationalityCommand(
    controller: SessionController,
    private val groupGid: String,
    private val memberGid: String,
    private val countryCode: String,
) : CoroutineCommand<Unit>(controller) {

    override suspend fun execute() {
        val request = buildHttpRequest()
        val response = send(request)
        handleResponse(response)
    }

    private fun buildHttpRequest(): HttpRequest {
        // Only the last segment differs from the gender command, e.g.
        // core/v1/group/g1/member/m7/nationality.
        val path = "core/v1/group/$groupGid/member/$memberGid/nationality"
        val body = JsonObject().apply {
            addProperty("value", countryCode)
        }
        return httpPut("EditMemberNationality", path)
            .body(body)
            .build()
    }

    private fun handleResponse(response: HttpResponse) {
        val values = ContentValues(1)
        values.put("nationality", countryCode)
        // A zero row count, such as when memberGid has no stored membership, skips the event.
        if (DaoManager.membershipDao.update(memberGid, values) > 0) {
            dispatchEvent(GroupChangedEvent(groupGid))
        }
    }
}
