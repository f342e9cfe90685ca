/*
 * Stores one group signup per Room row, keyed by its string id; imageUrl and memberName may be
 * null.
 */
package com.bellenor.sdk.data.database.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class DbGroupSignup(
    @PrimaryKey val id: String,
    val groupName: String,
    val activity: String,
    val signupCode: String,
    val signupUrl: String,
    val imageUrl: String?,
    val memberName: String?,
)
