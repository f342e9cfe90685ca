package com.bellenor.controller.business.json

import androidx.annotation.Keep
import com.google.gson.JsonElement
import com.bellenor.model.entities.PaymentAccount
import com.bellenor.utils.JsonUtils
import com.bellenor.utils.Logger
import kotlin.jvm.JvmStatic
import kotlinx.serialization.Serializable

/**
 * JSON representation of a payment account.
 */
@Keep
@Serializable
class JsonPaymentAccount {
    var id: String? = null
    var last4: String? = null
    var brand: String? = null
    /**
     * Absent from the JSON, expiry month and year stay 0.
     */
    var expMonth: Int = 0
    var expYear: Int = 0

    companion object {
        private const val TAG = "JsonPaymentAccount"

        /**
         * Converts a json element to a list of PaymentAccount entities.
         * @param json the json element holding an array of payment accounts.
         * @return null if the json element is null or cannot be parsed.
         *         Otherwise a list of PaymentAccount entities is returned.
         */
        @JvmStatic
        fun toEntityArray(json: JsonElement?): ArrayList<PaymentAccount>? {
            if (json == null) {
                Logger.logw(TAG, "json element is null")
                return null
            }

            // Stays null until the array is parsed. If an element fails to convert after the list
            // exists, the catch falls through and the entries built so far are returned.
            var result: ArrayList<PaymentAccount>? = null
            try {
                val array = JsonUtils.gson()
                    .fromJson(json, Array<JsonPaymentAccount>::class.java)
                result = ArrayList<PaymentAccount>(array.size)
                array.forEach { e -> result.add(toEntity(e))}
                return result
            } catch (e: Throwable) {
                Logger.loge(TAG, "invalid json", e)
            }

            return result
        }

        /**
         * Converts a JsonPaymentAccount to a PaymentAccount entity.
         * @param jobj the json object.
         * @return Return the PaymentAccount entity object.
         */
        fun toEntity(jobj: JsonPaymentAccount): PaymentAccount {
            val e = PaymentAccount()
            // A missing id is stored as an empty string, never null.
            e.gid = jobj.id ?: ""
            e.lastDigits = jobj.last4
            e.brand = jobj.brand
            e.expMonth = jobj.expMonth
            e.expYear = jobj.expYear
            return e
        }

        /**
         * Converts json to a PaymentAccount entity.
         * @param json the json element.
         * @return In case of a null element or json parsing error null is returned.
         *         Otherwise the PaymentAccount object is returned.
         */
        fun toEntity(json: JsonElement?): PaymentAccount? {
            if (json == null) {
                Logger.logw(TAG, "json element is null")
                return null
            }

            // Any parse failure is logged and yields null.
            try {
                val jobj = JsonUtils.gson()
                    .fromJson(json, JsonPaymentAccount::class.java)
                return toEntity(jobj)
            } catch (e: Throwable) {
                Logger.loge(TAG, "invalid json", e)
            }

            return null
        }
    }
}
