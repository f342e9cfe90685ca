/*
 * Serializable summary of a profile's groups with per-contact-point counts; EMPTY holds the
 * defaults.
 */
package com.bellenor.sdk.domain.model.profile

import kotlinx.serialization.Serializable

@Serializable
data class ProfileGroupCounts(
    val hasGroups: Boolean = false,
    val contactPointGroupCounts: List<ContactPointGroupCount> = emptyList()
) {
    companion object {
        val EMPTY = ProfileGroupCounts()
    }
}
