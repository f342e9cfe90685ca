package com.bellenor.sdk.domain.session

/**
 * Defines the phase of session change.
 */
public enum class SessionPhase {
    CREATION,
    /**
     * startSessionJob reports RESUMPTION to the data maintainer when starting with a context.
     */
    RESUMPTION,
    DESTRUCTION,
    RESET,
}
