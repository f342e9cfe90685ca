package com.bellenor.compose.nav

import kotlinx.serialization.Serializable

// Serializable navigation routes; each route carries the arguments for its screen.
@Serializable
sealed interface MeRoute {

    /**
     * Callers may omit fromLogin; it then defaults to false.
     */
    @Serializable
    data class SetNewPassword(
        val passwordToken: String,
        val fromLogin: Boolean = false,
    ) : MeRoute

    @Serializable
    object TesterSettings : MeRoute

    /**
     * selectedId and subgroupColor are nullable but have no defaults, so both must be passed
     * explicitly.
     */
    @Serializable
    data class SelectSubgroupCalendar(
        val selectedId: Long?,
        val groupName: String,
        val subgroupName: String,
        val subgroupColor: Int?,
        val groupId: String,
        val subgroupId: String,
    ) : MeRoute

    @Serializable
    object ServerOfflineDialog : MeRoute
}
