/*
 * Sends a request asking the server to deliver a web link for scheduling events to an email
 * address, optionally limited to a group and a subgroup. execute builds the POST body and then
 * sends it. The response is not read, so the command yields Unit once send returns.
 */
package com.bellenor.controller.business.commands.group

import android.text.TextUtils
import com.google.gson.JsonObject
import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.engine.HttpRequest

class SendWebLinkToScheduleEventsCommand(controller: SessionController, email: String, groupGid: String?, subgroupGid: String?) : CoroutineCommand<Unit>(controller) {

    private val email: String
    private val groupGid: String?
    private val subgroupGid: String?

    init {
        this.email = email
        this.groupGid = groupGid
        this.subgroupGid = subgroupGid
    }

    private fun buildRequest(): HttpRequest {
        val body: JsonObject = JsonObject()
        body.addProperty("email", this.email)
        // TextUtils.isEmpty treats null and "" alike, so either value leaves the key out of the
        // body entirely rather than sending it as null or blank.
        if (!TextUtils.isEmpty(this.groupGid)) {
            body.addProperty("groupId", this.groupGid)
        }
        if (!TextUtils.isEmpty(this.subgroupGid)) {
            body.addProperty("subGroupId", this.subgroupGid)
        }
        return httpPost("SendWebLinkToScheduleEvents", "core/v1/link/bulkSpond").body(body).build()
    }

    override suspend fun execute(): Unit {
        val request: HttpRequest = buildRequest()
        send(request)
    }
}
