/*
 * Makes the given phone number or email address the primary contact point on the server. Once send
 * returns, it saves the choice in ContactPointStorage, dispatches a ContactPointsChangedEvent,
 * marks the own profile dirty and activates workflow process 22. If send throws, none of these
 * local steps run.
 */
package com.bellenor.controller.business.commands.profile

import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.events.profiles.ContactPointsChangedEvent
import com.bellenor.model.Self
import com.bellenor.model.dao.DaoManager
import com.bellenor.model.persist.ContactPointStorage
import com.bellenor.model.pojo.ContactPoint
import com.bellenor.utils.JsonUtils

class SetPrimaryContactPointCommand(
    controller: SessionController,
    private val address: String,
    private val type: ContactPoint.Type
) : CoroutineCommand<Unit>(controller) {

    override suspend fun execute() {
        val req = httpPost("SetPrimaryContactPoint", "core/v1/contactPoints/primary")
        // The JSON key depends on type: PHONE sends "phoneNumber", and every other type sends
        // "emailAddress".
        if (type == ContactPoint.Type.PHONE) {
            req.body(JsonUtils.toJsonObject("phoneNumber", address))
        } else {
            req.body(JsonUtils.toJsonObject("emailAddress", address))
        }
        send(req)
        ContactPointStorage.getInstance().savePrimaryContactPoint(address, type)
        dispatchEvent(ContactPointsChangedEvent())
        DaoManager.profileDao.markAsDirty(Self.profileGid)
        controller.activateWorkflowProcess(22)
    }
}
