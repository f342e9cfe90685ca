package com.bellenor.sdk.data.datastore

import android.content.Context
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.util.persist.ConfigPreferences
import org.koin.core.component.inject

/**
 * The time from which the comments of each post count as unread, keyed by the post id.
 */
object PostCommentsUnreadTimestampStore : ConfigPreferences<PostCommentsUnreadTimestampStore>("post_comments_unread_timestamp") {
	override val context: Context by SdkKoin.inject()

	/** Null when no timestamp is stored for this id. */
	fun getUnreadTimestamp(postId: String): Long? =
		if (contains(postId)) getLong(postId, 0L) else null

	fun setUnreadTimestamp(postId: String, timestamp: Long) {
		setLong(postId, timestamp)
	}

	fun clearUnreadTimestamp(postId: String) {
		remove(postId)
	}
}
