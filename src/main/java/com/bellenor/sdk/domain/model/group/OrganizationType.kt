/*
 * The two organization kinds, serialized under their constant names GROUP and CLUB.
 */
package com.bellenor.sdk.domain.model.group

import kotlinx.serialization.Serializable

@Serializable
enum class OrganizationType {
    GROUP,
    CLUB,
}
