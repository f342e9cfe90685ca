package com.bellenor.sdk.domain.model.coachescorner

/**
 * Data class representing a change of name and image URL
 */
data class CcChange (
    val name: String? = null,
    val imageUrl: String? = null,
)
