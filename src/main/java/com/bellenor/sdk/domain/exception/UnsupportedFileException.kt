/*
 * Carries only a caller-supplied message and adds nothing else to Exception.
 */
package com.bellenor.sdk.domain.exception

class UnsupportedFileException(
    message: String,
) : Exception(message)
