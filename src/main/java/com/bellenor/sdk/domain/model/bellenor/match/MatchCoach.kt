/*
 * Parcelable, serializable match coach contact details; the picture URL maps to the
 * profilePictureUrl key and defaults to null.
 */
package com.bellenor.sdk.domain.model.bellenor.match

import android.os.Parcelable
import com.bellenor.sdk.util.NameUtil
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class MatchCoach(
    val firstName: String = "",
    val lastName: String = "",
    val emailAddress: String = "",
    val phoneNumber: String = "",
    @SerialName("profilePictureUrl")
    val imageUrl: String? = null
) : Parcelable {

    /**
     * If the joined name is null or empty, uses emailAddress, or phoneNumber when that is empty
     * too.
     */
    val displayName: String get() = NameUtil.concatName(firstName, lastName).takeUnless { it.isNullOrEmpty() } ?: emailAddress.ifEmpty { phoneNumber }
}
