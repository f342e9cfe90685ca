package com.bellenor.sdk.domain.model.post

/**
 * Represents the type of a post
 */
enum class PostType {
    /** Plain post without special features */
    PLAIN,
    
    /** Post with poll/voting functionality */
    POLL,
    
    /** Post containing a payment request */
    PAYMENT,

    /** Club-level payment request */
    CLUB_PAYMENT;
    
    /**
     * Returns the protocol string representation.
     */
    fun toProtocolString(): String = name
    
    companion object {
        /**
         * Maps a protocol string to the corresponding [PostType], defaulting to [PLAIN] for
         * unrecognized, empty or null values.
         */
        @JvmStatic
        fun fromProtocolString(value: String?): PostType {
            if (value.isNullOrEmpty()) return PLAIN
            // valueOf matches names exactly, so "poll" becomes PLAIN; the exception it throws on
            // unknown names is caught and mapped to PLAIN.
            return runCatching { valueOf(value) }
                .getOrElse {
                    PLAIN
                }
        }
    }
}
