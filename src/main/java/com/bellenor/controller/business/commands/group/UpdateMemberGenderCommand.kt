/*
 * Sends a member's new gender to the server and then mirrors it in the local membership store.
 * execute runs three steps in order: build a PUT request, send it, then write the same gender
 * string locally. A GroupChangedEvent is dispatched only when that local write changed at least
 * one row.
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

class UpdateMemberGenderCommand(
    controller: SessionController,
    private val groupGid: String,
    private val memberGid: String,
    private val gender: String,
) : CoroutineCommand<Unit>(controller) {

    override suspend fun execute() {
        val request = buildHttpRequest()
        val response = send(request)
        handleResponse(response)
    }

    private fun buildHttpRequest(): HttpRequest {
        // Both ids go into the path as they are, so groupGid g1 and memberGid m7 give
        // core/v1/group/g1/member/m7/gender.
        val path = "core/v1/group/$groupGid/member/$memberGid/gender"
        val body = JsonObject().apply {
            addProperty("value", gender)
        }
        return httpPut("EditMemberGender", path)
            .body(body)
            .build()
    }

    private fun handleResponse(response: HttpResponse) {
        val values = ContentValues(1)
        values.put("gender", gender)
        // update returns a row count, so zero (no stored membership for memberGid) means listeners
        // are not told of a change.
        if (DaoManager.membershipDao.update(memberGid, values) > 0) {
            dispatchEvent(GroupChangedEvent(groupGid))
        }
    }
}
