/*
 * Builds cache keys for CoilAvatarId requests from the ID kind, the ID value and the fallback
 * flag, so the same ID with and without name fallback is cached separately. A null key is returned
 * when there is no usable ID.
 */
package com.bellenor.app.coil

import coil3.key.Keyer
import coil3.request.Options

/** [Keyer] based on the specified profile or membership ID. */
class CoilAvatarIdKeyer : Keyer<CoilAvatarId> {
    override fun key(data: CoilAvatarId, options: Options): String? {
        val nameAsFallback = data.isNameAsFallback
        return when (data) {
            is ProfileId -> {
                val value = data.value
                if (value.isNullOrEmpty()) null
                else "profile:${data.value}:fallback:$nameAsFallback"
            }
            is MembershipId -> {
                val value = data.value
                if (value.isNullOrEmpty()) null
                else "membership:${data.value}:fallback:$nameAsFallback"
            }
            is MembershipOrProfileId -> {
                // The membership ID takes precedence over the profile ID; for example,
                // membershipId "" and profileId "p1" with fallback on give
                // "membership_or_profile:p1:fallback:true".
                val id =
                    when {
                        data.membershipId.isNullOrEmpty().not() -> data.membershipId
                        data.profileId.isNullOrEmpty().not() -> data.profileId
                        else -> null
                    }
                if (id.isNullOrEmpty()) null
                else "membership_or_profile:$id:fallback:$nameAsFallback"
            }
        }
    }
}
