/*
 * Removes an email address or phone number from the user's contact points through a callback-based
 * session transaction. onExecute builds the POST body and delivers the transaction. On success,
 * the cached contact-points-with-groups JSON is rewritten without the matching entry. After that,
 * the point is deleted from ContactPointStorage, a change event is dispatched, the profile is
 * marked dirty, a workflow is activated and success is reported. On error, only the failure is
 * reported.
 */
package com.bellenor.controller.business.commands.profile

import com.bellenor.controller.business.BaseCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.engine.HttpResponse
import com.bellenor.controller.engine.BellenorError
import com.bellenor.controller.events.profiles.ContactPointsChangedEvent
import com.bellenor.controller.results.CheckHasGroupsResult
import com.bellenor.controller.results.ContactPointWithGroupCount
import com.bellenor.model.Self
import com.bellenor.model.dao.DaoManager
import com.bellenor.model.persist.CommonPreferences
import com.bellenor.model.persist.ContactPointStorage
import com.bellenor.model.pojo.ContactPoint
import com.bellenor.utils.JsonUtils

/**
 * This command removes a given [ContactPoint] of the current user profile. <br></br>
 * Delegates:<br></br>
 * - [com.bellenor.model.dao.ProfileDao]<br></br>
 * - [com.bellenor.model.persist.ContactPointStorage]<br></br>
 */
class RemoveContactPointCommand(
    controller: SessionController,
    private val mAddress: String, private val mType: ContactPoint.Type
) : BaseCommand<Void>(controller) {

    override fun onExecute() {
        val httpRequest = httpPost("RemoveContactPoint", "core/v1/contactPoints/remove")
        // Only PHONE is sent as phoneNumber, and every other type goes as emailAddress.
        if (mType == ContactPoint.Type.PHONE) {
            httpRequest.body(JsonUtils.toJsonObject("phoneNumber", mAddress))
        } else {
            httpRequest.body(JsonUtils.toJsonObject("emailAddress", mAddress))
        }

        object : SessionTransaction(httpRequest.build()) {
            override fun onResponseOk(response: HttpResponse) {
                // Update storage.
                val jsonString = CommonPreferences.getInstance().getString("contact_points_with_groups", null)
                val checkHasGroupsResult = jsonString?.let { JsonUtils.gson().fromJson(it, CheckHasGroupsResult::class.java) }
                val contactPointWithGroupCountList = checkHasGroupsResult?.contactPointsWithGroupCounts
                // Only the first entry whose contactPoint equals mAddress is found. Later
                // duplicates stay in the cached list.
                val contactPointWithGroupCount = contactPointWithGroupCountList?.firstOrNull { contactPointCount: ContactPointWithGroupCount ->
                    contactPointCount.contactPoint == mAddress
                }
                contactPointWithGroupCount?.also {
                    // The list and the result are non-null here because the match was taken from
                    // them.
                    val updatedContactPoints = contactPointWithGroupCountList!!.toMutableList().apply {
                        remove(it)
                    }
                    // copy keeps every other field of the cached result and replaces only the
                    // list.
                    val newCheckHasGroupsResult = checkHasGroupsResult!!.copy(
                        contactPointsWithGroupCounts = updatedContactPoints
                    )
                    val newJsonString = JsonUtils.gson().toJson(newCheckHasGroupsResult)
                    CommonPreferences.getInstance().setString("contact_points_with_groups", newJsonString)
                }
                val contactPointStorage = ContactPointStorage.getInstance()
                // Deletion, the event and the dirty mark happen even when no cached entry matched.
                contactPointStorage.deleteContactPoint(mAddress)
                dispatchEvent(ContactPointsChangedEvent())
                DaoManager.profileDao.markAsDirty(Self.profileGid)

                controller.activateWorkflowProcess(22)
                // Success is reported only after all local updates are done.
                notifySuccess()
            }

            /**
             * On error, no local storage is changed.
             */
            override fun onResponseError(error: BellenorError) {
                notifyFailure(error)
            }
        }.deliver()
    }
}
