/*
 * Caches pending campaign lists in their own cache subdirectory, kept apart from the upcoming
 * campaigns directory.
 */
package com.bellenor.model.persist

import com.bellenor.model.pojo.campaign.Campaign
import com.bellenor.utils.appContext
import java.io.File

/**
 * Pending campaign cache
 *
 */

object PendingCampaignsStorage : GeneralDirStorage<List<Campaign>>() {

    override val dir: File by lazy {
        File(appContext().cacheDir, "campaign/pending_campaigns")
    }

    /**
     * The parser ignores its first argument and hands only the second to Campaign.fromJsonArray.
     */
    override val parser = Parser { _, it -> Campaign.fromJsonArray(it) }
}
