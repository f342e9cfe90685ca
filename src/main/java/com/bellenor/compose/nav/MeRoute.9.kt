package com.bellenor.compose.nav

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed interface MeRoute {

    @Serializable
    data class VerifyEmailDialog(val email: String) : MeRoute

    /**
     * The serialized key stays membership_gid, so renaming membershipId does not change the
     * encoded route.
     */
    @Serializable
    data class ViewMembershipProfile(
        @SerialName("membership_gid") val membershipId: String,
    ) : MeRoute

    @Serializable
    data class ViewProfileImage(
        val title: String,
        val imageUrl: String,
    ) : MeRoute
}
