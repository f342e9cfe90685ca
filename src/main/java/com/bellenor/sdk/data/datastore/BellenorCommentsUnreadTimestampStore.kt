package com.bellenor.sdk.data.datastore

import android.content.Context
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.util.persist.ConfigPreferences
import org.koin.core.component.inject

/**
 * The time from which the comments of each event count as unread, keyed by the event id.
 */
object BellenorCommentsUnreadTimestampStore : ConfigPreferences<BellenorCommentsUnreadTimestampStore>("bellenor_comments_unread_timestamp") {
	override val context: Context by SdkKoin.inject()

	/** Null when no timestamp is stored for this id. */
	fun getUnreadTimestamp(bellenorId: String): Long? =
		if (contains(bellenorId)) getLong(bellenorId, 0L) else null

	fun setUnreadTimestamp(bellenorId: String, timestamp: Long) {
		setLong(bellenorId, timestamp)
	}

	fun clearUnreadTimestamp(bellenorId: String) {
		remove(bellenorId)
	}
}
