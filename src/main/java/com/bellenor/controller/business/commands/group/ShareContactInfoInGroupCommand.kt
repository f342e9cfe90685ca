/*
 * Turns the current user's contact-info sharing on or off for one group. It sends the flag to the
 * server with a PUT first, then mirrors it into the local group row. A GroupChangedEvent is
 * dispatched when that row was updated.
 */
package com.bellenor.controller.business.commands.group

import android.content.ContentValues
import com.google.gson.JsonObject
import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.engine.HttpRequest
import com.bellenor.model.dao.DaoManager
import com.bellenor.sdk.domain.eventbus.GroupChangedEvent

class ShareContactInfoInGroupCommand(controller: SessionController, groupGid: String, shareContactInfo: Boolean) : CoroutineCommand<Unit>(controller) {

    private val groupGid: String
    private val shareContactInfo: Boolean

    init {
        this.groupGid = groupGid
        this.shareContactInfo = shareContactInfo
    }

    private fun buildRequest(): HttpRequest {
        val body: JsonObject = JsonObject()
        body.addProperty("value", this.shareContactInfo)
        return httpPut("ShareContactInfoInGroup", "core/v1/group/${this.groupGid}/shareContactInfo").body(body).build()
    }

    override suspend fun execute(): Unit {
        val request: HttpRequest = buildRequest()
        // The local write comes after send, so if send throws, the cached group keeps its old
        // value.
        send(request)
        val cv: ContentValues = ContentValues(1)
        cv.put("share_contact_info", this.shareContactInfo)
        // A count of zero means no local group row was updated, and then listeners are not
        // notified.
        if (DaoManager.groupDao.update(this.groupGid, cv) > 0) {
            dispatchEvent(GroupChangedEvent(this.groupGid))
        }
    }
}
