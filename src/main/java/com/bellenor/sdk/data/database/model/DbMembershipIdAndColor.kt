/*
 * Holds a membership id paired with an integer color value.
 */
package com.bellenor.sdk.data.database.model

data class DbMembershipIdAndColor(
    val membershipId: String,
    val color: Int
)
