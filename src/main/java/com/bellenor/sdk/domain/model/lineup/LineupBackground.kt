/*
 * Serializable background entry holding nullable light-mode and dark-mode base URLs for one
 * activity type.
 */
package com.bellenor.sdk.domain.model.lineup

import kotlinx.serialization.Serializable

@Serializable
data class LineupBackground(
    val activityType: String?,
    val lightModeBaseUrl: String?,
    val darkModeBaseUrl: String?
)
