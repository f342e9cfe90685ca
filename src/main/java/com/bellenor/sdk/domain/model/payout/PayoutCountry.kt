/*
 * Holds one payout country as a serializable, parcelable value: its code, name, currency, the
 * ...Ex strings, and the field keys for private and business payees. Field checks read the private
 * and business Fields sets through derived properties and the shared containsField test, so a key
 * counts if either kind holds it. The companion's find picks a country by code, and NameComparator
 * orders countries by name under the default locale.
 */
package com.bellenor.sdk.domain.model.payout

import android.os.Parcelable
import android.text.TextUtils
import com.bellenor.sdk.util.CountryUtil
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.text.Collator
import java.util.Comparator
import java.util.Locale

/**
 * Every property has a default, so a record lacking any key still decodes; privateFields and
 * businessFields use the serial names private and business.
 */
@Serializable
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

    @SerialName("private")
    val privateFields: Fields = Fields(),

    @SerialName("business")
    val businessFields: Fields = Fields(),

    val businessStructures: Set<BusinessStructure> = emptySet()

) : Parcelable {

    /**
     * Key sets for one payee kind; isEmpty is true only when both sets are empty.
     */
    @Serializable
    @Parcelize
    data class Fields(

        val requiredFields: Set<String> = emptySet(),

        val extraFields: Set<String> = emptySet()
    ) : Parcelable {

        val isEmpty: Boolean
            get() = requiredFields.isEmpty() && extraFields.isEmpty()

        val isNotEmpty: Boolean
            get() = !isEmpty
    }

    /**
     * A key held only in businessFields.extraFields still returns true, while a null or empty key
     * always returns false.
     */
    fun containsExtraField(key: String?): Boolean =
        containsField(privateExtraFields, key) || containsField(businessExtraFields, key)

    fun containsRequiredField(key: String?): Boolean =
        containsField(privateRequiredFields, key) || containsField(businessRequiredFields, key)

    val businessExtraFields: Set<String>
        get() = businessFields.extraFields

    val businessRequiredFields: Set<String>
        get() = businessFields.requiredFields

    val privateExtraFields: Set<String>
        get() = privateFields.extraFields

    val privateRequiredFields: Set<String>
        get() = privateFields.requiredFields

    /**
     * Returns one kind's set only; the other kind's keys are not merged in.
     */
    fun getRequiredFields(isBusiness: Boolean): Set<String> =
        if (isBusiness) businessRequiredFields else privateRequiredFields

    class NameComparator : Comparator<PayoutCountry> {
        /**
         * The collator is built once per comparator from the locale current at construction.
         */
        private val collator = Collator.getInstance(Locale.getDefault())

        override fun compare(o1: PayoutCountry, o2: PayoutCountry): Int =
            collator.compare(o1.countryName, o2.countryName)
    }

    companion object {
        /**
         * Stops on a null or empty key before reading the set.
         */
        private fun containsField(
            fields: Set<String>?,
            key: String?
        ): Boolean =
            !key.isNullOrEmpty() && fields != null && fields.contains(key)

        /**
         * Finds the country whose code matches the given ISO 2 or ISO 3 country code.
         */
        fun find(
            countries: Collection<PayoutCountry>?,
            countryCode: String
        ): PayoutCountry? {
            // An empty code or a null or empty collection returns null without calling
            // CountryUtil.
            if (countryCode.isEmpty() || countries.isNullOrEmpty()) {
                return null
            }

            val iso2 = CountryUtil.iso2CountryCode(countryCode)
            val iso3To2 = CountryUtil.iso3To2CountryCode(countryCode)
            // The first country in iteration order whose countryCode equals either CountryUtil
            // result is returned.
            return countries.firstOrNull {
                TextUtils.equals(iso2, it.countryCode) || TextUtils.equals(iso3To2, it.countryCode)
            }
        }
    }
}
