/*
 * Verifies a phone number or email address with the server, then mirrors the result locally.
 * buildHttpRequest shapes the POST body, execute sends it, and handleResponse updates
 * ContactPointStorage. A verified phone becomes the only primary phone, while an email is only
 * flagged as verified. Afterwards the profile is marked dirty, and the session controller is asked
 * to start a workflow process and pull activities.
 */
package com.bellenor.controller.business.commands.profile

import android.text.TextUtils
import com.google.gson.JsonObject
import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.engine.HttpRequest
import com.bellenor.controller.engine.HttpResponse
import com.bellenor.model.Self
import com.bellenor.model.dao.DaoManager
import com.bellenor.model.persist.ContactPointStorage
import com.bellenor.model.pojo.ContactPoint
import java.util.ArrayList

class VerifyContactPointCommand(controller: SessionController, private val mAddress: String, private val mType: ContactPoint.Type, private val mToken: String?,
                                private val mVerificationCode: String) : CoroutineCommand<Unit>(controller) {

    private fun buildHttpRequest(): HttpRequest {
        val json = JsonObject()
        if (mType == ContactPoint.Type.PHONE) {
            json.addProperty("phoneNumber", mAddress)
        } else {
            json.addProperty("emailAddress", mAddress)
        }
        // With no token, the code is sent flat as verificationCode. With a token, both go into a
        // nested verification object, for example {phoneNumber, verification: {token, code}}.
        if (TextUtils.isEmpty(mToken)) {
            json.addProperty("verificationCode", mVerificationCode)
        } else {
            val verification = JsonObject()
            verification.addProperty("token", mToken)
            verification.addProperty("code", mVerificationCode)
            json.add("verification", verification)
        }
        return httpPost(TAG, "core/v1/contactPoints/verify")
                .body(json)
                .build()
    }

    private fun handleResponse(response: HttpResponse) {
        val storage = ContactPointStorage.getInstance()
        val cp = storage.getContactPoint(mAddress)
        if (mType == ContactPoint.Type.PHONE) {
            // Make the verified phone number the primary one.
            val contactPoints = ArrayList<ContactPoint>(2)
            val oldPrimary = storage.getPrimaryContactPoint(ContactPoint.Type.PHONE)

            // Reset the primary flag of the old primary contact point.
            if (oldPrimary != null && oldPrimary.address != mAddress) {
                oldPrimary.isPrimary = false
                contactPoints.add(oldPrimary)
            }

            // Set the verified flag and primary.
            if (cp != null) {
                cp.isVerified = true
                cp.isPrimary = true
                contactPoints.add(cp)
            }

            // Bulk update of the changed contact points.
            if (!contactPoints.isEmpty()) {
                storage.updateContactPoints(contactPoints)
            }
        } else { // Email
            // Emails that are already verified are not written again, and the primary flag is
            // never changed for email.
            if (cp != null && !cp.isVerified) {
                cp.isVerified = true
                storage.updateContactPoint(cp)
            }
        }

        // Mark the local profile as dirty.
        val profile = DaoManager.profileDao
        // This runs even when no contact point for the address was stored locally.
        profile.markAsDirty(Self.profileGid)

        val controller = controller
        controller.activateWorkflowProcess(22)

        // Re-pull activities.
        controller.pullActivities(2000)
    }

    override suspend fun execute() {
        val request = buildHttpRequest()
        val response = send(request)
        handleResponse(response)
    }

    companion object {
        private const val TAG = "SetPrimaryContactPoint"
    }

}
