package com.bellenor.sdk.data.database.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.bellenor.sdk.domain.model.profile.ContactPointType

/**
 * Contact point database model representing a user's contact information.
 *
 * @property address The contact point address. Acts as primary key.
 * @property type The type of contact point
 * @property isPrimary Whether this is a primary contact point
 * @property isVerified Whether this contact point has been verified
 */
@Entity
data class DbContactPoint(
    @PrimaryKey
    val address: String,
    val type: ContactPointType,
    val isPrimary: Boolean,
    val isVerified: Boolean,
)
