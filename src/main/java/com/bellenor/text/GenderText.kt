/*
 * Maps a gender to its localized label and returns null for null or any value other than the three
 * handled. A string is first converted with Gender.parse.
 */
package com.bellenor.text

import android.content.Context
import com.bellenor.sdk.domain.model.Gender
import com.bellenor.bellenor.R

object GenderText {

    @JvmStatic
    fun getDisplayText(context: Context, gender: Gender?): String? = when (gender) {
        Gender.MALE -> context.getString(R.string.general_male)
        Gender.FEMALE -> context.getString(R.string.general_female)
        Gender.OTHER -> context.getString(R.string.onboarding_gender_non_binary_other)
        else -> null
    }

    @JvmStatic
    fun getDisplayText(context: Context, gender: String?): String? = getDisplayText(context, Gender.parse(gender))
}
