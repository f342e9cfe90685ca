/*
 * Wraps a failed API call as an exception that holds the HTTP status and the decoded ApiError, and
 * takes its message from the error's message, which may be null. The error properties just forward
 * from ApiError. Each boolean flag compares the status with exactly one Ktor constant, so at most
 * one is true; a status missing from this list, such as 502, leaves every flag false.
 */
package com.bellenor.sdk.domain.exception

import com.bellenor.sdk.domain.model.ApiError
import io.ktor.http.HttpStatusCode

class ApiFailureException(
    val status: HttpStatusCode,
    val error: ApiError,
) : Exception(error.message) {
    val errorCode: Int?
        get() = error.errorCode

    val errorKey: String?
        get() = error.errorKey

    val errorMessage: String?
        get() = error.message

    val isBadRequest: Boolean
        get() = status == HttpStatusCode.BadRequest

    val isConflict: Boolean
        get() = status == HttpStatusCode.Conflict

    val isForbidden: Boolean
        get() = status == HttpStatusCode.Forbidden

    val isInternalServerError: Boolean
        get() = status == HttpStatusCode.InternalServerError

    val isMethodNotAllowed: Boolean
        get() = status == HttpStatusCode.MethodNotAllowed

    val isNotAcceptable: Boolean
        get() = status == HttpStatusCode.NotAcceptable

    val isNotFound: Boolean
        get() = status == HttpStatusCode.NotFound

    val isNotModified: Boolean
        get() = status == HttpStatusCode.NotModified

    val isServiceUnavailable: Boolean
        get() = status == HttpStatusCode.ServiceUnavailable

    val isTooManyRequests: Boolean
        get() = status == HttpStatusCode.TooManyRequests

    val isUnauthorized: Boolean
        get() = status == HttpStatusCode.Unauthorized

    val isUpgradeRequired: Boolean
        get() = status == HttpStatusCode.UpgradeRequired
}
