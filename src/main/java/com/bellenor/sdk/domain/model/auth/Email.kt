/*
 * Parcelable, serializable user identifier that holds an email string as its value.
 */
package com.bellenor.sdk.domain.model.auth

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class Email(
    override val value: String
): UserIdentifier()
