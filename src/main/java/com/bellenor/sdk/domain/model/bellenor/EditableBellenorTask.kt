/*
 * Holds a mutable, parcelable edit state for a task and turns it into an EditedBellenorTask. The
 * secondary constructor takes the original task's respondents as the old member ids and old
 * profile assignments. Callers then fill the new sets. buildResult compares old against new to
 * report which recipient ids were removed. Assignment data reaches the result only when taskType
 * is ASSIGNED.
 */
package com.bellenor.sdk.domain.model.bellenor

import android.os.Parcelable
import com.bellenor.sdk.domain.model.profile.ProfileReference
import com.bellenor.sdk.domain.model.bellenor.task.BellenorTask
import com.bellenor.sdk.domain.model.bellenor.task.BellenorTaskProfileRespondent
import com.bellenor.sdk.domain.model.bellenor.task.BellenorTaskType
import kotlinx.parcelize.Parcelize

@Parcelize
data class EditableBellenorTask(
    var id: String? = null,
    var name: String = "",
    var description: String? = null,
    var taskType: BellenorTaskType = BellenorTaskType.OPEN,
    var adultsOnly: Boolean = false,
    var limitCount: Int = 0,
    var delete: Boolean = false,
    var saveAsTemplate: Boolean = false,
    var oldAssignmentMemberIds: Set<String>? = null,
    var oldAssignmentProfiles: Set<ProfileAssignment>? = null,
    var newAssignmentMemberIds: Set<String>? = null,
    var newAssignmentProfiles: Set<ProfileReference>? = null,
) : Parcelable {
    constructor(original: BellenorTask) : this(
        id = original.id,
        name = original.name,
        description = original.description,
        taskType = original.taskType,
        adultsOnly = original.adultsOnly,
        limitCount = original.limitCount,

        oldAssignmentMemberIds = if (original.taskType == BellenorTaskType.ASSIGNED) {
            // Only respondents with recipientType MEMBERSHIP count as members here. Profile
            // respondents are picked separately by runtime type below. For a non-ASSIGNED
            // original, both old sets stay null.
            original.respondents
                .filter { it.recipientType == BellenorRecipientType.MEMBERSHIP }
                .map { it.recipientId }
                .toSet()
        } else {
            null
        },
        oldAssignmentProfiles = if (original.taskType == BellenorTaskType.ASSIGNED) {
            original.respondents
                .filterIsInstance<BellenorTaskProfileRespondent>()
                .map {
                    ProfileAssignment(
                        recipientId = it.recipientId,
                        profile = ProfileReference(
                            profileId = it.profile.profileId,
                            phoneNumber = it.profile.phoneNumber,
                            email = it.profile.email,
                        ),
                    )
                }
                .toSet()
        } else {
            null
        },
    )

    @Parcelize
    data class ProfileAssignment(
        val recipientId: String,
        val profile: ProfileReference,
    ) : Parcelable

    /**
     * Both a null id and an empty id mark the task as new.
     */
    val isNewTask: Boolean
        get() = id.isNullOrEmpty()

    fun buildResult(): EditedBellenorTask {
        // Removals are computed only for ASSIGNED tasks. Any other type yields null, whatever the
        // old sets hold.
        val removedIds = if (taskType == BellenorTaskType.ASSIGNED) {
            computeRemovedAssignmentIds()
        } else {
            null
        }
        // An empty removal set is turned into null, so the result never carries an empty set. The
        // new assignment sets are passed only for ASSIGNED, so changing the type drops them.
        return EditedBellenorTask(
            id,
            name,
            description,
            taskType,
            adultsOnly,
            limitCount,
            delete,
            saveAsTemplate,
            removedIds?.takeIf { it.isNotEmpty() },
            when (taskType) {
                BellenorTaskType.ASSIGNED -> newAssignmentMemberIds
                else -> null
            },
            when (taskType) {
                BellenorTaskType.ASSIGNED -> newAssignmentProfiles
                else -> null
            },
        )
    }

    /**
     * Collects recipient ids of old assignments that are no longer present. An old profile assignment
     * counts as kept when its profile id, phone number or e-mail matches one of the new profiles.
     */
    private fun computeRemovedAssignmentIds(): Set<String> {
        val removedIds = mutableSetOf<String>()

        // An old member id counts as removed when the new set is null or lacks it. For example,
        // old {a, b} and new {b} give {a}.
        oldAssignmentMemberIds.orEmpty().forEach { oldId ->
            if (newAssignmentMemberIds?.contains(oldId) != true) {
                removedIds += oldId
            }
        }

        val oldProfiles = oldAssignmentProfiles.orEmpty()
        // With no old profiles, only member removals can exist.
        if (oldProfiles.isEmpty()) {
            return removedIds
        }

        val newProfileIds = newAssignmentProfiles.orEmpty()
        // With old profiles but no new ones, every old profile's recipient id is removed.
        if (newProfileIds.isEmpty()) {
            oldProfiles.forEach { removedIds += it.recipientId }
            return removedIds
        }

        // Empty strings are left out of the lookup sets, so two blank fields never count as a
        // match.
        val newProfileIdSet = newProfileIds.mapNotNull { it.profileId?.takeIf(String::isNotEmpty) }.toHashSet()
        val newPhoneSet = newProfileIds.mapNotNull { it.phoneNumber?.takeIf(String::isNotEmpty) }.toHashSet()
        val newEmailSet = newProfileIds.mapNotNull { it.email?.takeIf(String::isNotEmpty) }.toHashSet()

        oldProfiles.forEach { oldProfileAssignment ->
            val matchesProfileId = oldProfileAssignment.profile.profileId?.takeIf(String::isNotEmpty)?.let { newProfileIdSet.contains(it) } == true
            val matchesPhoneNumber = oldProfileAssignment.profile.phoneNumber?.takeIf(String::isNotEmpty)?.let { newPhoneSet.contains(it) } == true
            val matchesEmail = oldProfileAssignment.profile.email?.takeIf(String::isNotEmpty)?.let { newEmailSet.contains(it) } == true

            // A profile is removed only when all three keys miss. For example, an old profile with
            // phone p and no id is kept if any new profile has phone p.
            if (!matchesProfileId && !matchesPhoneNumber && !matchesEmail) {
                removedIds += oldProfileAssignment.recipientId
            }
        }

        return removedIds
    }
}
