/*
 * Relays loaded activity names to the settings screen on success and clears its activitiesLoaded
 * flag on failure.
 */
package com.bellenor.view.activities.fundraising.campaign

import com.bellenor.loader.SimpleDataTarget

class CampaignActivitiesDataTarget(val activity: CampaignComposeSettingsActivity) :
    SimpleDataTarget<Array<String>>(false) {
    override fun onDataUpdated(data: Array<String>) {
        // Results that arrive while the activity is finishing are dropped.
        if (!activity.isFinishing) {
            activity.onActivitiesLoaded(data)
        }
    }

    override fun onLoadFailed(e: Throwable, outdatedData: Array<String>?) {
        super.onLoadFailed(e, outdatedData)
        activity.activitiesLoaded = false
    }
}
