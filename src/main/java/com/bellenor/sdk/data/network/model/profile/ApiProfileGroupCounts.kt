/*
 * Network model telling whether a profile has groups, with group counts per contact point.
 */
package com.bellenor.sdk.data.network.model.profile

import com.bellenor.sdk.domain.model.profile.ContactPointGroupCount
import kotlinx.serialization.Serializable

/**
 * Both fields have defaults, so decoding still works when either one is missing from the payload.
 */
@Serializable
class ApiProfileGroupCounts(
    val profileHasGroups: Boolean = false,
    val contactPointsWithGroupCounts: List<ContactPointGroupCount> = emptyList(),
)
