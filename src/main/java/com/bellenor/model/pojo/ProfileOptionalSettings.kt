/*
 * Serializable holder for one mutable consent flag, kept from shrinking by @Keep.
 */
package com.bellenor.model.pojo

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ProfileOptionalSettings(
    var ecbCommunicationConsentGiven: Boolean
): Serializable
