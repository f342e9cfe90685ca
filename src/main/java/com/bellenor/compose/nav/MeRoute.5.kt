package com.bellenor.compose.nav

import kotlinx.serialization.Serializable

@Serializable
sealed interface MeRoute {

    @Serializable
    object OwnedMemberships : MeRoute

    @Serializable
    data class SelectCalendarAlert(val minutes: Int) : MeRoute

    @Serializable
    object PaymentSettings : MeRoute

    /**
     * Callers may omit the flag; it then defaults to false.
     */
    @Serializable
    data class PushNotifications(val jumpToGroupTab: Boolean = false) : MeRoute

    @Serializable
    object Recommend : MeRoute

    @Serializable
    object PickNewPrimaryEmail : MeRoute

    @Serializable
    object PrivacyAndTerms : MeRoute

    @Serializable
    object OwnedClubs : MeRoute
}
