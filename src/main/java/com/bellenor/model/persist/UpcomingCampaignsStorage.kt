/*
 * Caches upcoming campaign lists in their own cache subdirectory and parses them the same way as
 * pending campaigns.
 */
package com.bellenor.model.persist

import com.bellenor.model.pojo.campaign.Campaign
import com.bellenor.utils.appContext
import java.io.File

/**
 * Upcoming campaign cache.
 *
 */

object UpcomingCampaignsStorage : GeneralDirStorage<List<Campaign>>() {

    /**
     * Because it is lazy, the app context is first needed when the directory is used.
     */
    override val dir: File by lazy {
        File(appContext().cacheDir, "campaign/upcoming_campaigns")
    }

    override val parser = Parser {_, it -> Campaign.fromJsonArray(it) }
}
