package com.bellenor.compose.nav

import kotlinx.serialization.Serializable

@Serializable
sealed interface MeRoute {

    @Serializable
    object Me : MeRoute

    @Serializable
    object Licenses : MeRoute

    @Serializable
    data class GroupPushSettingsDetail(
        val groupId: String,
        val subtitle: String,
        val subgroupId: String? = null,
    ) : MeRoute

    @Serializable
    data class GroupPushSettingOverview(val groupGid: String) : MeRoute

    @Serializable
    data class OwnedClubMemberships(val clubId: String) : MeRoute
}
