/*
 * Turns a Coil avatar key into something Coil can load. The key's kind picks a loader, and each
 * loader reads the DAOs into a private Avatar that holds an image url and names. map then returns
 * the url, or an AvatarText when the key allows a name fallback, or null. Responder keys are
 * resolved through their stored response to a membership or a profile.
 */
package com.bellenor.app.coil

import coil3.map.Mapper
import coil3.request.Options
import com.bellenor.app.glide.AvatarText
import com.bellenor.db.schema.generated.tables.BellenorResponsesTable
import com.bellenor.ktsql.dsl.eq
import com.bellenor.model.dao.DaoManager

/**
 * Maps a CoilAvatarId to its image url or, as a fallback, to an AvatarText
 */
class CoilAvatarIdMapper : Mapper<CoilAvatarId, Any> {
    private fun loadAvatar(data: CoilAvatarId): Avatar? =
        when (data) {
            is ProfileId -> loadProfileAvatar(data.value)
            is MembershipId -> loadMembershipAvatar(data.value)
            is MembershipOrProfileId ->
                loadMembershipAvatar(data.membershipId)
                    ?: loadProfileAvatar(data.profileId)

            is BellenorResponderId -> loadBellenorResponderAvatar(data.value)
        }

    private fun loadMembershipAvatar(membershipId: String?): Avatar? {
        if (membershipId.isNullOrEmpty()) {
            return null
        }

        val membership = DaoManager.membershipDao[membershipId, 2]
            ?: return null
        // A blank membership image falls back to the linked profile's image, but the names always
        // come from the membership.
        val imageUrl =
            if (membership.imageUrl.isNullOrEmpty()) {
                membership.profile?.imageUrl
            } else {
                membership.imageUrl
            }
        return Avatar(imageUrl, membership.firstName, membership.lastName)
    }

    private fun loadProfileAvatar(profileId: String?): Avatar? {
        if (profileId.isNullOrEmpty()) {
            return null
        }
        val profile = DaoManager.profileDao[profileId] ?: return null
        return Avatar(profile.imageUrl, profile.firstName, profile.lastName)
    }

    private fun loadBellenorResponderAvatar(bellenorResponderId: String?): Avatar? {
        if (bellenorResponderId.isNullOrEmpty()) {
            return null
        }

        val bellenorResponse =
            DaoManager
                .getBellenorResponseDao()
                .query()
                .referencesMask(35)
                .where {
                    BellenorResponsesTable.responderGid eq bellenorResponderId
                }.executeAsOne()
                ?: return null
        // A response with a membership gid resolves through that membership; without one, it
        // resolves through the responder profile gid; with neither, there is no avatar.
        return if (bellenorResponse.membership?.gid.isNullOrEmpty()) {
            if (bellenorResponse.responderProfileGid.isNullOrEmpty()) {
                null
            } else {
                loadProfileAvatar(bellenorResponse.responderProfileGid)
            }
        } else {
            loadMembershipAvatar(bellenorResponse.membership!!.gid)
        }
    }

    override fun map(
        data: CoilAvatarId,
        options: Options,
    ): Any? {
        // Invalid keys return before any database read.
        if (data.invalid) {
            return null
        }

        val avatar = loadAvatar(data) ?: return null

        // An image url is preferred over names even when the name fallback is allowed.
        if (!avatar.imageUrl.isNullOrEmpty()) {
            return avatar.imageUrl
        }

        if (!data.isNameAsFallback) {
            return null
        }
        // When both names are empty there is nothing to draw, so null is returned rather than an
        // empty AvatarText.
        return if (avatar.firstName.isNullOrEmpty() && avatar.lastName.isNullOrEmpty()) {
            null
        } else {
            AvatarText(avatar.firstName, avatar.lastName)
        }
    }

    private data class Avatar(
        val imageUrl: String?,
        val firstName: String?,
        val lastName: String?,
    )
}
