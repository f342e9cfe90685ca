/*
 * Holds an optional value for each group setting; every field defaults to null, so a caller passes
 * only the fields it sets.
 */
package com.bellenor.sdk.domain.model.group

/**
 * As a data class, instances with equal fields are equal, and copy() changes selected fields.
 */
data class GroupChange(
    val type: GroupType? = null,
    val name: String? = null,
    val description: String? = null,
    val welcomeMessage: String? = null,
    val imageUrl: String? = null,
    val activity: String? = null,
    val contactPersonId: String? = null,
    val eventVisibility: EventVisibility? = null,
    val chatAgeLimit: Int? = null,
    val contactInfoHidden: Boolean? = null,
)
