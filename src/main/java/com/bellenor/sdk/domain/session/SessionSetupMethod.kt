package com.bellenor.sdk.domain.session

/**
 * Defines different started session setup method.
 */
public enum class SessionSetupMethod {
    /**
     * Passed to SessionObserver.onSessionCreated together with the new context.
     */
    LOGIN,
    RECOVER,
    REGISTER,
}
