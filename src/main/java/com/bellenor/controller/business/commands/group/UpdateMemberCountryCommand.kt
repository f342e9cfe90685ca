/*
 * Sets a group member's country on the server with a PUT whose body holds the code under "value",
 * then writes the same code into the local membership row. execute runs build, send and local save
 * in that order.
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

class UpdateMemberCountryCommand(
    controller: SessionController,
    private val groupGid: String,
    private val memberGid: String,
    private val countryCode: String
) : CoroutineCommand<Unit>(controller) {

    private fun buildHttpRequest(): HttpRequest {
        val url = "core/v1/group/$groupGid/member/$memberGid/country"
        val payload = JsonObject().apply {
            addProperty("value", countryCode)
        }

        return httpPut("EditMemberCountry", url)
            .body(payload)
            .build()
    }

    /**
     * The stored country is the code that was sent; nothing is read from the response.
     */
    private fun handleResponse(response: HttpResponse) {
        val cv = ContentValues(1).apply {
            put("country", countryCode)
        }

        val cnt = DaoManager.membershipDao.update(memberGid, cv)
        // Listeners hear of the change only if the update touched at least one row.
        if (cnt > 0) {
            dispatchEvent(GroupChangedEvent(groupGid))
        }
    }

    override suspend fun execute() {
        val req = buildHttpRequest()
        val response = send(req)
        handleResponse(response)
    }
}
