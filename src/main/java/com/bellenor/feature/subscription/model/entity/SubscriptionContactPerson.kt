/*
 * Holds a contact person's nullable name, email and phone number, serializable by both kotlinx and
 * Java serialization.
 */
package com.bellenor.feature.subscription.model.entity

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class SubscriptionContactPerson(
    var name: String?,
    var email: String?,
    var phoneNumber: String?,
) : java.io.Serializable
