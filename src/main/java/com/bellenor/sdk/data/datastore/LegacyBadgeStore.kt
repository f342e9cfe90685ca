/*
 * Declares an interface for setting a chat badge count and for marking something as seen.
 */
package com.bellenor.sdk.data.datastore

interface LegacyBadgeStore {
    fun setChatBadgeCount(count: Int)

    fun markAsSeen(): Boolean
}
