package com.bellenor.sdk.platform

/**
 * Thrown when an operation on the system calendar fails.
 */
class SystemCalendarException(message: String, cause: Throwable? = null) : Exception(message, cause)
