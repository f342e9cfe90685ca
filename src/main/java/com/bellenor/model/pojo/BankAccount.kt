/*
 * Parcelable bank account; only constructor fields go into a Parcel, so isFirst and isChecked come
 * back false after unparceling.
 */
package com.bellenor.model.pojo

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class BankAccount(
    val accountName: String?,
    val accountNumber: String,
    val bankName: String?,
    val status: String
) : Parcelable {

    /**
     * These flags are declared outside the constructor, so equals, hashCode and copy ignore them.
     */
    @IgnoredOnParcel
    var isFirst = false

    @IgnoredOnParcel
    var isChecked = false

    enum class Status {
        NEW,

        EXISTING,
        VERIFIED,
        UNVERIFIED,
    }
}
