/*
 * Parcelable record of how far one profile has read, with names derived for display.
 */
package com.bellenor.sdk.domain.model.chat

import android.os.Parcelable
import com.bellenor.sdk.util.NameUtil
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChatReadReceipt(
    val profileId: String,
    val firstName: String?,
    val lastName: String?,
    val readNum: Int
) : Parcelable {
    /**
     * Computed once at construction; a null from concatName becomes an empty string.
     */
    val fullName: String = NameUtil.concatName(firstName, lastName) ?: ""
    val shortName: String
        get() {
            // The local copy lets the nullable property smart-cast; a null or empty first name
            // falls back to the last name, or to an empty string.
            val firstName = firstName
            return if (!firstName.isNullOrEmpty()) firstName else lastName.orEmpty()
        }
}
