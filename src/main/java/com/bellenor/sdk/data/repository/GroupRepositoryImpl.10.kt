package com.bellenor.sdk.data.repository

import com.bellenor.sdk.data.datastore.GroupOnboardingDataStore
import com.bellenor.sdk.data.eventhandler.GroupEventHandler
import com.bellenor.sdk.data.network.api.GroupApi
import com.bellenor.sdk.domain.eventbus.GroupChangedEvent
import com.bellenor.sdk.domain.model.Gender
import com.bellenor.sdk.domain.model.group.Address
import com.bellenor.sdk.domain.model.group.EditableMembership
import com.bellenor.sdk.domain.model.group.EditedGuardian
import com.bellenor.sdk.domain.model.group.MemberField
import com.bellenor.sdk.domain.model.group.Membership
import com.bellenor.sdk.domain.repository.GroupRepository
import com.bellenor.sdk.util.eventbus.EventBus

class GroupRepositoryImpl(

    private val groupApi: GroupApi

) : BasicGroupRepositoryImpl(),

    GroupRepository,

    GroupEventHandler {

    override suspend fun updateMemberAddress(

        groupId: String,

        memberId: String,

        address: Address

    ) {

        // The server call comes first, so nothing is stored locally if it throws. The membership
        // it returns, not the input, is what gets saved.
        val membership = groupApi.updateMemberAddress(

            groupId = groupId,

            memberId = memberId,

            address = address

        )

        saveMembership(groupId, membership)

    }

    override suspend fun updateMemberCountry(

        groupId: String,

        memberId: String,

        iso3CountryCode: String

    ) {

        val membership = groupApi.updateMemberCountry(

            groupId = groupId,

            memberId = memberId,

            iso3CountryCode = iso3CountryCode

        )

        saveMembership(groupId, membership)

    }

    override suspend fun updateMemberDob(groupId: String, memberId: String, dateOfBirth: String) {

        val membership = groupApi.updateMemberDob(

            groupId = groupId,

            memberId = memberId,

            dateOfBirth = dateOfBirth

        )

        saveMembership(groupId, membership)

    }

    override suspend fun updateMemberField(

        groupId: String,

        memberId: String,

        fieldId: String,

        field: MemberField<*>?

    ) {

        val membership = groupApi.updateMemberField(

            groupId = groupId,

            memberId = memberId,

            fieldId = fieldId,

            field = field

        )

        saveMembership(groupId, membership)

    }

    override suspend fun updateMemberGender(

        groupId: String,

        memberId: String,

        gender: Gender

    ) {

        val membership = groupApi.updateMemberGender(

            groupId = groupId,

            memberId = memberId,

            gender = gender

        )

        saveMembership(groupId, membership)

    }

    override suspend fun updateMemberImage(groupId: String, memberId: String, imageUrl: String?) {
        // The result of this call is not used; the local image is set from the arguments once the
        // call returns without throwing.
        groupApi.updateMemberImage(groupId = groupId, memberId = memberId, imageUrl = imageUrl)
        transactionManager.transaction(true, {
            groupDbStore.updateMembershipImage(memberId = memberId, imageUrl = imageUrl)
        })
        // Sent after the transaction so listeners see the new image when they reload the group.
        EventBus.send(GroupChangedEvent(groupId))
    }

    override suspend fun updateMemberNationality(groupId: String, memberId: String, iso3CountryCode: String) {
        val membership = groupApi.updateMemberNationality(
            groupId = groupId,
            memberId = memberId,
            iso3CountryCode = iso3CountryCode
        )
        saveMembership(groupId, membership)
    }

    override suspend fun updateGuardian(groupId: String, membershipId: String, guardian: EditedGuardian): Membership {
        // A guardian without an id is rejected before any lookup, so only existing guardians can
        // be edited here.
        val guardianId = guardian.id ?: throw IllegalStateException("Guardian ID must not be null")
        val guardians = groupDbStore.getMembershipGuardians(membershipId)

        // An empty stored list also fails this check, so a guardian can only be edited when the
        // membership already has it locally.
        if (guardians.all { it.id != guardianId }) {
            throw IllegalStateException("Guardian not found: $guardianId")
        }

        // Replace the edited guardian and keep all others as they are stored
        val membership = EditableMembership()
        membership.id = membershipId
        // Each stored guardian keeps its position in the list; only the one whose id matches is
        // swapped for the caller's version.
        membership.guardians = guardians.map { dbGuardian ->
            if (dbGuardian.id == guardianId) {
                guardian
            } else {
                // Stored phoneNumber maps to mobileNumber so unchanged guardians carry their
                // current values into the update.
                EditedGuardian(
                    id = dbGuardian.id,
                    firstName = dbGuardian.firstName,
                    lastName = dbGuardian.lastName,
                    mobileNumber = dbGuardian.phoneNumber,
                    email = dbGuardian.email
                )
            }
        }

        return updateMembership(groupId, membership.buildResult())
    }

    override suspend fun updateGroupWizardStep(groupId: String, step: Int, isLastStep: Boolean) {

        // Kept only locally; no server call is made for wizard progress.
        GroupOnboardingDataStore.setStep(groupId, step, isLastStep)

    }

}
