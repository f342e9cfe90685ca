/*
 * Describes one failure as a Parcelable value with a numeric code, an optional message, optional
 * raw JSON content and an optional parsed ApiError. The companion turns throwables and HTTP status
 * codes into such values. The internal error getters read a property from the JSON content first
 * and fall back to apiError. Parceling writes code, message, content text and serialized apiError
 * in that order, and the Parcel constructor must read them back in the same order. App-level codes
 * run from 1 to 19, and HTTP-derived codes reuse the HTTP status numbers, so the two sets never
 * collide.
 */
package com.bellenor.controller.engine

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.exception.TwoFactorAuthRequiredException
import com.bellenor.sdk.domain.model.ApiError
import com.bellenor.sdk.util.json.JSON
import com.bellenor.utils.Logger

import java.net.HttpURLConnection

import kotlinx.serialization.builtins.nullable

/**
 * Represents an error in this API. Its custom string presentation contains
 * the code, the message and any attached content of the error.
 *
 * @property code A set of machine distinguishable values of what the error consists of.
 * @property message human readable more-or-less generic description of the error.
 * Typically displayed when other more descriptive provisions aren't available.
 */
open class BellenorError @JvmOverloads constructor(
    val code: Int,
    val message: String? = descriptionOfCode(code)
) : Parcelable {
    /**
     * Raw content of the error, or `null` if there is none.
     */
    @Volatile
    var contentElement: JsonElement? = null

    /**
     * The preparsed server API error.
     */
    @Volatile
    var apiError: ApiError? = null

    /**
     * Reads the fields in the exact order writeToParcel writes them. A malformed content or
     * apiError string leaves that field null instead of failing the whole unparcel.
     */
    constructor(parcel: Parcel) : this(
        code = parcel.readInt(),
        message = parcel.readString(),
    ) {
        // A null or empty string skips parsing, and a parse exception is swallowed by runCatching,
        // so contentElement stays null in both cases.
        parcel.readString()?.takeUnless { it.isEmpty() }?.let {
            runCatching { contentElement = JsonParser.parseString(it) }
        }
        // The nullable serializer lets the text "null" decode to null, and any decoding failure
        // also becomes null through getOrNull.
        apiError = parcel.readString()?.let {
            runCatching {
                JSON.decodeFromString(ApiError.serializer().nullable, it)
            }.getOrNull()
        }
    }

    /**
     * Zero marks that no file descriptors are carried.
     */
    override fun describeContents() = 0

    /**
     * A null contentElement or apiError is written as a null string, which readString returns as
     * null on the other side.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(code)
        dest.writeString(message)
        dest.writeString(contentElement?.toString())
        dest.writeString(apiError?.let {
            JSON.encodeToString(ApiError.serializer(), it)
        })
    }

    /**
     * Returns a value only when the content is a JSON object whose named member is a primitive;
     * missing content, arrays, nested objects and JSON null all give null, and getPrimitive
     * decides which primitive kinds are accepted.
     */
    private fun <T> getErrorProperty(name: String, getPrimitive: (JsonPrimitive) -> T?): T? {
        return (contentElement as? JsonObject)?.get(name)?.takeIf { it.isJsonPrimitive }
            ?.asJsonPrimitive?.let(getPrimitive)
    }

    /**
     * Accepts only string primitives, so content {"x":42} gives null for "x" rather than "42".
     */
    fun getErrorProperty(name: String): String? =
        getErrorProperty(name) { if (it.isString) it.asString else null }

    /**
     * Tries a numeric errorCode in the content, then apiError.errorCode, then 0. For example,
     * content {"errorCode":"7"} holds a string, which is rejected, so the value comes from
     * apiError or is 0.
     */
    val internalErrorCode: Int
        get() = getErrorProperty("errorCode") { if (it.isNumber) it.asInt else null }
            ?: apiError?.errorCode
            ?: 0

    /**
     * Content takes precedence over apiError, and only a string errorKey in the content counts.
     */
    val internalErrorKey: String?
        get() = getErrorProperty("errorKey")
            ?: apiError?.errorKey

    /**
     * Same precedence as internalErrorKey, reading the "message" member of the content.
     */
    val internalErrorMessage: String?
        get() = getErrorProperty("message")
            ?: apiError?.message

    /**
     * Produces "code - message" followed by " : content" and " : apiError" when present. For
     * example, 404 with message "not found" and content {"a":1} gives 404 - not found : {"a":1}. A
     * null message is appended as "null".
     */
    override fun toString(): String {
        return StringBuilder()
            .append(code)
            .append(" - ")
            .append(message)
            .apply {
                contentElement?.let { e -> append(" : ").append(e.toString()) }
                apiError?.let { e -> append(" : ").append(e.toString()) }
            }
            .toString()
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<BellenorError> = object : Parcelable.Creator<BellenorError> {
            override fun createFromParcel(parcel: Parcel) = BellenorError(parcel)

            override fun newArray(size: Int) = arrayOfNulls<BellenorError>(size)
        }

        /**
         * Null or any throwable other than BellenorException gives UNKNOWN_ERROR.
         */
        fun code(e: Throwable?) = (e as? BellenorException)?.bellenorError?.code ?: UNKNOWN_ERROR

        /**
         * A BellenorException hands back the error instance it already holds. A two-factor
         * exception becomes AUTH_REQUIRED with its token and phone number stored as JSON content.
         * Anything else is matched as an ApiFailureException or falls back to UNKNOWN_ERROR
         * carrying the throwable's message.
         */
        @JvmStatic
        fun from(e: Throwable): BellenorError = when (e) {
            is BellenorException -> e.bellenorError
            is TwoFactorAuthRequiredException -> BellenorError(
                AUTH_REQUIRED, "2FA required"
            ).also { error ->
                error.contentElement = JsonObject().apply {
                    addProperty("token", e.token)
                    addProperty("phoneNumber", e.phoneNumber)
                }
            }

            else -> {
                // Looks at the throwable itself and its direct cause only, one level deep.
                val apiFailure = e as? ApiFailureException ?: (e.cause as? ApiFailureException)

                if (apiFailure != null) {
                    // Takes the code and message from the failure's HTTP status and attaches the
                    // server's parsed error.
                    BellenorError(
                        apiFailure.status.value,
                        apiFailure.status.description
                    ).also { it.apiError = apiFailure.error }
                }
                else BellenorError(UNKNOWN_ERROR, e.message)
            }
        }

        /**
         * Codes without an entry in descriptionOfCode get a null message.
         */
        @JvmStatic
        fun create(code: Int) = BellenorError(code, descriptionOfCode(code))

        /**
         * Returns null for 200 and 201. The specific branches are checked before the range, so 408
         * and 409 map to their own constants. Codes 400 to 406 keep their own value, while 407 and
         * codes such as 500 go to the else branch. For example, 500 is logged and becomes
         * UNKNOWN_ERROR with the message "http error: 500 - " followed by the message.
         */
        fun fromHttpStatusCode(code: Int, message: String?): BellenorError? = when (code) {
            HttpURLConnection.HTTP_OK,
            HttpURLConnection.HTTP_CREATED -> null

            HttpURLConnection.HTTP_NOT_MODIFIED -> BellenorError(NOT_MODIFIED, message)
            HttpURLConnection.HTTP_CLIENT_TIMEOUT -> BellenorError(TIMEOUT, message)
            HttpURLConnection.HTTP_CONFLICT -> BellenorError(CONFLICT, message)
            HttpURLConnection.HTTP_UNAVAILABLE -> BellenorError(SERVER_UNAVAILABLE, message)
            // The value 429 is used as a constant here, both as the matched status and as the
            // resulting code.
            TOO_MANY_REQUESTS -> BellenorError(TOO_MANY_REQUESTS, message)
            // upgrade required
            426 -> BellenorError(MANDATORY_UPGRADE, message)

            // other http errors
            in HttpURLConnection.HTTP_BAD_REQUEST..HttpURLConnection.HTTP_NOT_ACCEPTABLE -> BellenorError(
                code,
                message
            )

            else -> "http error: $code - $message"
                .also(Logger.default::logw)
                .let { BellenorError(UNKNOWN_ERROR, it) }
        }

        /**
         * These constants equal the HTTP status numbers, so an error built from a status in the
         * range branch compares equal to them.
         */
        const val BAD_REQUEST = HttpURLConnection.HTTP_BAD_REQUEST
        const val NOT_FOUND = HttpURLConnection.HTTP_NOT_FOUND
        const val NOT_MODIFIED = HttpURLConnection.HTTP_NOT_MODIFIED
        const val TIMEOUT = HttpURLConnection.HTTP_CLIENT_TIMEOUT
        const val FORBIDDEN = HttpURLConnection.HTTP_FORBIDDEN
        const val UNAUTHORIZED = HttpURLConnection.HTTP_UNAUTHORIZED
        const val NOT_ACCEPTABLE = HttpURLConnection.HTTP_NOT_ACCEPTABLE
        const val BAD_METHOD = HttpURLConnection.HTTP_BAD_METHOD
        const val CONFLICT = HttpURLConnection.HTTP_CONFLICT
        const val PAYMENT_REQUIRED = HttpURLConnection.HTTP_PAYMENT_REQUIRED
        const val SERVER_UNAVAILABLE = HttpURLConnection.HTTP_UNAVAILABLE
        const val TOO_MANY_REQUESTS = 429

        /**
         * App-level codes, distinct from every HTTP-derived value above.
         */
        const val ABORT = 1
        const val SESSION_NOT_CONNECTED = 2
        const val NETWORK_ERROR = 3
        const val SERIALIZER_ERROR = 4
        const val INVALID_PASSWORD = 5
        const val UNKNOWN_USER = 6
        const val ILLEGAL_SERVER_RESPONSE = 7
        const val UNKNOWN_ERROR = 8
        const val MANDATORY_UPGRADE = 9
        const val DUPLICATED_REQUEST = 10
        const val INVALID_STATUS = 11
        const val INVALID_PARAMETERS = 12
        const val INVALID_OPERATION = 13
        const val NO_NETWORK = 14
        const val CANCELLED = 15
        const val RESPONSE_OUTDATED = 16
        const val NOT_SUPPORTED = 17
        const val OVER_LIMIT = 18
        /**
         * AUTH_REQUIRED has no entry in descriptionOfCode, so create(AUTH_REQUIRED) yields a null
         * message.
         */
        const val AUTH_REQUIRED = 19

        @JvmStatic
        fun abort(): BellenorError = create(ABORT)

        @JvmStatic
        fun unknown(): BellenorError = create(UNKNOWN_ERROR)

        /**
         * Returns null for any code not listed, including AUTH_REQUIRED and unlisted HTTP statuses
         * such as 500.
         */
        fun descriptionOfCode(code: Int): String? = when (code) {
            BAD_REQUEST -> "bad request"
            UNAUTHORIZED -> "unauthorized"
            PAYMENT_REQUIRED -> "payment required"
            FORBIDDEN -> "forbidden"
            NOT_FOUND -> "not found"
            BAD_METHOD -> "bad method"
            NOT_ACCEPTABLE -> "not acceptable"
            NOT_MODIFIED -> "not modified"
            TIMEOUT -> "timeout"
            CONFLICT -> "conflict"
            TOO_MANY_REQUESTS -> "too many requests"
            SERVER_UNAVAILABLE -> "server unavailable"
            MANDATORY_UPGRADE -> "mandatory upgrade"
            ABORT -> "abort"
            SESSION_NOT_CONNECTED -> "session not connected"
            NETWORK_ERROR -> "network error"
            SERIALIZER_ERROR -> "serializer error"
            INVALID_PASSWORD -> "invalid password"
            UNKNOWN_USER -> "unknown user"
            ILLEGAL_SERVER_RESPONSE -> "illegal server response"
            UNKNOWN_ERROR -> "unknown error"
            DUPLICATED_REQUEST -> "duplicated request"
            INVALID_STATUS -> "invalid status"
            INVALID_PARAMETERS -> "invalid parameters"
            INVALID_OPERATION -> "invalid operation"
            NO_NETWORK -> "no network"
            CANCELLED -> "cancelled"
            RESPONSE_OUTDATED -> "response outdated"
            NOT_SUPPORTED -> "not supported"
            OVER_LIMIT -> "over limit"
            else -> null
        }

        fun invalidParameters(): BellenorError = create(INVALID_PARAMETERS)

        fun invalidStatus(): BellenorError = create(INVALID_STATUS)

    }
}
