/*
 * Asks the server to add an email address or phone number as a contact point and returns the
 * optional verification data from its reply. execute builds the request, sends it, and passes the
 * response to handleResponse. For an email address that is not yet stored, handleResponse first
 * saves it locally, marks the profile dirty and activates a workflow. It then reads the
 * verification field.
 */
package com.bellenor.controller.business.commands.profile

import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.engine.HttpRequest
import com.bellenor.controller.engine.HttpResponse
import com.bellenor.controller.events.profiles.ContactPointsChangedEvent
import com.bellenor.controller.results.SmsAuth
import com.bellenor.model.Self
import com.bellenor.model.dao.DaoManager
import com.bellenor.model.persist.ContactPointStorage
import com.bellenor.model.pojo.ContactPoint
import com.google.gson.JsonObject

/**
 * This command adds a given [ContactPoint] to the current user profile. <br></br>
 * Delegates:<br></br>
 * - [com.bellenor.model.dao.ProfileDao]<br></br>
 * - [com.bellenor.model.persist.ContactPointStorage]<br></br>
 */
class AddContactPointCommand(
    controller: SessionController,
    private val address: String, private val type: ContactPoint.Type
) : CoroutineCommand<SmsAuth?>(controller) {

    override suspend fun execute(): SmsAuth? {
        val addRequest = buildHttpRequest()
        val response = send(addRequest)
        return handleResponse(response)
    }

    private fun buildHttpRequest(): HttpRequest {
        val payload = JsonObject()
        // Only EMAIL is sent as emailAddress, and every other type is sent as phoneNumber.
        if (type == ContactPoint.Type.EMAIL) {
            payload.addProperty("emailAddress", address)
        } else {
            payload.addProperty("phoneNumber", address)
        }
        return httpPost("AddContactPoint", "core/v1/contactPoints/request")
            .body(payload)
            .build()
    }

    /**
     * Phone numbers get no local storage change here. Only the verification data is taken from
     * their response.
     */
    private fun handleResponse(response: HttpResponse): SmsAuth? {
        // Email contact points are added to local storage right away.
        if (type == ContactPoint.Type.EMAIL && !ContactPointStorage.getInstance().hasContactPoint(address)) {
            val point = ContactPoint(address, type, false, false, false)
            // The change event fires only when storage reports that the point was added. The
            // profile is marked dirty either way.
            if (ContactPointStorage.getInstance().addContactPoint(point)) {
                dispatchEvent(ContactPointsChangedEvent())
            }
            DaoManager.profileDao.markAsDirty(Self.profileGid)
            controller.activateWorkflowProcess(22)
        }

        // Handle verification response
        val verification = response.json()
            .asJsonObject["verification"]

        // If the reply has no verification field, the result is null instead of a parsed SmsAuth.
        return if (verification != null) SmsAuth.parse(verification) else null
    }
}
