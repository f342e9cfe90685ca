package com.bellenor.sdk.domain.session

/**
 * This defines if there is a valid session.
 */
public enum class SessionState {
    LOGGED_OUT,
    LOGGED_IN,
    LOGGING_IN,
    LOGGING_OUT, ;

    /**
     * True only for the settled states LOGGED_OUT and LOGGED_IN.
     */
    public val isIdle: Boolean
        get() = this != LOGGING_IN && this != LOGGING_OUT
}
