/*
 * Holds payout account settings and a Bundle of form fields, and copies chosen fields into a Gson
 * JsonObject. fillJsonObject goes through the requested keys and turns each one into a JSON value
 * with getJsonField. It leaves out any key whose value comes back null.
 */
package com.bellenor.model.pojo

import android.os.Bundle
import android.os.Parcelable
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import java.util.ArrayList
import kotlinx.parcelize.Parcelize

@Parcelize
data class PayoutAccountBundle(
    var provider: String = "STRIPE",
    var accountName: String? = null,
    var payoutSchedule: String = "MONTHLY",
    var isBusiness: Boolean = false,
    var country: PayoutCountry? = null,
    val fields: Bundle = Bundle()
) : Parcelable {

    /**
     * This is declared outside the primary constructor, so it is not part of equals, copy or the
     * parcelled state.
     */
    var bankAndTaxValidated: Boolean = false

    fun getCountryCode(): String? {
        return country?.countryCode
    }

    /**
     * Keys absent from the bundle return null. A non-empty string becomes a JSON primitive, while
     * an empty string returns null so the key is omitted.
     */
    private fun getJsonField(key: String): JsonElement? {
        if (!fields.containsKey(key)) {
            return null
        }
        val value = fields.getString(key)
        if (value != null) {
            if (value.isNotEmpty()) {
                return JsonPrimitive(value)
            }
            return null
        }
        // Only "business_extraOwners" holds non-string data: an ArrayList of Bundles, each turned
        // into an object of its non-empty string values. Empty sub-bundles are dropped, so
        // [{first:"A", last:""}, {}] becomes [{"first":"A"}].
        when (key) {
            "business_extraOwners" -> {
                val bundleValue = fields[key]
                if (bundleValue is ArrayList<*>) {
                    val array = JsonArray()
                    for (item in bundleValue) {
                        val subBundle = item as Bundle
                        if (!subBundle.isEmpty) {
                            val subJson = JsonObject()
                            for (subKey in subBundle.keySet()) {
                                val subValue = subBundle.getString(subKey)
                                if (!subValue.isNullOrEmpty()) {
                                    subJson.addProperty(subKey, subValue)
                                }
                            }
                            array.add(subJson)
                        }
                    }
                    return array
                }
            }
        }
        return null
    }

    /**
     * If either argument is null, nothing is added.
     */
    fun fillJsonObject(jsonObject: JsonObject?, keys: Set<String>?) {
        if (jsonObject != null && keys != null) {
            for (key in keys) {
                val jsonElement = getJsonField(key)
                if (jsonElement != null) {
                    jsonObject.add(key, jsonElement)
                }
            }
        }
    }
}
