package com.bellenor.sdk.data.datastore

import android.content.Context
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.util.persist.ConfigPreferences
import org.koin.core.component.inject

object PaymentTodoStateStore : ConfigPreferences<PaymentTodoStateStore>("payment_todo") {
	private const val ACTIVE = "active"
	private const val LAST_CLEAN_TIMESTAMP = "last_clean_timestamp"
	private const val PREFIX_HIDDEN = "hidden_"
	private const val PREFIX_INACTIVE_TIME = "inactive_time_"
	private const val THREE_DAYS = 1000L * 60L * 60L * 24L * 3L

	override val context: Context by SdkKoin.inject()

	var isActive by preference(false, ACTIVE)
	var lastCleanTimestamp by preference(0L, LAST_CLEAN_TIMESTAMP)

	/**
	 * An id never marked inactive reads time 0, so it counts as active; otherwise it is active
	 * again after more than THREE_DAYS.
	 */
	fun isPaymentActive(paymentId: String): Boolean {
		val inactiveTime = getLong("$PREFIX_INACTIVE_TIME${paymentId}", 0)
		return System.currentTimeMillis() - inactiveTime > THREE_DAYS
	}

	fun isPaymentHidden(paymentId: String): Boolean = getBoolean("$PREFIX_HIDDEN${paymentId}", false)

	fun setPaymentHidden(paymentId: String, isHidden: Boolean) {
		setBoolean("$PREFIX_HIDDEN${paymentId}", isHidden)
	}

	fun markPaymentAsInactive(paymentIds: List<String>) {
		// Several ids get one shared timestamp in a single bulkEdit.
		if (paymentIds.isEmpty()) return
		val currentTime = System.currentTimeMillis()
		bulkEdit { paymentIds.forEach { setLong("$PREFIX_INACTIVE_TIME${it}", currentTime) } }
	}

	fun cleanExcept(paymentIds: Collection<String>) {
		// Removes every key except the global settings and the per-payment keys of the given ids.
		val keysToRemove = getAllKeys().toMutableSet().apply {
			remove(ACTIVE)
			remove(LAST_CLEAN_TIMESTAMP)
			paymentIds.forEach { paymentId ->
				remove("$PREFIX_HIDDEN${paymentId}")
				remove("$PREFIX_INACTIVE_TIME${paymentId}")
			}
		}
		if (keysToRemove.isNotEmpty()) {
			bulkEdit { keysToRemove.forEach { remove(it) } }
		}
	}
}
