package com.bellenor.controller.business.processes

import android.content.ContentValues
import androidx.compose.runtime.internal.StabilityInferred
import com.bellenor.controller.business.EventDispatcher
import com.bellenor.model.dao.DaoManager
import com.bellenor.sdk.domain.eventbus.GroupChangedEvent
import com.bellenor.sdk.domain.session.SessionManager
import kotlin.jvm.JvmStatic

/**
 * Copies the profile's date of birth to the own memberships with a verified date of birth
 * and notifies about the groups whose memberships were changed.
 */
@StabilityInferred(parameters = 1)
object UnifyProfilePrivacyProcess {
    @JvmStatic
    fun execute() {
        // Every matching membership is compared against this one profile value.
        val date = SessionManager.myProfile.dateOfBirth
        val membershipDao = DaoManager.membershipDao
        val memberships = membershipDao.query().selection("self AND verified_dob").executeAsList()
        // A set, so each group gets a single event however many of its memberships changed.
        val changedGroups = HashSet<String>()
        // Reused across iterations; it always holds just this one key and value.
        val updateParams = ContentValues()
        for (membership in memberships) {
            if (date != membership.dateOfBirth) {
                updateParams.put("date_of_birth", date)
                val count =
                    membershipDao.update(membership.id, updateParams)
                // Only rows the update really touched count as changed groups.
                if (count > 0) {
                    changedGroups.add(membership.groupGid)
                }
            }
        }
        for (groupGid in changedGroups) {
            EventDispatcher.dispatchEvent(GroupChangedEvent(groupGid))
        }
    }
}
