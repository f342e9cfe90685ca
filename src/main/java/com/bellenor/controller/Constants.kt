/*
 * Holds the field keys used for a payout account and groups them by prefix at runtime. The getters
 * scan the nested object's public static final fields by reflection, read each string value and
 * keep those starting with "bank_", "personal_" or "business_". Adding a constant with one of
 * those prefixes therefore puts it in the matching set without further edits. Every getter builds
 * a new collection on each access. Personal keys are also mapped to the extra-owner key form by
 * dropping their prefix.
 */
package com.bellenor.controller

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import java.lang.reflect.Modifier

@StabilityInferred(parameters = 1)
class Constants {
    @Keep
    @StabilityInferred(parameters = 1)
    object PayoutAccountFields {
        const val BANK_TRANSIT_NUMBER = "bank_transitNumber"
        const val BANK_INSTITUTION_NUMBER = "bank_institutionNumber"
        const val BANK_ACCOUNT_NUMBER = "bank_accountNumber"
        const val BANK_ROUTING_NUMBER = "bank_routingNumber"
        const val BANK_SORT_CODE = "bank_sortCode"
        const val BANK_BSB = "bank_bsb"
        const val BANK_IBAN = "bank_iban"
        const val ACCOUNT_PURPOSE = "account_purpose"
        const val PERSONAL_FIRST_NAME = "personal_firstName"
        const val PERSONAL_LAST_NAME = "personal_lastName"
        const val PERSONAL_ADDRESS_1 = "personal_address_1"
        const val PERSONAL_ADDRESS_CITY = "personal_address_city"
        const val PERSONAL_ADDRESS_STATE = "personal_address_state"
        const val PERSONAL_ADDRESS_POSTAL_CODE = "personal_address_postalCode"
        const val PERSONAL_DOB = "personal_dob"
        const val PERSONAL_EMAIL_ADDRESS = "personal_emailAddress"
        const val PERSONAL_PHONE_NUMBER = "personal_phoneNumber"
        const val PERSONAL_TITLE = "personal_title"
        const val PERSONAL_ID_NUMBER = "personal_id_number"
        const val PERSONAL_SSN_LAST4 = "personal_ssnLast4"
        const val BUSINESS_NAME = "business_name"
        const val BUSINESS_TAX_ID = "business_taxId"
        const val BUSINESS_WEBSITE = "business_website"
        const val BUSINESS_ADDRESS_1 = "business_address_1"
        const val BUSINESS_ADDRESS_CITY = "business_address_city"
        const val BUSINESS_ADDRESS_STATE = "business_address_state"
        const val BUSINESS_ADDRESS_POSTAL_CODE = "business_address_postalCode"
        const val BUSINESS_EMAIL_ADDRESS = "business_emailAddress"
        const val BUSINESS_PHONE_NUMBER = "business_phoneNumber"
        const val BUSINESS_EXTRA_OWNERS = "business_extraOwners"
        /**
         * Extra-owner keys are the personal keys without the "personal_" prefix.
         * personalExtraOwnerFieldsMap produces exactly these strings, so the two lists must stay
         * in step.
         */
        const val EXTRA_OWNER_FIRST_NAME = "firstName"
        const val EXTRA_OWNER_LAST_NAME = "lastName"
        const val EXTRA_OWNER_ADDRESS_1 = "address_1"
        const val EXTRA_OWNER_ADDRESS_CITY = "address_city"
        const val EXTRA_OWNER_ADDRESS_STATE = "address_state"
        const val EXTRA_OWNER_ADDRESS_POSTAL_CODE = "address_postalCode"
        const val EXTRA_OWNER_DOB = "dob"
        const val EXTRA_OWNER_EMAIL_ADDRESS = "emailAddress"
        const val EXTRA_OWNER_PHONE_NUMBER = "phoneNumber"
        const val EXTRA_OWNER_TITLE = "title"
        const val EXTRA_OWNER_ID_NUMBER = "id_number"
        const val EXTRA_OWNER_SSN_LAST4 = "ssnLast4"

        /**
         * Rebuilt on each read; with the constants above it holds the 7 "bank_" values.
         */
        val bankFields: Set<String>
            get() = getFieldsStartWith("bank_")

        // Collects the values of the public constants above that begin with the given prefix.
        private fun getFieldsStartWith(prefix: String): Set<String> {
            val fields: MutableSet<String> = HashSet()
            // Kotlin const val members compile to public static final fields of this object's
            // class, which the modifier test below picks out. The getters here are computed
            // properties with no backing field, so they are not scanned.
            val javaFields = PayoutAccountFields::class.java.declaredFields
            for (field in javaFields) {
                val modifiers = field.modifiers
                if (Modifier.isStatic(modifiers) && Modifier.isPublic(modifiers) && Modifier.isFinal(modifiers)) {
                    try {
                        // Static fields are read with a null receiver; a field that cannot be
                        // accessed is skipped by the catch.
                        val value = field[null]?.toString()
                        if (value != null && value.startsWith(prefix)) {
                            fields.add(value)
                        }
                    } catch (_: IllegalAccessException) {
                    }
                }
            }
            return fields
        }

        /**
         * Returns the 12 "personal_" keys. A non-business account also gets BUSINESS_WEBSITE,
         * giving 13, while a business account gets the personal keys alone.
         */
        fun getPersonalFields(isBusiness: Boolean): Set<String> {
            val fields: MutableSet<String> = HashSet(getFieldsStartWith("personal_"))
            if (!isBusiness) {
                return fields + BUSINESS_WEBSITE
            }
            return fields
        }

        val personalExtraOwnerFieldsMap: Map<String, String>
            get() {
                val personalFields = getFieldsStartWith("personal_")
                val map: MutableMap<String, String> = HashMap(personalFields.size)
                for (fieldName in personalFields) {
                    // A key of 9 characters or fewer would be only the prefix or shorter. For
                    // example, "personal_dob" maps to "dob", the EXTRA_OWNER_DOB value.
                    if (fieldName.length > 9) {
                        map[fieldName] = fieldName.substring(9)
                    }
                }
                return map
            }

        val businessFields: Set<String>
            get() = getFieldsStartWith("business_")
    }
}
