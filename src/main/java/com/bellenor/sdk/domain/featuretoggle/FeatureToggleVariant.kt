package com.bellenor.sdk.domain.featuretoggle

/**
 * Represents a variant for a multivariant feature toggle.
 */
public data class FeatureToggleVariant(
    val name: String,
    val enabled: Boolean = false,
)
