/*
 * Carries only a caller-supplied message and adds nothing else to Exception.
 */
package com.bellenor.sdk.domain.exception

class IllegalResponseException(
    message: String,
) : Exception(message)
