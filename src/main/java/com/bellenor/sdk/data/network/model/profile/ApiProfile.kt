/*
 * Serializable profile model where only id is required; absent fields take their defaults, and
 * email also decodes from a primaryEmail key.
 */
package com.bellenor.sdk.data.network.model.profile

import com.bellenor.sdk.domain.model.ContactMethod
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

@Serializable
data class ApiProfile(
    val id: String,
    val firstName: String? = null,
    val lastName: String? = null,
    val imageUrl: String? = null,
    val contactMethod: ContactMethod = ContactMethod.APP,
    val phoneNumber: String? = null,
    @JsonNames("primaryEmail")
    val email: String? = null,
    val unableToReach: Boolean = false
) {
    /**
     * True if either phone or email is non-empty; an empty phone with a null email gives false.
     */
    fun hasContactPoint(): Boolean = !(phoneNumber.isNullOrEmpty() && email.isNullOrEmpty())
}
