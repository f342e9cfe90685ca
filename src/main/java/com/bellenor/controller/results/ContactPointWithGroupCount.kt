/*
 * Pairs a contact point with its group count so the pair can travel as a Parcelable.
 */
package com.bellenor.controller.results

import android.os.Parcelable
import androidx.annotation.Keep
import com.bellenor.utils.StringUtils
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ContactPointWithGroupCount(val contactPoint: String, val groupCount: Int) : Parcelable {
    /**
     * Computed again on each read, so it is neither stored nor parcelled.
     */
    val isEmail: Boolean
        get() = StringUtils.isEmailAddress(contactPoint)
}
