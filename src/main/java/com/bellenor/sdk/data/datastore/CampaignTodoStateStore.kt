/*
 * Keeps campaign to-do state in the campaign_todo preferences: two global values, plus
 * per-campaign keys built from a prefix and the campaign id. markCampaignAsInactive writes the
 * times that the two inactivity checks read, and cleanExcept removes the keys of campaigns that
 * are not listed.
 */
package com.bellenor.sdk.data.datastore

import android.content.Context
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.util.persist.ConfigPreferences
import kotlin.jvm.JvmStatic
import org.koin.core.component.inject

object CampaignTodoStateStore : ConfigPreferences<CampaignTodoStateStore>("campaign_todo") {
	private const val ACTIVE = "active"
	private const val MESSAGE_INDEX = "message_index"
	private const val PREFIX_SPLASHED = "splashed_"
	private const val PREFIX_HIDDEN = "hidden_"
	private const val PREFIX_INACTIVE_TIME = "inactive_time_"
	/**
	 * This is 259,200,000 ms, the window after inactivation during which isCampaignActive reports
	 * false.
	 */
	private const val THREE_DAYS = 1000L * 60L * 60L * 24L * 3L

	override val context: Context by SdkKoin.inject()

	var isActive by preference(false, ACTIVE)
	var messageIndex by preference(0, MESSAGE_INDEX)

	fun hasEverInactivatedCampaign(campaignId: String): Boolean {
		return getLong("$PREFIX_INACTIVE_TIME${campaignId}", 0) > 0
	}

	/**
	 * With no stored time, the default of 0 makes the difference huge, so the result is true; a
	 * campaign inactivated two days ago stays false until more than three days have passed.
	 */
	fun isCampaignActive(campaignId: String): Boolean {
		val inactiveTime = getLong("$PREFIX_INACTIVE_TIME${campaignId}", 0)
		val currentTime = System.currentTimeMillis()
		return currentTime - inactiveTime > THREE_DAYS
	}

	fun isCampaignHidden(campaignId: String): Boolean = getBoolean("$PREFIX_HIDDEN${campaignId}", false)

	fun isCampaignSplashed(campaignId: String): Boolean = getBoolean("$PREFIX_SPLASHED${campaignId}", false)

	fun markCampaignAsInactive(campaignIds: List<String>) {
		if (campaignIds.isEmpty()) return
		val currentTime = System.currentTimeMillis()
		// A single id is written directly; otherwise every id gets the same timestamp inside one
		// bulkEdit block.
		if (campaignIds.size == 1) {
			setLong("$PREFIX_INACTIVE_TIME${campaignIds[0]}", currentTime)
			return
		}
		bulkEdit { campaignIds.forEach { setLong("$PREFIX_INACTIVE_TIME${it}", currentTime) } }
	}

	@JvmStatic
	fun getInstance(): CampaignTodoStateStore = this

	fun setCampaignHidden(campaignId: String, isHidden: Boolean) {
		setBoolean("$PREFIX_HIDDEN${campaignId}", isHidden)
	}

	fun setCampaignSplashed(campaignId: String) {
		setBoolean("$PREFIX_SPLASHED${campaignId}", true)
	}

	fun cleanExcept(campaignIds: Collection<String>) {
		// Starts from every stored key and takes out the two global keys and the three keys of
		// each kept campaign; the rest is deleted, so an empty list clears all per-campaign state.
		val keysToRemove = getAllKeys().toMutableSet().apply {
			remove(ACTIVE)
			remove(MESSAGE_INDEX)

			campaignIds.forEach { campaignId ->
				remove("$PREFIX_SPLASHED${campaignId}")
				remove("$PREFIX_HIDDEN${campaignId}")
				remove("$PREFIX_INACTIVE_TIME${campaignId}")
			}
		}

		if (keysToRemove.isNotEmpty()) {
			bulkEdit {
				keysToRemove.forEach { remove(it) }
			}
		}
	}

}
