/*
 * Serializable enum with two constants; kotlinx.serialization encodes each by its name by default.
 */
package com.bellenor.sdk.domain.model.lineup

import kotlinx.serialization.Serializable

@Serializable
enum class LineupVisibility {
    ALL,
    HOSTS_AND_ADMINS_ONLY,
}
