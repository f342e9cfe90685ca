package com.bellenor.compose.nav

import kotlinx.serialization.Serializable

@Serializable
sealed interface MeRoute {

    @Serializable
    data object Me : MeRoute

    @Serializable
    data class EditAccount(val initialVerificationResId: Int = 0) : MeRoute

    @Serializable
    data class EditProfile(val finishAllAfterEdit: Boolean = false) : MeRoute

    @Serializable
    object EditSecurity : MeRoute

    @Serializable
    object EnableTfa : MeRoute

    /**
     * fromLogin has no default, so every caller must state it; both initial values may be left
     * null.
     */
    @Serializable
    data class ForgotPassword(
        val fromLogin: Boolean,
        val initialPhoneNumber: String? = null,
        val initialEmail: String? = null,
    ) : MeRoute

    @Serializable
    data class GroupCalendarSettings(val groupId: String) : MeRoute

    @Serializable
    data object Help : MeRoute

    @Serializable
    data class Partner(val partnerId: String) : MeRoute

    @Serializable
    data object PrivacySettings : MeRoute

    @Serializable
    data object Settings : MeRoute

    @Serializable
    data object TwoFactorAuthentication : MeRoute

    @Serializable
    data object UserProfile : MeRoute

    @Serializable
    data object VerifyEmail : MeRoute
}
