/*
 * Sets a group member's address on the server with a PUT, then mirrors the change into the local
 * membership record and announces it. execute sends first and only then writes locally, so the
 * stored address follows the request.
 */
package com.bellenor.controller.business.commands.group

import android.content.ContentValues
import com.google.gson.JsonArray
import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.engine.HttpRequest
import com.bellenor.model.dao.DaoManager
import com.bellenor.sdk.domain.eventbus.GroupChangedEvent
import com.bellenor.sdk.domain.model.group.Address

class UpdateMemberAddressCommand(
    controller: SessionController,
    private val groupGid: String,
    private val memberGid: String,
    private val address: Address?
) : CoroutineCommand<Unit>(controller) {

    private fun buildRequest(): HttpRequest {
        val payload = JsonArray()
        // A null address leaves the payload as an empty JSON array, and that empty array is still
        // sent as the body.
        address?.let { addr ->
            addr.toArray().forEach {
                payload.add(it)
            }
        }

        val builder = httpPut("UpdateMemberAddress", "core/v1/group/$groupGid/member/$memberGid/address")
        builder.body(payload)
        return builder.build()
    }

    override suspend fun execute() {
        // Step 1: Send request
        val req = buildRequest()
        send(req)

        // Step 2: Update records
        val cv = ContentValues(1).apply {
            // A null address, or one reporting isEmpty, clears the column rather than storing an
            // encoded empty value.
            if (address != null && !address.isEmpty) {
                put("address", address.encode())
            } else {
                putNull("address")
            }
        }

        val cnt = DaoManager.membershipDao.update(memberGid, cv)
        // The event fires only when a local row changed, so there is no event if this member is
        // not stored locally.
        if (cnt > 0) {
            dispatchEvent(GroupChangedEvent(groupGid))
        }
    }
}
