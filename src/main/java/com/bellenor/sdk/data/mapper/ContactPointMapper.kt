/*
 * Maps contact points between API, database and domain forms. The database and domain forms share
 * the same four fields, while the API form keeps separate email and phone fields that are merged
 * into one address plus a type.
 */
package com.bellenor.sdk.data.mapper

import com.bellenor.sdk.data.database.model.DbContactPoint
import com.bellenor.sdk.data.network.model.profile.ApiContactPoint
import com.bellenor.sdk.domain.model.profile.ContactPoint
import com.bellenor.sdk.domain.model.profile.ContactPointType

fun ContactPoint.toDb(): DbContactPoint = DbContactPoint(
    address = address,
    type = type,
    isPrimary = isPrimary,
    isVerified = isVerified
)

fun ApiContactPoint.toDomain(): ContactPoint {
    val address: String
    val type: ContactPointType
    // An email counts only when it is non-null and non-empty, so an empty email string falls
    // through to the phone branch.
    if (emailAddress?.isNotEmpty() == true) {
        address = emailAddress
        type = ContactPointType.EMAIL
    } else {
        // If the email is unusable and the phone number is null, !! throws NullPointerException.
        address = phoneNumber!!
        type = ContactPointType.PHONE
    }
    return ContactPoint(
        type = type,
        address = address,
        isPrimary = primary,
        isVerified = verified
    )
}

fun DbContactPoint.toDomain(): ContactPoint = ContactPoint(
    type = type,
    address = address,
    isPrimary = isPrimary,
    isVerified = isVerified
)
