/*
 * Parcelable pairing of a token string with a nullable list of BankAccount options.
 */
package com.bellenor.model.pojo

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class BankAccountOptions(
    val token: String,
    val options: List<BankAccount>?
) : Parcelable
