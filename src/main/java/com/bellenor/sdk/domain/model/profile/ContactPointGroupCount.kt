package com.bellenor.sdk.domain.model.profile

import kotlinx.serialization.Serializable

/**
 * Email or phone number together with a group count
 */
@Serializable
data class ContactPointGroupCount(
    val contactPoint: String,
    val groupCount: Int,
) {
    /**
     * Any value containing "@" counts as an email, with no further format check.
     */
    fun isEmail(): Boolean = contactPoint.contains("@")
}
