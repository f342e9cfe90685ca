/*
 * Holds the string values for payout account verification states and account states.
 */
package com.bellenor.db.schema.type

@Suppress("unused")
object PayoutAccountStatus {
    const val VERIFICATION_VERIFIED = "VERIFIED"
    const val VERIFICATION_PENDING = "PENDING"
    const val VERIFICATION_REJECTED = "REJECTED"

    const val ACTIVE = "ACTIVE"
    /**
     * The constant names carry prefixes that the stored strings lack: `ACCOUNT_ADDED` is "ADDED"
     * and `ACCOUNT_MISSING` is "MISSING".
     */
    const val ACCOUNT_ADDED = "ADDED"
    const val UNREGISTERED = "UNREGISTERED"
    const val MISSING_INFO = "MISSING_INFO"
    const val DELETED = "DELETED"
    const val ACCOUNT_MISSING = "MISSING"
}
