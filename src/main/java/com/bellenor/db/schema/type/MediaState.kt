package com.bellenor.db.schema.type

/**
 * media states used by service.
 */
enum class MediaState {
    PENDING,
    PROCESSING,
    /**
     * Also used when the service sends no state.
     */
    COMPLETE,
    /**
     * Sent to the service as "FAILED".
     */
    ERROR,
    /**
     * Upload timed out. Sent to the service as "UPLOAD_TIMEOUT".
     */
    FAILED;

    fun toProtocolString(): String {
        // Inverse of fromProtocolString, so every constant survives a round trip.
        return when (this) {
            ERROR -> "FAILED"
            FAILED -> "UPLOAD_TIMEOUT"
            else -> name
        }
    }

    companion object {
        @JvmStatic
        fun fromProtocolString(value: String?): MediaState {
            // Null or empty gives COMPLETE, and the match is case-sensitive. Any other unknown
            // string makes valueOf throw IllegalArgumentException.
            return if (value.isNullOrEmpty()) COMPLETE
            else if (value == "FAILED") ERROR
            else if (value == "UPLOAD_TIMEOUT") FAILED
            else valueOf(value)
        }
    }
}
