/*
 * Builds an SmsAuth from a JSON response by trying four sources in a fixed order (a plain token, a
 * two-factor token, a flat password token, then a nested password token) and returning the first
 * that is non-empty. A match fills either the phone number and token pair or only passwordToken,
 * never both. If "token" and "twoFactorToken" are both present, "token" wins.
 */
package com.bellenor.controller.results

import android.text.TextUtils
import com.google.gson.JsonElement
import com.bellenor.utils.JsonUtils
import java.io.Serializable

class SmsAuth(
    val phoneNumber: String?,
    val token: String?,
    val passwordToken: String?,
) : Serializable {
    companion object {
        fun parse(json: JsonElement?): SmsAuth? {
            if (json == null) {
                return null
            }

            val token = JsonUtils.parseStringProperty(json, "token")
            if (!TextUtils.isEmpty(token)) {
                return SmsAuth(
                    phoneNumber = JsonUtils.parseStringProperty(json, "phoneNumber"),
                    token = token,
                    passwordToken = null,
                )
            }

            // Reached only when "token" is missing or empty; the phone number is then read from
            // "twoFactorPhoneNumber" instead of "phoneNumber".
            val twoFactorToken = JsonUtils.parseStringProperty(json, "twoFactorToken")
            if (!TextUtils.isEmpty(twoFactorToken)) {
                return SmsAuth(
                    phoneNumber = JsonUtils.parseStringProperty(json, "twoFactorPhoneNumber"),
                    token = twoFactorToken,
                    passwordToken = null,
                )
            }

            val passwordToken = JsonUtils.parseStringProperty(json, "passwordToken")
            if (!TextUtils.isEmpty(passwordToken)) {
                return SmsAuth(phoneNumber = null, token = null, passwordToken = passwordToken)
            }

            // Password token may also be nested inside a "passwordToken" object
            val nestedPasswordToken = JsonUtils.parseStringElement(json, "passwordToken/token")
            if (!TextUtils.isEmpty(nestedPasswordToken)) {
                return SmsAuth(phoneNumber = null, token = null, passwordToken = nestedPasswordToken)
            }

            // Reached when none of the four keys holds a non-empty string.
            return null
        }
    }
}
