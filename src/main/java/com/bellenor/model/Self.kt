/*
 * Deprecated facade over Me for the current user's profile id and profile. Every getter reads Me
 * again on each access, so results follow Me rather than a cached copy. The check overloads test
 * whether a gid or profile belongs to the current user.
 */
package com.bellenor.model

import com.bellenor.model.entities.Profile
import com.bellenor.sdk.domain.session.Me
import com.bellenor.sdk.mapper.toLegacy

@Deprecated(message = "Use Me instead", replaceWith = ReplaceWith("Me"))
object Self {
    @JvmStatic
    val profileGid: String
        get() = Me.profileId

    @Deprecated(
            message = "Use selfProfile instead",
            replaceWith = ReplaceWith("selfProfile")
    )
    @JvmStatic
    val profile: Profile
        get() = Me.myProfile.toLegacy()

    /**
     * A null gid gives false rather than comparing against the current id.
     */
    @JvmStatic
    fun check(
            profileGid: String?
    ): Boolean {
        return profileGid != null
                && profileGid == this.profileGid
    }

    /**
     * A null profile gives false; otherwise the result depends only on its gid.
     */
    fun check(
            profile: Profile?
    ): Boolean {
        return profile != null
                && check(profile.gid)
    }
}
