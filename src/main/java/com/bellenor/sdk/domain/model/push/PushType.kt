/*
 * Pairs each push provider with its protocol string and looks providers up by that string.
 */
package com.bellenor.sdk.domain.model.push

public enum class PushType(public val protocol: String) {
    /** Firebase Cloud Messaging */
    FCM("gcm"),
    /** Huawei Mobile services */
    HMS("hms"),
    ;

    public companion object {
        /**
         * Returns null for null, empty or unknown protocols; "gcm" gives FCM.
         */
        public fun fromProtocol(protocol: String?): PushType? =
            if (protocol.isNullOrEmpty()) null else entries.firstOrNull { it.protocol == protocol }
    }
}
