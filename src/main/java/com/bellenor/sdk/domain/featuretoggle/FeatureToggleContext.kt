/*
 * Serializable context in which every field has a default, so decoded input may omit any of them.
 */
package com.bellenor.sdk.domain.featuretoggle

import kotlinx.serialization.Serializable

@Serializable
data class FeatureToggleContext(
    val userId: String? = null,
    val countryCode: String? = null,
    val groupIds: Set<String> = emptySet(),
)
