/*
 * Holds one country's payout setup data: example values for form fields, plus a private and a
 * business Fields group, each with ordered sets of required and extra field keys. The four mutable
 * properties are views onto those groups, and their setters refill the existing sets in place
 * rather than swapping them. The contains checks search both groups, and find picks a country from
 * a collection by code.
 */
package com.bellenor.model.pojo

import android.os.Parcelable
import android.text.TextUtils
import androidx.annotation.Keep
import com.bellenor.sdk.util.CountryUtil
import java.io.Serializable
import java.util.LinkedHashSet
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * Payout setup requirements and example values for a country.
 */
@Keep
@Parcelize
data class PayoutCountry(
    val countryCode: String = "",
    val countryName: String = "",
    val currency: String = "",
    val taxIdName: String = "",
    val taxIdEx: String = "",
    val ibanEx: String = "",

    val address1Ex: String = "",
    val addressCityEx: String = "",
    val addressStateEx: String = "",

    val addressPostalCodeEx: String = "",
    val ssnLast4Ex: String = "9999",
    val routingNumberEx: String = "",
    val accountNumberEx: String = "",
    val bankNumberEx: String = "",
    val branchNumberEx: String = "",
    val idNumberEx: String = "",

    val `private`: Fields = Fields(),
    val business: Fields = Fields(),
) : Serializable, Parcelable {

    /**
     * No backing field: the data lives in `private` and business, which are parcelled, so this
     * view is skipped. Assigning clears the existing set and then copies the new values in, so the
     * same set object is kept.
     */
    @IgnoredOnParcel
    var privateExtraFields: MutableSet<String>
        get() = `private`.extraFields
        set(value) {
            `private`.extraFields.clear()
            `private`.extraFields.addAll(value)
        }

    @IgnoredOnParcel
    var privateRequiredFields: MutableSet<String>
        get() = `private`.requiredFields
        set(value) {
            `private`.requiredFields.clear()
            `private`.requiredFields.addAll(value)
        }

    @IgnoredOnParcel
    var businessExtraFields
        get() = business.extraFields
        set(value) {
            business.extraFields.clear()
            business.extraFields.addAll(value)
        }

    @IgnoredOnParcel
    var businessRequiredFields
        get() = business.requiredFields
        set(value) {
            business.requiredFields.clear()
            business.requiredFields.addAll(value)
        }

    /**
     * True if the key is in either the private or the business extra set. A null or empty key
     * always gives false.
     */
    fun containsExtraField(key: String?): Boolean {
        return containsField(privateExtraFields, key) || containsField(businessExtraFields, key)
    }

    fun containsRequiredField(key: String?): Boolean {
        return containsField(privateRequiredFields, key) || containsField(businessRequiredFields, key)
    }

    @Keep
    @Parcelize
    data class Fields(
        val requiredFields: MutableSet<String> = LinkedHashSet(),
        val extraFields: MutableSet<String> = LinkedHashSet()
    ) : Serializable, Parcelable

    companion object {

        /**
         * Returns null for an empty code or a null or empty collection. Otherwise it returns the
         * first entry whose countryCode matches either converted form, so with duplicate codes the
         * collection order decides.
         */
        fun find(countries: Collection<PayoutCountry>?, countryCode: String): PayoutCountry? {
            return if (countryCode.isEmpty() || countries.isNullOrEmpty()) {
                null
            } else {
                // Match on the ISO-2 form as well as the ISO-3 code converted to ISO-2
                val countryCode2 = CountryUtil.iso2CountryCode(countryCode)
                val countryCode3 = CountryUtil.iso3To2CountryCode(countryCode)
                // TextUtils.equals compares the strings by content rather than by reference.
                countries.firstOrNull { TextUtils.equals(countryCode2, it.countryCode) ||
                    TextUtils.equals(countryCode3, it.countryCode) }
            }
        }

        /**
         * The checks short-circuit, so a null or empty key, or a null set, returns false before
         * contains is called.
         */
        private fun containsField(fields: Set<String>?, key: String?): Boolean =
            (!key.isNullOrEmpty() && fields != null) && fields.contains(key)

    }
}
