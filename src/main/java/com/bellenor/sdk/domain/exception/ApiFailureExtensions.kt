/*
 * Extensions that let callers inspect any caught Throwable without casting it first. Each does a
 * safe cast to ApiFailureException and forwards to the matching member. For any other throwable
 * the code and key read as null and the predicates return false. The JvmName annotation fixes the
 * class name Java callers see.
 */
@file:JvmName("ApiFailureExceptionKt")

package com.bellenor.sdk.domain.exception

val Throwable.errorCode: Int?
    get() = (this as? ApiFailureException)?.errorCode

val Throwable.errorKey: String?
    get() = (this as? ApiFailureException)?.errorKey

fun Throwable.isBadRequest(): Boolean = (this as? ApiFailureException)?.isBadRequest ?: false

fun Throwable.isConflict(): Boolean = (this as? ApiFailureException)?.isConflict ?: false

fun Throwable.isForbidden(): Boolean = (this as? ApiFailureException)?.isForbidden ?: false

/**
 * Unlike its siblings, this checks the receiver's own type, so an ApiFailureException never
 * matches.
 */
fun Throwable.isIllegalState(): Boolean = this is IllegalStateException

fun Throwable.isInternalServerError(): Boolean = (this as? ApiFailureException)?.isInternalServerError ?: false

fun Throwable.isMethodNotAllowed(): Boolean = (this as? ApiFailureException)?.isMethodNotAllowed ?: false

fun Throwable.isNotAcceptable(): Boolean = (this as? ApiFailureException)?.isNotAcceptable ?: false

fun Throwable.isNotFound(): Boolean = (this as? ApiFailureException)?.isNotFound ?: false

fun Throwable.isNotModified(): Boolean = (this as? ApiFailureException)?.isNotModified ?: false

fun Throwable.isServiceUnavailable(): Boolean = (this as? ApiFailureException)?.isServiceUnavailable ?: false

fun Throwable.isTooManyRequests(): Boolean = (this as? ApiFailureException)?.isTooManyRequests ?: false

fun Throwable.isUnauthorized(): Boolean = (this as? ApiFailureException)?.isUnauthorized ?: false

fun Throwable.isUpgradeRequired(): Boolean = (this as? ApiFailureException)?.isUpgradeRequired ?: false
