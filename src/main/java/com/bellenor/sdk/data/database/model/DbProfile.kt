/*
 * Room entity for a person's profile, indexed on phone number and email for lookups, and
 * Parcelable so it can be passed between Android components.
 */
package com.bellenor.sdk.data.database.model

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.bellenor.sdk.domain.model.ContactMethod
import com.bellenor.sdk.util.NameUtil
import kotlinx.parcelize.Parcelize
import android.os.Parcelable

@Entity(indices = [Index("phoneNumber"), Index("email")])
@Parcelize
data class DbProfile(
    @PrimaryKey
    val id: String,
    val firstName: String? = null,
    val lastName: String? = null,
    val imageUrl: String? = null,
    val contactMethod: ContactMethod? = null,
    val isUnableToReach: Boolean = false,
    val phoneNumber: String? = null,
    val email: String? = null,
) : Parcelable {
    /**
     * True when either phone or email is non-empty; a whitespace-only value still counts.
     */
    fun hasContactPoint(): Boolean =
        !phoneNumber.isNullOrEmpty() || !email.isNullOrEmpty()

    /**
     * Order is joined name, email, phone, then "". Only a null email falls through to the phone.
     */
    val displayName: String
        get() = NameUtil.concatName(firstName, lastName)
            ?: email
            ?: phoneNumber
            ?: ""
}
