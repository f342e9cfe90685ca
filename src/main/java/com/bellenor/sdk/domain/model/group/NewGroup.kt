package com.bellenor.sdk.domain.model.group

/** Data required to create a new group or organization. */
data class NewGroup(
    val type: GroupType,
    val organizationType: OrganizationType,
    val name: String,
    val description: String? = null,
    val welcomeMessage: String? = null,
    val activity: String? = null,
    val chatAgeLimit: Int = 0,
    val isContactInfoHidden: Boolean = false,
)
