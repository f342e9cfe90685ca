/*
 * Wraps any underlying throwable as the cause of a login failure.
 */
package com.bellenor.sdk.domain.exception

class LoginException(
    cause: Throwable
): Exception(cause)
