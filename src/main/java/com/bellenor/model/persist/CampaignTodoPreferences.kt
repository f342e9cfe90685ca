/*
 * Keeps per-campaign flags in the "campaign_todo" preferences, each keyed by a prefix plus the
 * campaign id, next to two global values stored under fixed keys. Marking a campaign inactive
 * records a timestamp, and the campaign reads as active again once more than three days have
 * passed since then; hidden and splashed are plain booleans. cleanExcept removes every key that
 * belongs neither to the global values nor to the listed campaigns.
 */
package com.bellenor.model.persist

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
object CampaignTodoPreferences : Preferences("campaign_todo") {

	private const val PREFIX_INACTIVE_TIME = "inactive_time_"
	private const val PREFIX_SPLASHED = "splashed_"
	private const val PREFIX_HIDDEN = "hidden_"
	private const val MESSAGE_INDEX = "message_index"
	private const val ACTIVE = "active"

	/**
	 * Equals 259,200,000 ms.
	 */
	private const val THREE_DAYS: Long = 3 * 24 * 3600_000

	var isActive:Boolean by autoSave(false,ACTIVE)

	var messageIndex:Int by autoSave(0,MESSAGE_INDEX)

	@JvmStatic
	fun getInstance(): CampaignTodoPreferences = this

	/**
	 * Starts from all stored keys and subtracts the keys to keep, so keys of unlisted campaigns or
	 * of any other form are deleted; with no ids given, only the two global keys remain.
	 */
	fun cleanExcept(vararg campaignIds:String){
		val existedKeys = keys
		val deleteKeys = existedKeys.toMutableSet().apply {
			remove(ACTIVE)
			remove(MESSAGE_INDEX)
			campaignIds.forEach {
				remove("$PREFIX_SPLASHED$it")
				remove("$PREFIX_HIDDEN$it")
				remove("$PREFIX_INACTIVE_TIME$it")
			}
		}
		if (deleteKeys.isNotEmpty()) {
			bulkEdit {
				deleteKeys.forEach { remove(it) }
			}
		}
	}

	fun hasEverInactivatedCampaign(campaignId:String): Boolean {
		return getLong("$PREFIX_INACTIVE_TIME$campaignId",0L) > 0
	}

	fun isCampaignActive(campaignId:String):Boolean{
		val inactiveTime = getLong("$PREFIX_INACTIVE_TIME$campaignId",0L)
		val currentTime = System.currentTimeMillis()
		// A campaign that was never marked has time 0, so the difference is the full clock value
		// and it counts as active; one marked an hour ago gives 3,600,000, which is not above
		// THREE_DAYS, so the result is false.
		return (currentTime - inactiveTime) > THREE_DAYS
	}



	fun isCampaignHidden(campaignId:String):Boolean{
		return getBoolean("$PREFIX_HIDDEN$campaignId",false)
	} 
	fun isCampaignSplashed(campaignId:String):Boolean{
		return getBoolean("$PREFIX_SPLASHED$campaignId",false)
	}

	fun markCampaignAsInactive(campaignIds:List<String>){
		if (campaignIds.isEmpty()) {
			return
		}

		val inactiveTime = System.currentTimeMillis()
		// A single id is written directly, while several ids are written inside one bulkEdit
		// block.
		if (campaignIds.size == 1) {
			val campaignId = campaignIds[0]
			setLong("$PREFIX_INACTIVE_TIME$campaignId",inactiveTime)
		} else {
			bulkEdit {
				campaignIds.forEach { 
					setLong("$PREFIX_INACTIVE_TIME$it",inactiveTime)
				}
			}
		}
	}
	fun setCampaignHidden(campaignId:String,hidden:Boolean){
		setBoolean("$PREFIX_HIDDEN$campaignId",hidden)
	}
	fun setCampaignSplashed(campaignId:String){
		setBoolean("$PREFIX_SPLASHED$campaignId",true)
	}

}
