package com.bellenor.compose.nav

import kotlinx.serialization.Serializable

@Serializable
sealed interface MeRoute {

    /**
     * The null default lets callers omit a preselected country.
     */
    @Serializable
    data class SelectCountryForResult(val selectedCountryCode: String? = null) : MeRoute

    @Serializable
    data class SelectDefaultCalendar(val selectedId: Long?) : MeRoute

    @Serializable
    data class SelectMainGroupCalendar(
        val selectedId: Long?,
        val groupId: String,
        val groupName: String,
        val subgroups: List<String>?
    ) : MeRoute
}
