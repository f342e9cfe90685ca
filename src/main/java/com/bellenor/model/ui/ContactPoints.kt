/*
 * Bundles a primary email, other emails and a primary phone number; each defaults to null.
 */
package com.bellenor.model.ui

import com.bellenor.sdk.domain.model.profile.ContactPoint

data class ContactPoints(
    val primaryEmail: ContactPoint? = null,
    val otherEmails: List<ContactPoint>? = null,
    val primaryPhoneNumber: ContactPoint? = null
)
